/*
 * The stand-in server's answers for the account module (com.renlara.sdk.account): login, register (an
 * own account, a guest, or a Facebook/Google/VK user), bind a third party and the bind list, the e-mail
 * verification code and e-mail bind, visitor bind, forget and change password, role info and the order
 * list, kept in memory. The platform's client URL-encodes every value, so the fields are URL-decoded
 * here. Every call is signed: sign = lower-case MD5 of the other fields sorted by key as k=v joined with
 * &, then the app key (register adds nickName after signing). A refusal answers code 10000-10006 with
 * error_msg (the app's strings net_error_<code> carry the same texts). Mails are not sent: lastMail
 * shows the last one "sent" to an address (a verification code is the whole mail). The order list
 * answers the orders PayCalls created, so StandInServer's constructor calls register after PayCalls'.
 */
package standin;

import com.meltevia.integrate.util.Md5Util;
import com.renlara.sdk.account.api.ApiUrls;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountCalls {
    private static final String[] ERRORS = {"Unknown app or bad sign", "This account already exists",
            "Wrong account or password", "This account does not exist", "Wrong verification code",
            "No e-mail is bound to this account", "Already bound to another account"};

    private static final class Account {
        final int userId;
        int userType; // 0 guest, 1 formal
        String email = "";
        int emailValid;
        final List<Identity> identities = new ArrayList<>();

        Account(int userId, int userType) {
            this.userId = userId;
            this.userType = userType;
        }
    }

    // one way into an account: its own name and password, a guest's, or a bound Facebook/Google/VK user
    private static final class Identity {
        final Account account;
        final int accountType;
        final String userName;
        final String thirdPartyId;
        String password;

        Identity(Account account, int accountType, String userName, String thirdPartyId, String password) {
            this.account = account;
            this.accountType = accountType;
            this.userName = userName;
            this.thirdPartyId = thirdPartyId;
            this.password = password;
        }
    }

    private interface Call {
        String answer(Map<String, String> f) throws Exception;
    }

    private static final Map<String, Identity> identities = new HashMap<>(); // userName -> identity
    private static final Map<Integer, Account> accounts = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>(); // userId/contact -> code sent
    private static final Map<String, String> mails = new HashMap<>(); // address -> last mail
    private static final List<JSONObject> orders = new ArrayList<>(); // in creation order
    private static final SecureRandom random = new SecureRandom();
    private static int lastUserId;

    private AccountCalls() {
    }

    static void register(StandInServer server) {
        synchronized (AccountCalls.class) {
            identities.clear();
            accounts.clear();
            codes.clear();
            mails.clear();
            orders.clear();
            lastUserId = 100000;
        }
        put(server, ApiUrls.LOGIN_PATH, AccountCalls::login);
        put(server, ApiUrls.REGISTER_PATH, AccountCalls::register);
        put(server, ApiUrls.THIRDPARTY_BIND_PATH, AccountCalls::bindThirdParty);
        put(server, ApiUrls.THIRDPARTY_GET_PATH, AccountCalls::bindList);
        put(server, ApiUrls.VALIDATE_CODE_PATH, AccountCalls::sendCode);
        put(server, ApiUrls.CONTACT_BIND_PATH, AccountCalls::bindEmail);
        put(server, ApiUrls.VISITOR_BIND_PATH, AccountCalls::bindVisitor);
        put(server, ApiUrls.PASSWORD_FORGET_PATH, AccountCalls::forgetPassword);
        put(server, ApiUrls.PASSWORD_CHANGE_PATH, AccountCalls::changePassword);
        put(server, ApiUrls.ROLE_INFO_SUBMIT_PATH, AccountCalls::roleInfo);
        put(server, "pay-sdk/road7/pay/order/list", AccountCalls::orderList);
        StandInServer.Handler create = server.handlers.get("/pay-sdk/road7/pay/order/create");
        if (create != null) {
            server.handlers.put("/pay-sdk/road7/pay/order/create", raw -> recordOrder(raw, create.answer(raw)));
        }
    }

    /** The last mail "sent" to address (a verification code, or a password-reset notice), or null. */
    public static synchronized String lastMail(String address) {
        return mails.get(address);
    }

    private static void put(StandInServer server, String path, Call call) {
        server.handlers.put("/" + path, raw -> {
            Map<String, String> f = decode(raw);
            synchronized (AccountCalls.class) {
                return signed(f) ? call.answer(f) : fail(10000);
            }
        });
    }

    private static Map<String, String> decode(Map<String, String> f) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            fields.put(e.getKey(), URLDecoder.decode(e.getValue(), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static boolean signed(Map<String, String> f) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(f).entrySet()) {
            if (e.getKey().equals("sign") || e.getKey().equals("nickName")) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return StandInServer.APP_ID.equals(f.get("appId"))
                && Md5Util.md5(text + StandInServer.APP_KEY).toLowerCase().equals(f.get("sign"));
    }

    private static String fail(int code) throws Exception {
        return new JSONObject().put("code", code).put("error_msg", ERRORS[code - 10000]).toString();
    }

    private static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("code", 200).put("error_msg", "").put("data", data == null ? JSONObject.NULL : data);
    }

    private static Account account(Map<String, String> f) {
        return accounts.get(Integer.parseInt(f.get("userId")));
    }

    private static Identity add(Account account, int accountType, String userName, String thirdPartyId, String password) {
        Identity identity = new Identity(account, accountType, userName, thirdPartyId, password);
        account.identities.add(identity);
        identities.put(userName, identity);
        return identity;
    }

    // the user as login and register answer it; binds is a JSON text, one entry per way into the account
    private static String user(Identity identity, boolean firstLogin, String pwd) throws Exception {
        Account account = identity.account;
        JSONArray binds = new JSONArray();
        for (Identity each : account.identities) {
            binds.put(new JSONObject().put("accountType", each.accountType).put("thirdPartyId", each.thirdPartyId));
        }
        JSONObject data = new JSONObject().put("userId", account.userId).put("userName", identity.userName)
                .put("userType", account.userType).put("gameUserId", String.valueOf(account.userId))
                .put("accountType", identity.accountType).put("email", account.email).put("emailValid", account.emailValid)
                .put("sdkToken", UUID.randomUUID().toString()).put("binds", binds.toString())
                .put("firstLogin", firstLogin ? 1 : 0).put("pwd", pwd == null ? "" : pwd);
        return ok(data).put("token", UUID.randomUUID().toString()).toString();
    }

    private static String login(Map<String, String> f) throws Exception {
        Identity identity = identities.get(f.get("userName"));
        if (identity == null || !identity.password.equals(f.get("password"))) return fail(10002);
        return user(identity, false, null);
    }

    // an empty userName is a new guest: the server names it and keeps the hash of the password it sent.
    // A Facebook/Google/VK user (accountType 2/4/6) is found by its name (a prefix and the platform's id)
    // or made; an own account (0, 1 e-mail) is made unless its name is taken.
    private static String register(Map<String, String> f) throws Exception {
        String userName = f.get("userName");
        int accountType = Integer.parseInt(f.get("accountType"));
        if (userName.isEmpty()) {
            Account guest = new Account(++lastUserId, 0);
            accounts.put(guest.userId, guest);
            String password = f.get("password");
            return user(add(guest, accountType, "guest" + guest.userId, "", Md5Util.md5(password).toLowerCase()), true, password);
        }
        Identity identity = identities.get(userName);
        if (identity != null) {
            return accountType == 2 || accountType == 4 || accountType == 6 ? user(identity, false, null) : fail(10001);
        }
        Account account = new Account(++lastUserId, 1);
        accounts.put(account.userId, account);
        account.email = f.getOrDefault("email", "");
        return user(add(account, accountType, userName, f.get("thirdPartyId"), f.get("password")), true, null);
    }

    // operatorType 1 binds a third party's user to the account, 2 registers an own account name for it
    private static String bindThirdParty(Map<String, String> f) throws Exception {
        Account account = account(f);
        if (account == null) return fail(10003);
        boolean register = "2".equals(f.get("operatorType"));
        Identity identity = identities.get(f.get("userName"));
        if (identity == null) {
            add(account, Integer.parseInt(f.get("accountType")), f.get("userName"), f.get("thirdPartyId"), f.get("password"));
            if (register) account.userType = 1;
        } else if (identity.account != account) {
            return fail(register ? 10001 : 10006);
        }
        return ok(new JSONObject().put("userId", account.userId).put("firstLogin", 0)).toString();
    }

    private static String bindList(Map<String, String> f) throws Exception {
        Account account = account(f);
        if (account == null) return fail(10003);
        JSONArray list = new JSONArray();
        for (Identity identity : account.identities) {
            list.put(new JSONObject().put("accountType", identity.accountType).put("bind", 1));
        }
        return ok(list).toString();
    }

    private static String sendCode(Map<String, String> f) throws Exception {
        if (account(f) == null) return fail(10003);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(f.get("userId") + "/" + f.get("contact"), code);
        mails.put(f.get("contact"), code);
        return ok(null).toString();
    }

    private static String bindEmail(Map<String, String> f) throws Exception {
        Account account = account(f);
        if (account == null) return fail(10003);
        String key = f.get("userId") + "/" + f.get("contact");
        if (!f.get("code").equals(codes.get(key))) return fail(10004);
        codes.remove(key);
        account.email = f.get("contact");
        account.emailValid = 1;
        return ok(null).toString();
    }

    // a guest takes an account name and password (and maybe an e-mail); its guest name stops working
    private static String bindVisitor(Map<String, String> f) throws Exception {
        Account account = account(f);
        if (account == null) return fail(10003);
        if (identities.containsKey(f.get("userName"))) return fail(10001);
        if (account.userType == 0) {
            identities.remove(account.identities.remove(0).userName);
            account.userType = 1;
        }
        add(account, 0, f.get("userName"), f.get("userName"), f.get("password"));
        if (!f.getOrDefault("email", "").isEmpty()) account.email = f.get("email");
        return ok(null).toString();
    }

    private static String forgetPassword(Map<String, String> f) throws Exception {
        Identity identity = identities.get(f.get("userName"));
        if (identity == null) return fail(10003);
        String email = identity.account.email;
        if (email.isEmpty()) return fail(10005);
        mails.put(email, "Password reset for " + identity.userName);
        return ok(new JSONObject().put("email", email)).toString();
    }

    private static String changePassword(Map<String, String> f) throws Exception {
        Account account = account(f);
        if (account == null) return fail(10003);
        for (Identity identity : account.identities) {
            if (identity.password.equals(f.get("password"))) {
                identity.password = f.get("newPassword");
                return ok(null).toString();
            }
        }
        return fail(10002);
    }

    private static String roleInfo(Map<String, String> f) throws Exception {
        return account(f) == null ? fail(10003) : ok(null).toString();
    }

    // lastTime is how many orders the client has seen (empty or '' the first time)
    private static String orderList(Map<String, String> f) throws Exception {
        String lastTime = f.getOrDefault("lastTime", "");
        int seen = lastTime.matches("\\d+") ? Integer.parseInt(lastTime) : 0;
        JSONArray list = new JSONArray();
        for (JSONObject order : orders.subList(Math.min(seen, orders.size()), orders.size())) {
            if (order.getString("userId").equals(f.get("userId"))) list.put(order);
        }
        return ok(list).put("lastTime", String.valueOf(orders.size())).toString();
    }

    private static String recordOrder(Map<String, String> raw, String answer) throws Exception {
        JSONObject reply = new JSONObject(answer);
        if (reply.optInt("code") == 200) {
            Map<String, String> f = decode(raw);
            synchronized (AccountCalls.class) {
                orders.add(new JSONObject().put("userId", f.get("userId"))
                        .put("transactionId", reply.getJSONObject("data").getString("transactionId"))
                        .put("amount", f.get("amount")).put("currency", f.get("currency"))
                        .put("type", Integer.parseInt(f.getOrDefault("itemType", "0"))).put("status", 0)
                        .put("clientTime", f.get("clientTime")));
            }
        }
        return answer;
    }
}
