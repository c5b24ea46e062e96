/*
 * Formats dates with a given pattern and renders the device's current time-zone offset as a GMT
 * label.
 */
package com.meltevia.integrate.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public final class DateTimeUtil {
    /**
     * 根据日期和格式，格式化日期
     *
     * @param date    日期
     * @param pattern 日期格式
     * @return 返回格式化后的日期
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 获得默认时区的GMT偏移时间
     */
    public static String getGmtOffset() {
        TimeZone tz = TimeZone.getDefault();
        int datOffset = tz.getOffset(System.currentTimeMillis());
        // Integer division keeps only whole hours: +5:30 (19800000 ms) becomes 5, and -3:30
        // becomes -3.
        datOffset /= 1000 * 60 * 60;
        // Negative values already carry a minus sign, so only zero and positive values get a plus,
        // e.g. GMT+0 or GMT-3.
        return datOffset >= 0 ? "GMT+" + datOffset : "GMT" + datOffset;
    }
}
