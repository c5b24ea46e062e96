/*
 * Holds the URL the server returns for a payment. getUrl gives "" instead of null, and
 * PayQueryCallBack copies that value into PayResult.paymentUrl.
 */
package com.renlara.pay.bean;

/**
 * @Description: 保存服务器返回的信息
 */
public class ServerReturnInfo
{
    private String url;

    public String getUrl()
    {
        return url == null ? "" : url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
