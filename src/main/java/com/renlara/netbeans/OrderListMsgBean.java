/*
 * Carries a list of orders and a lastTime string on top of the code and message held by MsgBean,
 * which the constructor passes up unchanged. Order is a plain holder for one order's fields. It
 * can be filled through the no-argument constructor and setters, or all at once through the
 * six-argument constructor. Neither class checks or converts any value.
 */
package com.renlara.netbeans;

import java.util.List;

public class OrderListMsgBean extends MsgBean {
    /**
     * Stored as the raw string given, with no parsing or format check.
     */
    private String lastTime;

    public List<Order> getData() {
        return data;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setData(List<Order> data) {
        this.data = data;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Amount and clientTime stay strings, while type and status are ints; nothing here limits
     * their ranges.
     */
    public static class Order {
        private String amount;
        private String clientTime;
        private String currency;
        private int status;
        private String transactionId;
        private int type;

        public Order() {
        }

        public String getAmount() {
            return amount;
        }

        public String getClientTime() {
            return clientTime;
        }

        public String getCurrency() {
            return currency;
        }

        public int getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public int getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setClientTime(String clientTime) {
            this.clientTime = clientTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The parameter order is transactionId, amount, currency, type, status, clientTime, which
         * differs from the field order above. Amount and currency are both String, so swapping
         * them still compiles.
         */
        public Order(String transactionId, String amount, String currency, int type, int status, String clientTime) {
            this.transactionId = transactionId;
            this.amount = amount;
            this.currency = currency;
            this.type = type;
            this.status = status;
            this.clientTime = clientTime;
        }
    }

    /**
     * Holds the list reference as passed, so later changes to that list show through getData; null
     * is accepted.
     */
    private List<Order> data;
    public OrderListMsgBean(int code, String message, String lastTime, List<Order> data) {
        super(code,message);
        this.lastTime = lastTime;
        this.data = data;
    }


}
