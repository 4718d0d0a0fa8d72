/*
 * Holds the Context for payment calls; the payment tests build a fresh one from the Robolectric
 * application for each reply.
 */
package com.huawei.hms.support.api.pay.json;

import android.content.Context;

import com.huawei.hms.common.internal.AnyClient;

/**
 * The client the payment calls run on.
 */
public class PayHmsClient implements AnyClient {
    private final Context context;

    public PayHmsClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
