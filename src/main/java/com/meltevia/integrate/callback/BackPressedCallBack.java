package com.meltevia.integrate.callback;

/**
 * 返回键回调：0 游戏自己弹退出框，1 渠道已处理
 */
public interface BackPressedCallBack {
    void backPressedCallback(int type);
}
