/*
 * Holds configuration values as a plain mutable bean: each field is written and read through its
 * own setter and getter with no checks, defaults or conversions, so unset strings and the products
 * list read back as null and unset ints as 0. Every field name here also appears on PayBean, whose
 * getters for ek, googlePlayKey, language, promotionId and products replace null with a default
 * that this class does not apply.
 */
package com.renlara.pay.bean;

import java.util.List;

public class InitBean {
    private int advChannel;
    private int appId;
    private String appKey;
    private int bluePayProduct;
    private String ek;
    private String googlePlayKey;
    private String language;
    private List<String> products;
    private String promotionId;
    private String sdkVersion;
    private String url;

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

    public String getEk() {
        return this.ek;
    }

    public String getGooglePlayKey() {
        return this.googlePlayKey;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Returns the stored list itself, so changes a caller makes through it are seen by every later
     * reader of this bean.
     */
    public List<String> getProducts() {
        return this.products;
    }

    public String getPromotionId() {
        return this.promotionId;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getUrl() {
        return this.url;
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

    public void setEk(String ek) {
        this.ek = ek;
    }

    public void setGooglePlayKey(String googlePlayKey) {
        this.googlePlayKey = googlePlayKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Keeps the caller's list reference as given, and null is accepted.
     */
    public void setProducts(List<String> products) {
        this.products = products;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
