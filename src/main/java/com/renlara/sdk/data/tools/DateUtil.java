/*
 * Gives the device's time-zone offset label from DateTimeUtil.
 */
package com.renlara.sdk.data.tools;

import com.meltevia.integrate.util.DateTimeUtil;

public class DateUtil {
    // 时区, 如 "GMT+8"
    public static String getTz() {
        return DateTimeUtil.getGmtOffset();
    }
}
