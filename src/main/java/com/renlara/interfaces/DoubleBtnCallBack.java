package com.renlara.interfaces;

/**
 * 双按钮回调接口
 */
public interface DoubleBtnCallBack extends SingleBtnCallBack {
    /**
     * 取消回调
     */
    void cancel();
}
