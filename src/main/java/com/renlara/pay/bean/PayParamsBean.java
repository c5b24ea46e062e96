/*
 * Holds the parameters for one payment request: user and role ids, card details, channel, product
 * and price data, and the info the server sends back. Every String getter returns "" when its
 * field is unset, so callers can call equals or join strings without null checks. Int fields read
 * 0 until set. getReturnInfo creates an empty ServerReturnInfo when needed, so it never returns
 * null either. PayFlow.startChannelPay fills an instance field by field, and PayQueryCallBack
 * later reads currency, money, transaction id and returned URL back from the instance that
 * PayComponent returns.
 */
package com.renlara.pay.bean;

/**
 * @Description: 保存与支付相关的参数类
 */
public class PayParamsBean
{
    /**
     * Card number and password are copied from NetParamsBean in startChannelPay.
     */
    private String cardNumber;

    private String cardPassword;

    /**
     * startChannelPay compares this channel code with "24" to choose where exInfo comes from.
     * Because the getter turns null into "", that comparison works even when no channel was set.
     */
    private String channel;

    private String code;

    private String currency;

    /**
     * Set either from the init configuration or from the channel bean's own exInfo, depending on
     * the channel code.
     */
    private String exInfo;

    private String gameOrderId;

    private String gameZoneId;

    private int isOfficial;

    private int itemType;

    private String level;

    /**
     * The amount is kept as text, copied as is from the selected product. PayQueryCallBack passes
     * it into PayResult.money, and PayResultCallBack later parses it as a double.
     */
    private String money;

    private String phoneNum;

    /**
     * 平台订单号
     */
    private String platTransactionId;

    /**
     * startChannelPay fills this from the selected product's name, and productName from the
     * product's description.
     */
    private String productId;

    private String productName;

    private int productType;

    private String receipt;

    /**
     * 用于保存服务器请求过来的信息
     */
    private ServerReturnInfo returnInfo;

    private String roleId;

    private String roleName;

    private String signature;

    private int userId;

    public String getCardNumber()
    {
        // Same pattern as every String getter here: null becomes "", so a caller cannot tell an
        // unset field from one set to "".
        return cardNumber == null ? "" : cardNumber;
    }

    public String getCardPassword()
    {
        return cardPassword == null ? "" : cardPassword;
    }

    public String getChannel()
    {
        return channel == null ? "" : channel;
    }

    public String getCode()
    {
        return code == null ? "" : code;
    }

    public String getCurrency()
    {
        return currency == null ? "" : currency;
    }

    public String getExInfo()
    {
        return exInfo == null ? "" : exInfo;
    }

    public String getGameOrderId()
    {
        return gameOrderId == null ? "" : gameOrderId;
    }

    public String getGameZoneId()
    {
        return gameZoneId == null ? "" : gameZoneId;
    }

    public int getIsOfficial()
    {
        return isOfficial;
    }

    public int getItemType()
    {
        return itemType;
    }

    public String getLevel()
    {
        return level == null ? "" : level;
    }

    public String getMoney()
    {
        return money == null ? "" : money;
    }

    public String getPhoneNum()
    {
        return phoneNum == null ? "" : phoneNum;
    }

    public String getPlatTransactionId()
    {
        return platTransactionId == null ? "" : platTransactionId;
    }

    public String getProductId()
    {
        return productId == null ? "" : productId;
    }

    public String getProductName()
    {
        return productName == null ? "" : productName;
    }

    public int getProductType()
    {
        return productType;
    }

    public String getReceipt()
    {
        return receipt == null ? "" : receipt;
    }

    public ServerReturnInfo getReturnInfo()
    {
        // After the first call the field is non-null. Later calls return that same object until
        // setReturnInfo replaces it.
        if (returnInfo == null)
        {
            returnInfo = new ServerReturnInfo();
        }
        return returnInfo;
    }

    public String getRoleId()
    {
        return roleId == null ? "" : roleId;
    }

    public String getRoleName()
    {
        return roleName == null ? "" : roleName;
    }

    public String getSignature()
    {
        return signature == null ? "" : signature;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setCardNumber(String cardNumber)
    {
        this.cardNumber = cardNumber;
    }

    public void setCardPassword(String cardPassword)
    {
        this.cardPassword = cardPassword;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setExInfo(String exInfo)
    {
        this.exInfo = exInfo;
    }

    public void setGameOrderId(String gameOrderId)
    {
        this.gameOrderId = gameOrderId;
    }

    public void setGameZoneId(String gameZoneId)
    {
        this.gameZoneId = gameZoneId;
    }

    public void setIsOfficial(int isOfficial)
    {
        this.isOfficial = isOfficial;
    }

    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public void setMoney(String money)
    {
        this.money = money;
    }

    public void setPhoneNum(String phoneNum)
    {
        this.phoneNum = phoneNum;
    }

    public void setPlatTransactionId(String platTransactionId)
    {
        this.platTransactionId = platTransactionId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setProductType(int productType)
    {
        this.productType = productType;
    }

    public void setReceipt(String receipt)
    {
        this.receipt = receipt;
    }

    public void setReturnInfo(ServerReturnInfo returnInfo)
    {
        // Accepts null. The next getReturnInfo then builds a new, empty ServerReturnInfo.
        this.returnInfo = returnInfo;
    }

    public void setRoleId(String roleId)
    {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

}
