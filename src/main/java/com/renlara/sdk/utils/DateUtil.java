package com.renlara.sdk.utils;

import com.meltevia.integrate.util.DateUtil2;

import java.util.Date;

/**
 * 时间工具
 */
public class DateUtil {

    // 当前时间, 如 "2024-05-01 12:30:00"
    public static String getCurrentTimeFormat() {
        return DateUtil2.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }
}
