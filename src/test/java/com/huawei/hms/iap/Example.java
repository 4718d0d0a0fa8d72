/*
 * Shows a caller's part in a purchase intent reply: purchase builds a header whose status code is
 * 0, parses it with JsonUtil, attaches a PendingIntent and hands everything to
 * PurchaseIntentTaskApiCall's onResponse on a c client. run reads a successful result, then the
 * Status of a failed one, printing both.
 */
package com.huawei.hms.iap;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A caller's part in a purchase intent call; `mvn -B test -Dtest=Example` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // Header error code 0 with a full body; getResult is read directly, expecting success.
        Task<PurchaseIntentResult> task = purchase(0, "{\"returnCode\":0,\"errMsg\":\"success\",\"paymentData\":\"order-42\",\"paymentSignature\":\"c2ln\"}");
        PurchaseIntentResult result = task.getResult();
        System.out.println("returnCode: " + result.getReturnCode() + ", errMsg: " + result.getErrMsg() + ", paymentData: "
                + result.getPaymentData() + ", paymentSignature: " + result.getPaymentSignature());

        // The cast assumes failure with an IapApiException; per the purchase tests, a 60050 header
        // takes the code and message from the body and keeps the PendingIntent.
        Status status = ((IapApiException) purchase(60050, "{\"returnCode\":60050,\"errMsg\":\"log in first\"}").getException()).getStatus();
        System.out.println("failed: " + status.getStatusCode() + ", " + status.getStatusMessage() + ", " + status.getResolution());
    }

    private static Task<PurchaseIntentResult> purchase(int errorCode, String body) {
        Context context = RuntimeEnvironment.getApplication();
        ResponseErrorCode header = new ResponseErrorCode();
        // Only errorCode varies; statusCode is always 0 and the reason always "reply".
        JsonUtil.jsonToEntity("{\"statusCode\":0,\"errorCode\":" + errorCode + ",\"errorReason\":\"reply\"}", header);
        // Built on the same Context that the c client below receives.
        header.setParcelable(PendingIntent.getActivity(context, 0, new Intent("pay"), PendingIntent.FLAG_IMMUTABLE));
        TaskCompletionSource<PurchaseIntentResult> source = new TaskCompletionSource<>();
        // Completed within onResponse, so the source's task is returned straight away.
        new PurchaseIntentTaskApiCall("iap.createPurchaseIntent", "{\"productId\":\"gems\"}", "tx-1").onResponse(new c(context), header, body, source);
        return source.getTask();
    }
}
