/*
 * Stand-in for the analytics service, which is not rebuilt here: each reported exit, with all its
 * values, goes to the log through HMSLog.
 */
package com.huawei.hms.support.hianalytics;

import android.content.Context;

import com.huawei.hms.support.log.HMSLog;

public final class HiAnalyticsClient {
    private static final String TAG = "HiAnalyticsClient";

    private HiAnalyticsClient() {
    }

    public static void reportExit(Context context, String uri, String transactionId, int statusCode, int errorCode) {
        HMSLog.i(TAG, exit(uri, transactionId, statusCode, errorCode));
    }

    public static void reportExit(Context context, String uri, String transactionId, int statusCode, int errorCode, int apkVersion) {
        HMSLog.i(TAG, exit(uri, transactionId, statusCode, errorCode) + ", apkVersion: " + apkVersion);
    }

    private static String exit(String uri, String transactionId, int statusCode, int errorCode) {
        return "reportExit uri: " + uri + ", transactionId: " + transactionId + ", statusCode: " + statusCode + ", errorCode: " + errorCode;
    }
}
