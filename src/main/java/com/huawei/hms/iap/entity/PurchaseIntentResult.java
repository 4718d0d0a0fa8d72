/*
 * Result of a purchase intent call, copied from reply body g; in the tests a successful reply also
 * makes returnCode and errMsg the Status's code and message, and the header's PendingIntent its
 * resolution.
 */
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Result;

/**
 * The result of a purchase intent call.
 */
public class PurchaseIntentResult extends Result {
    private int returnCode;

    private String errMsg;

    /**
     * Copied unchanged from the body; the tests expect "order" in, "order" out.
     */
    private String paymentData;

    /**
     * Copied as a string alongside paymentData, with no check made here.
     */
    private String paymentSignature;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public String getPaymentSignature() {
        return paymentSignature;
    }

    public void setPaymentSignature(String paymentSignature) {
        this.paymentSignature = paymentSignature;
    }
}
