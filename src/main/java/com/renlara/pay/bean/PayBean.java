/*
 * Gathers the values a payment request carries: app and channel identifiers, device and user data,
 * game role and order details, card data, and product and price values. It is filled either field
 * by field through setters or in one pass by map2bean, which copies known keys from a string-keyed
 * map and parses the int fields from their text form. Getters return fields as stored, except ek,
 * googlePlayKey, language, promotionId and products, which substitute "" or an empty list for
 * null. Because map2bean writes only keys that are present and non-null, a bean can be built up
 * over several calls, with later maps overriding earlier ones key by key.
 */
package com.renlara.pay.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayBean {
    private int advChannel;
    private int appId;
    private String appKey;
    private int bluePayProduct;
    private String cardChannelCode;
    private String cardNumber;
    private String cardPassword;
    private String cardType;
    private String clientTime;
    private int code;
    private String currency;
    private String device;
    private String deviceNo;
    private String ek;
    private String exInfo;
    /**
     * gameCoin has no branch in map2bean, so it changes only through setGameCoin and otherwise
     * stays 0.
     */
    private int gameCoin;
    private String gameOrderId;
    private String gameZoneId;
    private String googlePlayKey;
    private String language;
    private String level;
    private String model;
    private String money;
    private int network;
    private String operatorOs;
    private String phoneNum;
    private String productId;
    private String productName;
    /**
     * May hold whatever list map2bean cast from the map, so its elements are not checked to be
     * strings when it is assigned.
     */
    private List<String> products;
    private String promotionId;
    private String roleId;
    private String roleName;
    private String sdkVersion;
    private int source;
    private String thirdAppId;
    private String thirdCardName;
    private String url;
    /**
     * Stays 0 when no map or setter supplies it, which reads the same as an explicit 0.
     */
    private int userId;
    private String version;

    public int getAdvChannel() {
        return this.advChannel;
    }

    public int getAppId() {
        return this.appId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public int getBluePayProduct() {
        return this.bluePayProduct;
    }

    public String getCardChannelCode() {
        return this.cardChannelCode;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getCardPassword() {
        return this.cardPassword;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getClientTime() {
        return this.clientTime;
    }

    /**
     * Reflects the last non-null "code" value given to map2bean or the last setCode call; it is 0
     * when neither has run.
     */
    public int getCode() {
        return this.code;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDevice() {
        return this.device;
    }

    public String getDeviceNo() {
        return this.deviceNo;
    }

    /**
     * Returns "" for a null ek so callers always get a string; an explicitly empty value and an
     * unset one look the same.
     */
    public String getEk() {
        if (this.ek == null) {
            return "";
        }
        return this.ek;
    }

    public String getExInfo() {
        return this.exInfo;
    }

    public int getGameCoin() {
        return this.gameCoin;
    }

    public String getGameOrderId() {
        return this.gameOrderId;
    }

    public String getGameZoneId() {
        return this.gameZoneId;
    }

    /**
     * Like getEk, this turns a null googlePlayKey into "".
     */
    public String getGooglePlayKey() {
        if (this.googlePlayKey == null) {
            return "";
        }
        return this.googlePlayKey;
    }

    /**
     * A missing language reads as an empty string rather than null, so checks should test for ""
     * instead of null.
     */
    public String getLanguage() {
        if (this.language == null) {
            return "";
        }
        return this.language;
    }

    public String getLevel() {
        return this.level;
    }

    public String getModel() {
        return this.model;
    }

    public String getMoney() {
        return this.money;
    }

    public int getNetwork() {
        return this.network;
    }

    public String getOperatorOs() {
        return this.operatorOs;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    /**
     * When no list is stored, returns a new empty ArrayList on every call without saving it. Items
     * added to that list are lost; use setProducts or map2bean to keep a list.
     */
    public List<String> getProducts() {
        if (this.products == null) {
            return new ArrayList<>();
        }
        // A stored list is returned as the same object, so changes made through it do reach this
        // bean.
        return this.products;
    }

    /**
     * Null becomes "" here too, matching getEk and getLanguage.
     */
    public String getPromotionId() {
        if (this.promotionId == null) {
            return "";
        }
        return this.promotionId;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public int getSource() {
        return this.source;
    }

    public String getThirdAppId() {
        return this.thirdAppId;
    }

    public String getThirdCardName() {
        return this.thirdCardName;
    }

    public String getUrl() {
        return this.url;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Copies each known key whose value is non-null into the field of the same name. Unknown keys
     * are ignored, and fields whose key is missing or null keep their current value. Int fields
     * use the value's toString and Integer.parseInt, so an Integer 42 and the string "42" both
     * give 42, while "42.0" or "" throws NumberFormatException. The map itself must not be null.
     */
    public void map2bean(Map<String, Object> map) {
        // The keys are read in this fixed order, so if a later int key fails to parse, fields
        // assigned above it have already changed and the bean is left partly updated. For example,
        // {"code":"1","appId":"x"} sets code to 1 and then throws at appId.
        if (map.containsKey("code") && map.get("code") != null) {
            this.code = Integer.parseInt(map.get("code").toString());
        }
        if (map.containsKey("url") && map.get("url") != null) {
            // String fields take toString of any value type, so a number 5 in the map is stored as
            // "5".
            this.url = map.get("url").toString();
        }
        if (map.containsKey("appId") && map.get("appId") != null) {
            this.appId = Integer.parseInt(map.get("appId").toString());
        }
        if (map.containsKey("userId") && map.get("userId") != null) {
            this.userId = Integer.parseInt(map.get("userId").toString());
        }
        if (map.containsKey("source") && map.get("source") != null) {
            this.source = Integer.parseInt(map.get("source").toString());
        }
        if (map.containsKey("advChannel") && map.get("advChannel") != null) {
            this.advChannel = Integer.parseInt(map.get("advChannel").toString());
        }
        if (map.containsKey("network") && map.get("network") != null) {
            this.network = Integer.parseInt(map.get("network").toString());
        }
        if (map.containsKey("model") && map.get("model") != null) {
            this.model = map.get("model").toString();
        }
        if (map.containsKey("operatorOs") && map.get("operatorOs") != null) {
            this.operatorOs = map.get("operatorOs").toString();
        }
        if (map.containsKey("deviceNo") && map.get("deviceNo") != null) {
            this.deviceNo = map.get("deviceNo").toString();
        }
        if (map.containsKey("device") && map.get("device") != null) {
            this.device = map.get("device").toString();
        }
        if (map.containsKey("version") && map.get("version") != null) {
            this.version = map.get("version").toString();
        }
        if (map.containsKey("sdkVersion") && map.get("sdkVersion") != null) {
            this.sdkVersion = map.get("sdkVersion").toString();
        }
        if (map.containsKey("roleId") && map.get("roleId") != null) {
            this.roleId = map.get("roleId").toString();
        }
        if (map.containsKey("roleName") && map.get("roleName") != null) {
            this.roleName = map.get("roleName").toString();
        }
        if (map.containsKey("level") && map.get("level") != null) {
            this.level = map.get("level").toString();
        }
        if (map.containsKey("clientTime") && map.get("clientTime") != null) {
            // clientTime is stored as the map's text, with no check of its format.
            this.clientTime = map.get("clientTime").toString();
        }
        if (map.containsKey("exInfo") && map.get("exInfo") != null) {
            this.exInfo = map.get("exInfo").toString();
        }
        if (map.containsKey("appKey") && map.get("appKey") != null) {
            this.appKey = map.get("appKey").toString();
        }
        if (map.containsKey("cardChannelCode") && map.get("cardChannelCode") != null) {
            this.cardChannelCode = map.get("cardChannelCode").toString();
        }
        if (map.containsKey("cardType") && map.get("cardType") != null) {
            this.cardType = map.get("cardType").toString();
        }
        if (map.containsKey("cardNumber") && map.get("cardNumber") != null) {
            this.cardNumber = map.get("cardNumber").toString();
        }
        if (map.containsKey("cardPassword") && map.get("cardPassword") != null) {
            this.cardPassword = map.get("cardPassword").toString();
        }
        if (map.containsKey("gameOrderId") && map.get("gameOrderId") != null) {
            this.gameOrderId = map.get("gameOrderId").toString();
        }
        if (map.containsKey("gameZoneId") && map.get("gameZoneId") != null) {
            this.gameZoneId = map.get("gameZoneId").toString();
        }
        if (map.containsKey("googlePlayKey") && map.get("googlePlayKey") != null) {
            this.googlePlayKey = map.get("googlePlayKey").toString();
        }
        if (map.containsKey("products") && map.get("products") != null) {
            // The value is cast to a raw List, not converted. A non-List value throws
            // ClassCastException here, and a List holding non-strings is stored as is and fails
            // only when an element is later read as a String.
            this.products = (List) map.get("products");
        }
        if (map.containsKey("productId") && map.get("productId") != null) {
            this.productId = map.get("productId").toString();
        }
        if (map.containsKey("currency") && map.get("currency") != null) {
            this.currency = map.get("currency").toString();
        }
        if (map.containsKey("money") && map.get("money") != null) {
            // money is kept as text, so a Double 9.99 becomes "9.99" and no numeric check is made.
            this.money = map.get("money").toString();
        }
        if (map.containsKey("productName") && map.get("productName") != null) {
            this.productName = map.get("productName").toString();
        }
        if (map.containsKey("thirdCardName") && map.get("thirdCardName") != null) {
            this.thirdCardName = map.get("thirdCardName").toString();
        }
        if (map.containsKey("phoneNum") && map.get("phoneNum") != null) {
            this.phoneNum = map.get("phoneNum").toString();
        }
        if (map.containsKey("language") && map.get("language") != null) {
            this.language = map.get("language").toString();
        }
        // ek, googlePlayKey and promotionId have getters that map null to "", so leaving these
        // keys out still gives "" when they are read later.
        if (map.containsKey("ek") && map.get("ek") != null) {
            this.ek = map.get("ek").toString();
        }
        if (map.containsKey("promotionId") && map.get("promotionId") != null) {
            this.promotionId = map.get("promotionId").toString();
        }
        if (map.containsKey("bluePayProduct") && map.get("bluePayProduct") != null) {
            // Parsed as an int, so a value outside the int range, such as 3000000000, throws
            // NumberFormatException instead of wrapping.
            this.bluePayProduct = Integer.parseInt(map.get("bluePayProduct").toString());
        }
        if (map.containsKey("thirdAppId") && map.get("thirdAppId") != null) {
            // thirdAppId is the last key read. A new field needs its own branch here, or map2bean
            // will leave it untouched.
            this.thirdAppId = map.get("thirdAppId").toString();
        }
    }

    public void setAdvChannel(int advChannel) {
        this.advChannel = advChannel;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBluePayProduct(int bluePayProduct) {
        this.bluePayProduct = bluePayProduct;
    }

    public void setCardChannelCode(String cardChannelCode) {
        this.cardChannelCode = cardChannelCode;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    /**
     * Passing null or "" both read back as "" through getEk.
     */
    public void setEk(String ek) {
        this.ek = ek;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public void setGameCoin(int gameCoin) {
        this.gameCoin = gameCoin;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setGameZoneId(String gameZoneId) {
        this.gameZoneId = gameZoneId;
    }

    public void setGooglePlayKey(String googlePlayKey) {
        this.googlePlayKey = googlePlayKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public void setOperatorOs(String operatorOs) {
        this.operatorOs = operatorOs;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Stores the given reference; passing null makes getProducts fall back to a fresh empty list
     * again.
     */
    public void setProducts(List<String> products) {
        this.products = products;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setThirdAppId(String thirdAppId) {
        this.thirdAppId = thirdAppId;
    }

    public void setThirdCardName(String thirdCardName) {
        this.thirdCardName = thirdCardName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
