package com.renlara.netbeans;

import java.util.List;

/**
 * 初始化配置: what the init-config request brings for payment (the Google Play verify key and
 * product ids in googleVerify; pg_is_log turns on the pay log, oneStoreAppId is sent with channel 24).
 */
public class InitConfigBean {
    private int pg_is_log;
    private String oneStoreAppId;
    private GoogleVerify googleVerify;

    public int getPg_is_log() {
        return pg_is_log;
    }

    public String getOneStoreAppId() {
        return oneStoreAppId;
    }

    public GoogleVerify getGoogleVerify() {
        return googleVerify;
    }

    public void setGoogleVerify(GoogleVerify googleVerify) {
        this.googleVerify = googleVerify;
    }

    @Override
    public String toString() {
        return "InitConfigBean{pg_is_log=" + pg_is_log + ", oneStoreAppId=" + oneStoreAppId
                + ", googleVerify=" + googleVerify + "}";
    }

    public static class GoogleVerify {
        private final String gpVerify;
        private final List<String> gpProduct;
        private int blueMobileProductId;
        private String blueMobileAppKey;
        private String blueMobileLanguage;
        private String blueMobilePromotionId;

        public GoogleVerify(String gpVerify, List<String> gpProduct) {
            this.gpVerify = gpVerify;
            this.gpProduct = gpProduct;
        }

        public String getGpVerify() {
            return gpVerify;
        }

        public List<String> getGpProduct() {
            return gpProduct;
        }

        public int getBlueMobileProductId() {
            return blueMobileProductId;
        }

        public String getBlueMobileAppKey() {
            return blueMobileAppKey;
        }

        public String getBlueMobileLanguage() {
            return blueMobileLanguage;
        }

        public String getBlueMobilePromotionId() {
            return blueMobilePromotionId;
        }

        @Override
        public String toString() {
            return "GoogleVerify{gpVerify=" + gpVerify + ", gpProduct=" + gpProduct + "}";
        }
    }
}
