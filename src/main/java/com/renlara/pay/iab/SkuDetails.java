/*
 * Details of one SKU, kept by Inventory under its SKU.
 */
package com.renlara.pay.iab;

public class SkuDetails {

    String sku;

    public String getSku() {
        return sku;
    }
}
