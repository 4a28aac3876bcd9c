/*
 * Reads the system clock either as whole seconds in a string, truncated (12999 ms gives "12"), or
 * as raw milliseconds.
 */
package com.template.common.utils;

public class TimeExchange {
    /**
     * 当前时间戳（秒）
     */
    public static String DateNowTimeStamo() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 当前时间（毫秒）
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }
}
