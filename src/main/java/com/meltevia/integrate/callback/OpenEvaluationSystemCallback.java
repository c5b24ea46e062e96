/*
 * Reports opening the evaluation system with an error code and message, but no type.
 */
package com.meltevia.integrate.callback;

/**
 * 评价系统回调
 */
public interface OpenEvaluationSystemCallback {
    void openEvaluationSystemBack(int errorCode, String msg);
}
