/*
 * Bean for a payment event: currency, amount, game order id and status, all held as strings.
 * CallBackHelper sets status "2" for a failed payment and "1" for a checked order. On payment
 * success it leaves status null.
 */
package com.renlara.gameEvent.bean;

public class PayGameEventBean {

    private String currency;

    private String money;

    private String gameOrderId;

    private String status;

    public String getCurrency() {
        return currency;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
