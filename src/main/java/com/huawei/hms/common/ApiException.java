/*
 * Carries the Status a call failed with, so a task's exception keeps its code, message and
 * resolution.
 */
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

/**
 * A failed call, with the status it failed with.
 */
public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
