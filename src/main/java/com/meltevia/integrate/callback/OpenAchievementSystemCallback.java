/*
 * Reports opening the achievement system through one method with type, error code and message.
 */
package com.meltevia.integrate.callback;

/**
 * 成就系统回调
 */
public interface OpenAchievementSystemCallback {
    void openAchievementSystemBack(int type, int errorCode, String msg);
}
