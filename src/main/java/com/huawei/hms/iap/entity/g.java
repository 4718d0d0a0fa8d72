/*
 * No setters exist, so only JsonUtil's reflection fills these; returnCode is read as an int and
 * the rest as strings, and absent keys leave 0 or null.
 */
package com.huawei.hms.iap.entity;

/**
 * The purchase intent call's reply body, filled by JsonUtil from its JSON keys.
 */
public class g {
    private int returnCode;

    private String errMsg;

    private String paymentData;

    private String paymentSignature;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentSignature() {
        return paymentSignature;
    }
}
