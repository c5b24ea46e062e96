/*
 * Holds login page settings: the customer service and official site URLs and two show/hide flags.
 * The flags have different types, registerNotShowType a String and RegisterShow7road an int, so
 * compare each one accordingly. All getters return fields as stored, which may be null.
 */
package com.renlara.localbeans;

public class LoginConfig {
    private String cs_url;// 客服地址
    private String official_url;// 官网地址
    private String registerNotShowType;// 是否显示切换账号 1显示 0不显示
    private int RegisterShow7road;// 注册时是否显示使用7road账号 1显示 0不显示


    public String getCs_url() {
        return cs_url;
    }

    public String getOfficial_url() {
        return official_url;
    }

    public String getRegisterNotShowType() {
        return registerNotShowType;
    }

    public int getRegisterShow7road() {
        return RegisterShow7road;
    }

    public void setCs_url(String cs_url) {
        this.cs_url = cs_url;
    }

    public void setOfficial_url(String official_url) {
        this.official_url = official_url;
    }

    public void setRegisterNotShowType(String registerNotShowType) {
        this.registerNotShowType = registerNotShowType;
    }

    /**
     * The field keeps its capitalised name; the setter parameter differs from it only in case.
     */
    public void setRegisterShow7road(int registerShow7road) {
        RegisterShow7road = registerShow7road;
    }
}
