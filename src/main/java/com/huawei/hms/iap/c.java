/*
 * Carries the Context for in-app purchase calls; the tests wrap the Robolectric application in one
 * per reply.
 */
package com.huawei.hms.iap;

import android.content.Context;

import com.huawei.hms.common.internal.AnyClient;

/**
 * The client the in-app purchase calls run on.
 */
public class c implements AnyClient {
    private final Context context;

    public c(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
