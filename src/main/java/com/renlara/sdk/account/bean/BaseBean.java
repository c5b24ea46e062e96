package com.renlara.sdk.account.bean;

/**
 * 服务器返回的通用结构, data 由 Gson 解析
 */
public class BaseBean<T> {
    private T data;

    public T getData() {
        return data;
    }
}
