/*
 * Holds a code, message and resolution that never change after construction; the shorter
 * constructors pass null for the missing message and resolution. The tests compare the resolution
 * by identity, so it must be the very PendingIntent handed in.
 */
package com.huawei.hms.support.api.client;

import android.app.PendingIntent;

/**
 * A call's status code and message, with the PendingIntent that can resolve it, if any.
 */
public class Status {
    private final int statusCode;

    private final String statusMessage;

    private final PendingIntent resolution;

    /**
     * Message and resolution both null.
     */
    public Status(int statusCode) {
        this(statusCode, null);
    }

    /**
     * Resolution null.
     */
    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
