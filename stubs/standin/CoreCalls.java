/*
 * The stand-in server's answers for the platform core (com.renlara): the SDK init config, the notice
 * list and the game-user log. The platform's client (HttpNetWorkBase) URL-encodes every value, so the
 * fields are URL-decoded here before use. Signed calls carry sign = lower-case MD5 of the other fields
 * sorted by key as k=v joined with &, then the app key. StandInServer's constructor calls register.
 */
package standin;

import com.meltevia.integrate.util.Md5Util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CoreCalls {
    // what the init config tells the platform: customer-service pages and the Google Play settings
    public static final String CS_URL = "http://127.0.0.1:" + StandInServer.PORT + "/cs/chat";
    public static final String OFFICIAL_URL = "http://127.0.0.1:" + StandInServer.PORT + "/cs/official?data=";
    public static final String GP_VERIFY = "standin-google-play-verify-key";
    public static final String[] GP_PRODUCTS = {"com.evvenix.test.gold60", "com.evvenix.test.gold300"};

    private static final List<JSONObject> notices = new ArrayList<>();

    private CoreCalls() {
    }

    static void register(StandInServer server) {
        synchronized (notices) {
            notices.clear();
        }
        server.handlers.put("/config-sdk/road7/config/init", CoreCalls::init);
        server.handlers.put("/extend-sdk/road7/extend/notice/list", CoreCalls::noticeList);
        server.handlers.put("/extend-sdk/road7/extend/gameuserid/log", CoreCalls::gameUserLog);
    }

    /** Adds a notice (type 1) to the notice list; while there is one, the init config answers NoticeFlag 1. */
    public static void addNotice(int order, String title, String content) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        synchronized (notices) {
            notices.add(new JSONObject().put("order", order).put("noticeId", "N" + (notices.size() + 1))
                    .put("title", title).put("simpleTitle", title).put("content", content)
                    .put("packageId", Integer.parseInt(StandInServer.PACKAGE_ID)).put("type", 1)
                    .put("beginTime", format.format(new Date(now)))
                    .put("endTime", format.format(new Date(now + 30L * 24 * 3600 * 1000)))
                    .put("source", 1).put("appId", Integer.parseInt(StandInServer.APP_ID)));
        }
    }

    private static Map<String, String> decode(Map<String, String> f) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            fields.put(e.getKey(), URLDecoder.decode(e.getValue(), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static boolean signedByApp(Map<String, String> f) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(f).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return StandInServer.APP_ID.equals(f.get("appId")) && StandInServer.PACKAGE_ID.equals(f.get("packageId"))
                && Md5Util.md5(text + StandInServer.APP_KEY).toLowerCase().equals(f.get("sign"));
    }

    private static String answer(int code, String msg, Object data) throws Exception {
        return new JSONObject().put("code", code).put("error_msg", msg).put("data", data).toString();
    }

    private static String init(Map<String, String> raw) throws Exception {
        if (!signedByApp(decode(raw))) return answer(1001, "unknown app or bad sign", null);
        JSONObject verify = new JSONObject().put("gpVerify", GP_VERIFY)
                .put("gpProduct", new JSONArray(GP_PRODUCTS).toString());
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(StandInServer.APP_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String verifys = Base64.getEncoder().encodeToString(cipher.doFinal(verify.toString().getBytes(StandardCharsets.UTF_8)));
        int noticeFlag;
        synchronized (notices) {
            noticeFlag = notices.isEmpty() ? 0 : 1;
        }
        JSONObject publics = new JSONObject().put("cs_url", CS_URL).put("official_url", OFFICIAL_URL)
                .put("registerNotShowType", "").put("RegisterShow7road", 1).put("NoticeFlag", noticeFlag);
        return answer(200, "", new JSONObject().put("verifys", verifys).put("publics", publics));
    }

    private static String noticeList(Map<String, String> raw) throws Exception {
        Map<String, String> f = decode(raw);
        if (!signedByApp(f)) return answer(1001, "unknown app or bad sign", null);
        JSONArray list = new JSONArray();
        synchronized (notices) {
            for (JSONObject notice : notices) {
                if (String.valueOf(notice.getInt("type")).equals(f.get("type"))) list.put(notice);
            }
        }
        return answer(200, "", list);
    }

    // one field "params": the JSON of the game-user record (not signed by the client)
    private static String gameUserLog(Map<String, String> raw) throws Exception {
        String params = decode(raw).get("params");
        JSONObject record = params == null ? null : new JSONObject(params);
        if (record == null || !StandInServer.APP_ID.equals(record.optString("appId"))
                || !StandInServer.PACKAGE_ID.equals(record.optString("packageId"))) {
            return answer(1001, "unknown app", null);
        }
        return answer(200, "", null);
    }
}
