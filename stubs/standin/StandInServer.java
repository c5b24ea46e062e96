/*
 * Plain in-memory stand-in of the SDK's server, for tests and the start command. It stands in for the
 * game server (config init, login, order, finish-order notify), the interface-check log and the RData
 * collector (logcenter/*) on http://127.0.0.1:18089/. It keeps its state in memory only.
 * StandInServer.start() runs it (or returns the running one), stop() ends it, received(path) and
 * events() show what it was sent.
 */
package standin;

import com.meltevia.integrate.util.Md5Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StandInServer {
    public static final int PORT = 18089;
    // the registered app, the same values as stubs/standin/developer_config.txt
    public static final String APP_ID = "1001";
    public static final String PACKAGE_ID = "2001";
    public static final String APP_KEY = "6f1c2e9a4b7d3058a1e4c7b92d0f6a35";
    public static final String ENCRYPT_KEY = "Kq7vT2mX9pL4sW8z";
    public static final String LOG_KEY = "Lg5nR8cY2hQ6wE3t";
    public static final String LOG_ID = "3001";
    public static final String LOG_APP_KEY = "Ra4dM9xK1vB7jN2p";

    private static StandInServer running;

    interface Handler {
        String answer(Map<String, String> fields) throws Exception;
    }

    final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> ownPaths; // the SDK's own calls; the platform's calls decode their fields themselves
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>(); // issued token -> thirdUserId
    private final Map<String, Map<String, String>> orders = new HashMap<>(); // transactionId -> order request
    private final Set<String> finished = new HashSet<>();
    private int lastOrder;
    private int updateWay;
    private String updateVersion = "";
    private String updatePath = "";
    public long heartInterval = 60000;

    private StandInServer() throws IOException {
        handlers.put("/config-abstract/abstract/config/init", this::init);
        handlers.put("/user-abstract/abstract/user/login/v1", this::login);
        handlers.put("/client/abstract/userAdd", this::login);
        handlers.put("/order-abstract/abstract/order/add/v1", this::order);
        handlers.put("/client/abstract/orderAdd", this::order);
        handlers.put("/notify/finishOrder", this::finishOrder);
        handlers.put("/client/log/interfaceCheck", this::interfaceCheck);
        handlers.put("/logcenter/init", this::logInit);
        handlers.put("/logcenter/dataupload", this::dataUpload);
        handlers.put("/logcenter/batchupload", this::batchUpload);
        ownPaths = new HashSet<>(handlers.keySet());
        CoreCalls.register(this);
        PayCalls.register(this);
        AccountCalls.register(this); // after PayCalls: its order list reads the orders PayCalls made
        EventCalls.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            if (running == this) running = null;
        }
    }

    /** The fields of each request sent to path (e.g. "/logcenter/init"), in order. */
    public synchronized List<Map<String, String>> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
    }

    /** The RData events received, one by one from dataupload and from each batchupload. */
    public synchronized List<Map<String, String>> events() {
        return new ArrayList<>(events);
    }

    /** What the next init answers in updateInfo (updateWay 0 none, 3 optional, 4 forced). */
    public synchronized void setUpdate(int way, String versionName, String path) {
        updateWay = way;
        updateVersion = versionName;
        updatePath = path;
    }

    /** Offers body for download (GET, with byte ranges) at path, e.g. an update's APK. */
    public synchronized void offerFile(String path, byte[] body) {
        files.put(path, body);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = handlers.get(path);
        byte[] out = new byte[0];
        int status = 404;
        byte[] file = files.get(path);
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (file != null && range != null) { // "bytes=<start>-<end>"
            String[] span = range.substring(range.indexOf('=') + 1).split("-");
            int start = Integer.parseInt(span[0]), end = Math.min(Integer.parseInt(span[1]), file.length - 1);
            out = java.util.Arrays.copyOfRange(file, start, end + 1);
            status = 206;
        } else if (file != null) {
            out = file;
            status = 200;
        } else if (handler != null) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = parse(body, ownPaths.contains(path));
            received.computeIfAbsent(path, p -> new ArrayList<>()).add(fields);
            try {
                out = handler.answer(fields).getBytes(StandardCharsets.UTF_8);
                status = 200;
            } catch (Exception e) {
                status = 500;
            }
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // the SDK's http client and the RData client send URL-encoded k=v&k2=v2
    private static Map<String, String> parse(String body, boolean encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            String key = pair.substring(0, i), value = pair.substring(i + 1);
            fields.put(encoded ? URLDecoder.decode(key, StandardCharsets.UTF_8) : key,
                    encoded ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value);
        }
        return fields;
    }

    private static String reply(int code, Object data) throws Exception {
        return new JSONObject().put("code", code).put("data", data).toString();
    }

    private static String refuse(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).toString();
    }

    private static boolean isApp(Map<String, String> f) {
        return APP_ID.equals(f.get("appId")) && PACKAGE_ID.equals(f.get("packageId"));
    }

    // a missing field was a null value on the client, which its sign text shows as "null"
    private static String join(Map<String, String> f, String... keys) {
        StringBuilder text = new StringBuilder();
        for (String key : keys) text.append(f.get(key));
        return text.toString();
    }

    private String init(Map<String, String> f) throws Exception {
        String answer;
        if (!isApp(f) || !Md5Util.md5(join(f, "packageId", "timestamp", "source", "appId") + APP_KEY).equals(f.get("sign"))) {
            answer = refuse(1001, "unknown app or bad sign");
        } else {
            JSONObject configInfo = new JSONObject().put("appId", APP_ID).put("packageId", PACKAGE_ID)
                    .put("serverTime", String.valueOf(System.currentTimeMillis()));
            JSONObject updateInfo = new JSONObject().put("updateWay", updateWay)
                    .put("updatePath", updatePath).put("versionName", updateVersion);
            answer = reply(200, new JSONObject().put("configInfo", configInfo).put("updateInfo", updateInfo));
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ENCRYPT_KEY.getBytes(), "AES"));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(answer.getBytes())) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private String login(Map<String, String> f) throws Exception {
        String userId = f.get("thirdUserId"), token = f.get("thirdToken");
        boolean hasUser = userId != null && !userId.isEmpty();
        String signText = f.get("packageId") + token + (hasUser ? userId : "") + f.get("timestamp") + f.get("appId");
        if (!isApp(f) || !Md5Util.md5(signText + APP_KEY).equals(f.get("sign"))) return refuse(1001, "bad sign");
        if (!hasUser) userId = tokens.get(token); // without a user id only a token this server issued names the user
        if (token == null || token.isEmpty() || userId == null) return refuse(1001, "empty thirdUserId or thirdToken");
        String issued = Md5Util.md5(userId + System.nanoTime() + APP_KEY);
        tokens.put(issued, userId);
        return reply(200, new JSONObject().put("thirdUserId", userId).put("token", issued)
                .put("loginMethod", Integer.parseInt(f.get("loginMethod"))).put("bindAccArray", "[]")
                .put("exInfo", f.getOrDefault("exInfo", "")).put("channelUserId", userId));
    }

    private String order(Map<String, String> f) throws Exception {
        String signText = join(f, "packageId", "thirdUserId", "currency", "roleId", "timestamp", "appId",
                "productName", "amount", "gameOrderId", "gameZoneId", "exInfo");
        if (!isApp(f) || !Md5Util.md5(signText + APP_KEY).equals(f.get("sign"))) return refuse(1001, "bad sign");
        String transactionId = "SO" + (100000 + ++lastOrder);
        orders.put(transactionId, f);
        return reply(200, new JSONObject().put("transactionId", transactionId).put("channelProductId", f.get("productId"))
                .put("channelProductType", "inapp").put("currency", f.get("currency"))
                .put("showGameCoin", f.getOrDefault("showCoin", "0")).put("gameMoney", f.get("amount"))
                .put("channelResponse", f.getOrDefault("exInfo", "")));
    }

    private String finishOrder(Map<String, String> f) throws Exception {
        String signText = join(f, "appId", "gameUserId", "roleId", "gameOrderId", "gameZoneId", "productId",
                "productName", "productNum", "amount", "gameCoin", "gameExInfo", "ext", "purchaseToken");
        if (!APP_ID.equals(f.get("appId")) || !Md5Util.md5(signText + APP_KEY).equals(f.get("sign"))) return refuse(1001, "bad sign");
        String transactionId = f.get("transactionID");
        if (!orders.containsKey(transactionId) || !finished.add(transactionId)) return refuse(1002, "unknown or finished order");
        return reply(200, null);
    }

    private String interfaceCheck(Map<String, String> f) throws Exception {
        if (!Md5Util.md5(join(f, "gameid", "interfaceid") + LOG_KEY).equals(f.get("sign"))) return refuse(1001, "bad sign");
        return reply(200, null);
    }

    // RData sign: lower-case MD5 of the other fields sorted by key as k=v joined with &, then the log app key
    private static boolean logSigned(Map<String, String> f) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(f).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return Md5Util.md5(text + LOG_APP_KEY).toLowerCase().equals(f.get("sign"));
    }

    private String logInit(Map<String, String> f) throws Exception {
        if (!logSigned(f)) return refuse(1001, "bad sign");
        return reply(200, new JSONArray().put(new JSONObject().put("eventName", "heart")
                .put("interval", heartInterval).put("isSwitch", 1)));
    }

    private String dataUpload(Map<String, String> f) throws Exception {
        if (!logSigned(f)) return refuse(1001, "bad sign");
        Map<String, String> event = new LinkedHashMap<>(f);
        event.remove("sign");
        events.add(event);
        return reply(200, new JSONArray());
    }

    private String batchUpload(Map<String, String> f) throws Exception {
        if (!logSigned(f)) return refuse(1001, "bad sign");
        JSONArray data = new JSONArray(f.get("data"));
        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            Map<String, String> event = new LinkedHashMap<>();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                event.put(key, String.valueOf(row.get(key)));
            }
            events.add(event);
        }
        return reply(200, null);
    }
}
