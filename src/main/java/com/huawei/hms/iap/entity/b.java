/*
 * No setter exists, so only JsonUtil sets returnCode, which stays 0 when the key is missing.
 */
package com.huawei.hms.iap.entity;

/**
 * The environment check's reply body, filled by JsonUtil from its JSON keys.
 */
public class b {
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }
}
