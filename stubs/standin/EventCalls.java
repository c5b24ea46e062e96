/*
 * Stand-in of two server calls of the share/push/event area, added to StandInServer by register():
 * the push server's token registration (com.renlara.push.Road7PushLib, pushAddress +
 * /client/abstract/sendMessage/register) and the game server's event config
 * (com.renlara.gameEvent.tracking.PushTokenHelper, gameUrl + config-sdk/road7/config/event/get).
 * Both clients post URL-encoded forms (HttpNetWorkBase), so the fields are decoded here. Both signs
 * are the lower-case MD5 of the other fields sorted by key as k=v joined with &, then a key (the
 * push client key, or the app key). State is in memory only.
 */
package standin;

import com.meltevia.integrate.util.Md5Util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventCalls {
    // the push app known to the push server, the same values as developer_config's pushId / pushClientKey
    public static final String PUSH_ID = "4001";
    public static final String PUSH_CLIENT_KEY = "Pk2wN8rT5yH3cV9b";
    // the events app 1001 configured on the server: event key -> token (the SDK's own keys, and the
    // test game's custom event "chapter2-1" and level key "level56"); a test may put more
    public static final Map<String, String> EVENTS = new LinkedHashMap<>();

    static {
        for (String key : new String[]{"initEvent", "loading", "login", "register", "createRole",
                "completedTutorial", "enterGame", "pay", "chapter2-1", "level56"}) {
            EVENTS.put(key, token(key));
        }
    }

    private EventCalls() {
    }

    /** A six-letter token for an event key, in the form Adjust gives. */
    public static String token(String key) {
        return Md5Util.md5(StandInServer.APP_ID + key).substring(0, 6).toLowerCase();
    }

    static void register(StandInServer server) {
        Map<String, String> registered = new HashMap<>(); // openId + deviceNo -> push token
        server.handlers.put("/client/abstract/sendMessage/register", raw -> {
            Map<String, String> f = decode(raw);
            if (!PUSH_ID.equals(f.get("pushId")) || !signed(f, PUSH_CLIENT_KEY)) return refuse(1001, "unknown pushId or bad sign");
            String previous = registered.put(f.get("openId") + "/" + f.get("deviceNo"), f.get("pushToken"));
            return new JSONObject().put("code", 200).put("data", new JSONObject().put("openId", f.get("openId"))
                    .put("pushToken", f.get("pushToken")).put("replaced", previous != null)).toString();
        });
        server.handlers.put("/config-sdk/road7/config/event/get", raw -> {
            Map<String, String> f = decode(raw);
            if (!StandInServer.APP_ID.equals(f.get("appId")) || !StandInServer.PACKAGE_ID.equals(f.get("packageId"))
                    || !signed(f, StandInServer.APP_KEY)) return refuse(1001, "unknown app or bad sign");
            JSONArray data = new JSONArray();
            for (Map.Entry<String, String> e : EVENTS.entrySet()) {
                data.put(new JSONObject().put("eventKey", e.getKey()).put("eventType", f.get("eventType"))
                        .put("eventToken", e.getValue()));
            }
            return new JSONObject().put("code", 200).put("data", data).toString();
        });
    }

    private static Map<String, String> decode(Map<String, String> raw) {
        Map<String, String> f = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : raw.entrySet()) {
            f.put(e.getKey(), URLDecoder.decode(e.getValue(), StandardCharsets.UTF_8));
        }
        return f;
    }

    private static boolean signed(Map<String, String> f, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(f).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return Md5Util.md5(text + key).toLowerCase().equals(f.get("sign"));
    }

    private static String refuse(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).toString();
    }
}
