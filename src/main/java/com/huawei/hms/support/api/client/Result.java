/*
 * Base of every call result; the status stays null until setStatus is called.
 */
package com.huawei.hms.support.api.client;

/**
 * The base of every call's result: the status it came with.
 */
public abstract class Result {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
