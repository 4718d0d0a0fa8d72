/*
 * Result of the environment check; the tests expect returnCode copied from the reply body and the
 * status code to equal it.
 */
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Result;

/**
 * The result of the environment check.
 */
public class IsEnvReadyResult extends Result {
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
}
