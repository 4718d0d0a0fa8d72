/*
 * Completes a payment Task from the service reply. doExecute fails on a null response code and
 * reports every other response to HiAnalytics. On error code 0 it parses the JSON body into a
 * PayResp, whose retCode becomes the result's Status code. Any nonzero error code fails the task
 * with an ApiException built from the response's error code and reason, and the body is then never
 * parsed.
 */
package com.huawei.hms.support.api.pay.json;

import android.app.PendingIntent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayResp;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class PayTaskApiCall extends TaskApiCall<PayHmsClient, PayResult> {
    public PayTaskApiCall(String uri, String requestJson, String transactionId) {
        super(uri, requestJson, transactionId);
    }

    @Override
    protected void doExecute(PayHmsClient payHmsClient, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource<PayResult> taskCompletionSource) {
        if (responseErrorCode == null) {
            taskCompletionSource.setException(new ApiException(new Status(1)));
            return;
        }
        // This report runs before the error-code check, so successes and failures alike are
        // reported.
        HiAnalyticsClient.reportExit(payHmsClient.getContext(), getUri(), getTransactionId(), responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode());
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("PayTaskApiCall", "onResult, success");
            PayResp payResp = new PayResp();
            JsonUtil.jsonToEntity(body, payResp);
            PayResult payResult = new PayResult();
            Parcelable parcelable = responseErrorCode.getParcelable();
            PendingIntent pendingIntent;
            // A parcelable that is not a PendingIntent is replaced by null, so the Status gets
            // either a PendingIntent or null.
            if (parcelable instanceof PendingIntent) {
                pendingIntent = (PendingIntent) parcelable;
            } else {
                pendingIntent = null;
            }
            // The Status code is the body's retCode, not the response's error code (which is 0 on
            // this path), and the message is null.
            payResult.setStatus(new Status(payResp.retCode, null, pendingIntent));
            taskCompletionSource.setResult(payResult);
            return;
        }
        HMSLog.i("PayTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        taskCompletionSource.setException(new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
    }
}
