/*
 * The stand-in server's answers for the pay module (com.renlara.pay): the pay window config, order
 * create / finish / check by transaction id, and the web pay pages, kept in memory. The platform's
 * client URL-encodes every value, so the fields are URL-decoded here. Signed calls carry sign =
 * lower-case MD5 of the other fields sorted by key as k=v joined with &, then the app key.
 * payments is the pay window config (a JSON array of channels); a test may set it. A channel's
 * show_method decides how its orders are paid: "1" on the order's web page, "2" with a card
 * (serialNo and pin in exInfo, each card once), "3" by Google Play (finish with the purchase).
 * StandInServer's constructor calls register.
 */
package standin;

import com.meltevia.integrate.util.Md5Util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PayCalls {
    public static final String WEB_PAGES = "http://127.0.0.1:" + StandInServer.PORT + "/pay-sdk/road7/pay/web/";
    private static final String PRODUCTS = "[" + product(CoreCalls.GP_PRODUCTS[0], "60 Gold", "0.99")
            + "," + product(CoreCalls.GP_PRODUCTS[1], "300 Gold", "4.99") + "]";
    public static final String GOOGLE = channel("Google Play", "1", "3", 1);
    public static final String WEB = channel("Web pay", "9", "1", 1);
    public static final String CARD = channel("Card", "12", "2", 0);
    /** The channels the pay window answers; all three unless a test sets another list. */
    public static volatile String payments = "[" + GOOGLE + "," + WEB + "," + CARD + "]";

    private final StandInServer server;
    private final Map<String, Map<String, String>> orders = new HashMap<>(); // transactionId -> create fields + state
    private final Set<String> usedCards = new HashSet<>();
    private int lastOrder;

    private PayCalls(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer server) {
        PayCalls calls = new PayCalls(server);
        server.handlers.put("/config-sdk/road7/config/paywindow/get", calls::payWindow);
        server.handlers.put("/pay-sdk/road7/pay/order/create", calls::create);
        server.handlers.put("/pay-sdk/road7/pay/order/finish", calls::finish);
        server.handlers.put("/extend-sdk/road7/pay/order/tid/get", calls::check);
        server.handlers.put("/pay-sdk/road7/pay/web/pay", calls::webPay);
    }

    private static String product(String name, String desc, String amount) {
        return "{\"productName\":\"" + name + "\",\"productDesc\":\"" + desc + "\",\"amount\":\"" + amount
                + "\",\"currency\":\"USD\",\"itemType\":1,\"productType\":0}";
    }

    private static String channel(String name, String channel, String showMethod, int showProductList) {
        return "{\"name\":\"" + name + "\",\"channel\":\"" + channel + "\",\"code\":\"pocket" + channel
                + "\",\"show_method\":\"" + showMethod + "\",\"showProductList\":" + showProductList
                + ",\"isOfficial\":1,\"exInfo\":\"\",\"products\":" + PRODUCTS + "}";
    }

    private static Map<String, String> decode(Map<String, String> f) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            fields.put(e.getKey(), URLDecoder.decode(e.getValue(), StandardCharsets.UTF_8));
        }
        return fields;
    }

    // the app's call: its appId (and packageId when sent) and the app key's sign
    private static boolean fromApp(Map<String, String> f) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(f).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return StandInServer.APP_ID.equals(f.get("appId")) && StandInServer.PACKAGE_ID.equals(f.getOrDefault("packageId", StandInServer.PACKAGE_ID))
                && Md5Util.md5(text + StandInServer.APP_KEY).toLowerCase().equals(f.get("sign"));
    }

    private static String fail(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("error_msg", msg).toString();
    }

    private static JSONObject find(JSONArray list, String key, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString(key).equals(value)) return list.getJSONObject(i);
        }
        return null;
    }

    private String payWindow(Map<String, String> raw) throws Exception {
        if (!fromApp(decode(raw))) return fail(1001, "unknown app or bad sign");
        return new JSONObject().put("code", 200).put("payments", payments).toString();
    }

    private String create(Map<String, String> raw) throws Exception {
        Map<String, String> f = decode(raw);
        if (!fromApp(f)) return fail(1001, "unknown app or bad sign");
        JSONObject channel = find(new JSONArray(payments), "channel", f.get("channel"));
        JSONObject product = channel == null ? null : find(channel.getJSONArray("products"), "productName", f.get("productName"));
        if (product == null || !product.getString("amount").equals(f.get("amount"))
                || !product.getString("currency").equals(f.get("currency"))) {
            return fail(1201, "channel or product not open");
        }
        String showMethod = channel.getString("show_method");
        Map<String, String> order = new HashMap<>(f);
        order.put("state", "0");
        if ("2".equals(showMethod)) {
            JSONObject card = new JSONObject(f.getOrDefault("exInfo", "{}"));
            String serialNo = card.optString("serialNo");
            if (serialNo.isEmpty() || card.optString("pin").isEmpty() || !usedCards.add(serialNo)) return fail(1202, "card refused");
            order.put("state", "200"); // the card pays the order at once
        }
        String transactionId = "PT" + (100000 + ++lastOrder);
        String url = "1".equals(showMethod) ? WEB_PAGES + transactionId + ".html" : "";
        order.put("url", url);
        orders.put(transactionId, order);
        if (!url.isEmpty()) server.handlers.put("/pay-sdk/road7/pay/web/" + transactionId + ".html", page -> webPage(transactionId));
        JSONObject data = new JSONObject().put("transactionId", transactionId).put("money", f.get("amount"))
                .put("currency", f.get("currency")).put("returnInfo", new JSONObject().put("url", url).toString());
        return new JSONObject().put("code", 200).put("data", data).toString();
    }

    // a Google Play order is paid by finishing it with the purchase of its product made for it
    private String finish(Map<String, String> raw) throws Exception {
        Map<String, String> f = decode(raw);
        if (!fromApp(f)) return fail(1001, "unknown app or bad sign");
        String transactionId = f.get("transactionId");
        Map<String, String> order = orders.get(transactionId);
        if (order == null) return fail(1301, "unknown order");
        if ("0".equals(f.get("clientPayStatus")) && f.get("receipt") != null) {
            JSONObject receipt = new JSONObject(f.get("receipt"));
            if (order.get("productName").equals(receipt.optString("productId")) && transactionId.equals(
                    new JSONObject(receipt.optString("developerPayload", "{}")).optString("transactionId"))) {
                order.put("state", "200");
            }
        }
        if (!"200".equals(order.get("state"))) {
            order.put("state", "2");
            return fail(1302, "order not paid");
        }
        return new JSONObject().put("code", 200).put("transactionId", transactionId)
                .put("money", order.get("amount")).put("currency", order.get("currency")).toString();
    }

    // state 200 paid, 0 waiting, 2 failed
    private String check(Map<String, String> raw) throws Exception {
        Map<String, String> f = decode(raw);
        if (!fromApp(f)) return fail(1001, "unknown app or bad sign");
        Map<String, String> order = orders.get(f.get("transactionId"));
        if (order == null) return fail(201, "order not found");
        JSONObject data = new JSONObject().put("state", Integer.parseInt(order.get("state")))
                .put("transactionId", f.get("transactionId")).put("money", order.get("amount"))
                .put("currency", order.get("currency")).put("productName", order.get("productName"));
        return new JSONObject().put("code", 200).put("data", data.toString()).toString();
    }

    // the web order's page: its product and a Pay button, a link to pay by SMS, or back to the game without paying
    private String webPage(String transactionId) {
        Map<String, String> order = orders.get(transactionId);
        return "<html><body><h3>Pocket pay</h3><p>" + order.get("productName") + ": " + order.get("amount") + " "
                + order.get("currency") + "</p><form method=\"post\" action=\"" + WEB_PAGES + "pay\">"
                + "<input type=\"hidden\" name=\"transactionId\" value=\"" + transactionId + "\">"
                + "<input type=\"submit\" value=\"Pay\"></form>"
                + "<p><a href=\"sms:10655?body=PAY%20" + transactionId + "\">Pay by SMS</a></p>"
                + "<p><a href=\"" + WEB_PAGES + "pocket_back.html\">Back to the game</a></p></body></html>";
    }

    // the Pay button: the order is paid; the link back carries the result, read by position
    private String webPay(Map<String, String> raw) {
        String transactionId = decode(raw).get("transactionId");
        Map<String, String> order = orders.get(transactionId);
        if (order == null || order.get("url").isEmpty() || !order.get("state").equals("0")) {
            return "<html><body><p>This order cannot be paid.</p></body></html>";
        }
        order.put("state", "200");
        return "<html><body><p>Paid.</p><p><a href=\"" + WEB_PAGES + "paySuccess.html?transactionId=" + transactionId
                + "&currency=" + order.get("currency") + "&gameOrderId=" + order.get("gameOrderId")
                + "&money=" + order.get("amount") + "&productId=" + order.get("productName")
                + "\">Back to the game</a></p></body></html>";
    }
}
