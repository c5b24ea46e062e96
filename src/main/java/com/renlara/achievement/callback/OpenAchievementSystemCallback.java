/*
 * Listener the achievement system calls after an attempt to open it, reporting a status code and
 * whether the button shows.
 */
package com.renlara.achievement.callback;

public interface OpenAchievementSystemCallback {

    /**
     * 打开成就系统回调
     *
     * @param code   打开成就系统状态码
     * @param isShow 成就按钮显示状态
     * @param info   信息
     */
    public void openAchievementSystemBack(int code, int isShow, String info);
}
