/*
 * Turns the reply to an environment-readiness request into the outcome of a Task. doExecute checks
 * the response code, reports the exit to HiAnalytics, parses the JSON body into a b instance, and
 * then either completes the task with an IsEnvReadyResult or fails it with an IapApiException. The
 * request body is whatever JsonUtil.createJsonString produces for null. createStatus serves both
 * the success path and the 60050 path, so both carry the body's return code and any PendingIntent.
 */
package com.huawei.hms.iap;

import android.app.PendingIntent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.b;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public final class IsEnvReadyTaskApiCall extends TaskApiCall<c, IsEnvReadyResult> {
    public IsEnvReadyTaskApiCall(String uri, String transactionId) {
        super(uri, JsonUtil.createJsonString(null), transactionId);
    }

    /**
     * Builds a Status whose code comes from the parsed body, not from the response code. The
     * response's parcelable is attached only when it is a PendingIntent; any other parcelable is
     * dropped and the intent stays null.
     */
    private static Status createStatus(ResponseErrorCode responseErrorCode, b isEnvReadyResp) {
        PendingIntent pendingIntent = null;
        if (responseErrorCode.getParcelable() instanceof PendingIntent) {
            pendingIntent = (PendingIntent) responseErrorCode.getParcelable();
        }
        return new Status(isEnvReadyResp.getReturnCode(), "", pendingIntent);
    }

    protected final void doExecute(c iapClient, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource<IsEnvReadyResult> taskCompletionSource) {
        // A null response code is handled first so the later calls on it cannot throw; the task
        // fails with the fixed Status code 1.
        if (responseErrorCode == null) {
            taskCompletionSource.setException(new IapApiException(new Status(1)));
            return;
        }
        // Reporting comes before the body check, so every non-null response is reported, including
        // one that then fails for an empty body.
        HiAnalyticsClient.reportExit(iapClient.getContext(), getUri(), getTransactionId(), responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(), 40002300);
        // With no body there is nothing to parse, so the failure carries the response's own error
        // code and reason.
        if (TextUtils.isEmpty(body)) {
            taskCompletionSource.setException(new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        b isEnvReadyResp = new b();
        JsonUtil.jsonToEntity(body, isEnvReadyResp);
        // On error code 0 the result's return code is copied from the body, so it can differ from
        // the response's error code.
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("IsEnvReadyTaskApiCall", "onResult, success");
            IsEnvReadyResult isEnvReadyResult = new IsEnvReadyResult();
            isEnvReadyResult.setReturnCode(isEnvReadyResp.getReturnCode());
            isEnvReadyResult.setStatus(createStatus(responseErrorCode, isEnvReadyResp));
            taskCompletionSource.setResult(isEnvReadyResult);
            return;
        }
        // For 60050 the failure keeps the body's return code and the PendingIntent. Every other
        // nonzero code falls through to a status built from the response code and reason.
        if (responseErrorCode.getErrorCode() == 60050) {
            taskCompletionSource.setException(new IapApiException(createStatus(responseErrorCode, isEnvReadyResp)));
            return;
        }
        HMSLog.i("IsEnvReadyTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        taskCompletionSource.setException(new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
    }
}
