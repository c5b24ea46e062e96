package com.renlara.interfaces;

/**
 * DialogInterface 弹窗点击回调接口
 */
public interface DialogInterface {
    /**
     * 点击回调
     */
    void onClick();
}
