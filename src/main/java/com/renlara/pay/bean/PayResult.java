/*
 * Holds the outcome of a payment attempt that is passed to PayCallBack.response: code, message,
 * channel, amount, currency, transaction id and payment URL. Its getters return fields as stored,
 * so unset Strings come back as null, not "". toString writes the seven fields as a JSON object,
 * which PayResultCallBack logs.
 */
package com.renlara.pay.bean;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 支付结果的Bean
 */
public class PayResult
{
    private String channel;

    /**
     * The shown callbacks treat 200 as success and any other value as failure.
     */
    private int code;

    private String currency;

    /**
     * Stored as text. PayResultCallBack maps "" to 0.0 and parses any other value with
     * Double.parseDouble.
     */
    private String money;

    private String msg;

    private String paymentUrl;

    private String transactionId;

    public String getChannel()
    {
        return channel;
    }

    public int getCode()
    {
        return code;
    }

    public String getCurrency()
    {
        return currency;
    }

    public String getMoney()
    {
        return money;
    }

    public String getMsg()
    {
        return msg;
    }

    public String getPaymentUrl()
    {
        return paymentUrl;
    }

    public String getTransactionId()
    {
        return transactionId;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setMoney(String money)
    {
        this.money = money;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setPaymentUrl(String paymentUrl)
    {
        this.paymentUrl = paymentUrl;
    }

    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }

    @NonNull
    @Override
    public String toString()
    {
        String result = null;
        try
        {
            JSONObject json = new JSONObject();
            // JSONObject.put with a null value removes the key rather than storing it, so unset
            // String fields do not appear in the output.
            json.put("code", code);
            json.put("money", money);
            json.put("currency", currency);
            json.put("transactionId", transactionId);
            json.put("paymentUrl", paymentUrl);
            json.put("msg", msg);
            json.put("channel", channel);
            result = json.toString();
        }
        catch (JSONException e)
        {

        }
        return result;
    }
}
