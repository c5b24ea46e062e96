/*
 * Reports init success, or failure with code and message, and separately delivers extra info and a
 * local goods list as strings.
 */
package com.meltevia.integrate.callback;

/**
 * 初始化回调
 */
public interface GameInitCallBack {
    void initSuccess();
    void initFail(int errorCode, String errorMsg);
    void exInfoBack(String exInfo);
    void localGoodsCallback(String localGoodsList);
}
