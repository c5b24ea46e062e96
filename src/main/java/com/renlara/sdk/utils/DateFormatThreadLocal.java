/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, because one instance must not be shared
 * across threads.
 */
package com.renlara.sdk.utils;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
