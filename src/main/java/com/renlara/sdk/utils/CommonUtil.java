/*
 * Input checks for accounts, e-mail and phone numbers, plus one shared guard against repeated
 * clicks.
 */
package com.renlara.sdk.utils;

import android.os.SystemClock;

import java.util.regex.Pattern;

/**
 * 通用校验工具
 */
public class CommonUtil {

    // 两次点击的最小间隔(毫秒)
    private static final long CLICK_INTERVAL = 500;
    /**
     * Starting one interval back lets the very first click pass.
     */
    private static long lastClickTime = -CLICK_INTERVAL;

    // 距上次点击不足 CLICK_INTERVAL 时为重复点击(被忽略); 否则记下本次时间
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: with clicks at 1000, 1300 and 1600 ms, the second is dropped and not recorded,
        // so the third, 600 ms after the first, passes.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // 账号: 字母、数字、下划线、@ 和 .
    public static boolean accountFormat(String account) {
        return account != null && Pattern.matches("[A-Za-z0-9_@.]+", account);
    }

    // 账号首字符: 字母或数字
    public static boolean firstCharAccount(String first) {
        return first != null && Pattern.matches("[A-Za-z0-9]", first);
    }

    public static boolean emailFormat(String email) {
        return email != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", email);
    }

    // 手机号: 可带 +, 6 到 15 位数字
    public static boolean isMobileNum(String mobile) {
        return mobile != null && Pattern.matches("\\+?[0-9]{6,15}", mobile);
    }
}
