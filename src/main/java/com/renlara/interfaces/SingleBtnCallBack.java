package com.renlara.interfaces;

/**
 * 按钮点击回调接口
 */
public interface SingleBtnCallBack {
    /**
     * 确定回调
     */
    void confirm();
}
