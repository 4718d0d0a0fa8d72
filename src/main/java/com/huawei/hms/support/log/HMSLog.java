/*
 * Static wrappers over android.util.Log's info and error levels; the private constructor stops
 * instances being made.
 */
package com.huawei.hms.support.log;

import android.util.Log;

/**
 * Writes the library's log lines to Android's log.
 */
public final class HMSLog {
    private HMSLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
