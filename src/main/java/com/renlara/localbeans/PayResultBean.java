/*
 * Carries the details of a completed payment: amount, game order id, product id, currency and
 * transaction id. money is a boxed Double that stays null until it is set, so unboxing it without
 * a check can throw. The String getters also return null when unset.
 */
package com.renlara.localbeans;

public class PayResultBean {
    private Double money;
    private String gameOrderId;
    private String productId;
    private String currency;
    private String transactionId;

    public String getCurrency() {
        return currency;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public Double getMoney() {
        return money;
    }

    public String getProductId() {
        return productId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
