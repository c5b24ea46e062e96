/*
 * One pay channel of the pay window, parsed by Gson from the server's "payments" list. showMethod
 * says how the channel pays: "1" in a web page (PayWebDialog), "2" with a card serial and PIN
 * (PayCardFragment), "3" directly (Google Play for channel "1", otherwise the order itself).
 * showProductList 1 shows the products to pick from; 0 pays the channel's first product at once.
 * selectedProduct is client state and never comes from the server.
 */
package com.renlara.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayChannelBean {
    private String name;
    private String channel;
    private String code;
    @SerializedName("show_method")
    private String showMethod;
    private int showProductList;
    private int isOfficial;
    private String exInfo;
    private List<Products> products;
    private transient Products selectedProduct;

    public String getName() {
        return name;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getShowMethod() {
        return showMethod;
    }

    public int getShowProductList() {
        return showProductList;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public String getExInfo() {
        return exInfo;
    }

    public List<Products> getProducts() {
        return products;
    }

    /**
     * Falls back to the first product while none was picked (a channel paid without its list).
     */
    public Products getSelectedProduct() {
        if (selectedProduct == null && products != null && !products.isEmpty()) {
            return products.get(0);
        }
        return selectedProduct;
    }

    public void setSelectedProduct(Products selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public static class Products {
        private String productName;
        private String productDesc;
        private String amount;
        private String currency;
        private int itemType;
        private int productType;

        /** The store's product id (the Google Play SKU). */
        public String getProductName() {
            return productName;
        }

        /** The name shown to the player. */
        public String getProductDesc() {
            return productDesc;
        }

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public int getItemType() {
            return itemType;
        }

        /** 1 is a subscription. */
        public int getProductType() {
            return productType;
        }
    }
}
