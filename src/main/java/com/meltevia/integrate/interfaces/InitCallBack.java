package com.meltevia.integrate.interfaces;

/**
 * @Title: InitCallBack
 * @Description: 初始化回调接口
 */

public interface InitCallBack {
    void success();
    void fail();
}
