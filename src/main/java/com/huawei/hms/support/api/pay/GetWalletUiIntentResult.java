/*
 * Carries the header's PendingIntent; the tests expect the very object sent with the header, and a
 * status reusing the header's statusCode and errorReason.
 */
package com.huawei.hms.support.api.pay;

import android.app.PendingIntent;

import com.huawei.hms.support.api.client.Result;

/**
 * The result of a wallet UI intent call: the PendingIntent that opens the wallet.
 */
public class GetWalletUiIntentResult extends Result {
    private PendingIntent pendingIntent;

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
