/*
 * Public field matched by name; a missing retCode key leaves 0.
 */
package com.huawei.hms.support.api.entity.pay;

/**
 * The payment call's reply body, filled by JsonUtil from its JSON keys.
 */
public class PayResp {
    public int retCode;
}
