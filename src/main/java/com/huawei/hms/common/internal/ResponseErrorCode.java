/*
 * Holds a reply's header; statusCode, errorCode and errorReason have no setters, so only
 * JsonUtil's reflection fills them, and each stays 0 or null when its key is absent.
 */
package com.huawei.hms.common.internal;

import android.os.Parcelable;

/**
 * The reply's header. JsonUtil fills its fields from the header's JSON; the PendingIntent that
 * comes beside it is set apart.
 */
public class ResponseErrorCode {
    private int statusCode;

    private int errorCode;

    private String errorReason;

    /**
     * Has no JSON form, so it is set separately through setParcelable after parsing.
     */
    private Parcelable parcelable;

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public Parcelable getParcelable() {
        return parcelable;
    }

    public void setParcelable(Parcelable parcelable) {
        this.parcelable = parcelable;
    }
}
