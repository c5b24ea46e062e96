package com.renlara.sdk.data.tools;

import com.meltevia.integrate.util.DateUtil2;

public class DateUtil {
    // 时区, 如 "GMT+8"
    public static String getTz() {
        return DateUtil2.getGmtOffset();
    }
}
