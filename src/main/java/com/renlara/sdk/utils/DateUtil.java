/*
 * Gives the current time as year-month-day text with a 24-hour clock.
 */
package com.renlara.sdk.utils;

import com.meltevia.integrate.util.DateTimeUtil;

import java.util.Date;

/**
 * 时间工具
 */
public class DateUtil {

    // 当前时间, 如 "2024-05-01 12:30:00"
    public static String getCurrentTimeFormat() {
        return DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }
}
