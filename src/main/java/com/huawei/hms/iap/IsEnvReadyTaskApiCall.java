package com.huawei.hms.iap;

import android.app.PendingIntent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.b;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

/**
 * Turns the service reply into an IsEnvReadyResult, or fails the task with an IapApiException.
 */
public final class IsEnvReadyTaskApiCall extends TaskApiCall<c, IsEnvReadyResult> {
    public IsEnvReadyTaskApiCall(String paramString1, String paramString2) {
        // The request body is JsonUtil's encoding of null, so this call sends no parameters of its
        // own.
        super(paramString1, JsonUtil.createJsonString(null), paramString2);
    }

    /**
     * The status code comes from the parsed body's return code, not the reply's error code. The
     * message is always empty, and a PendingIntent is attached only when the reply's parcelable is
     * one.
     */
    private static Status createStatus(ResponseErrorCode paramResponseErrorCode, b paramIsEnvReadyResp) {
        PendingIntent pendingIntent = null;
        if (paramResponseErrorCode.getParcelable() instanceof PendingIntent) {
            pendingIntent = (PendingIntent) paramResponseErrorCode.getParcelable();
        }
        return new Status(paramIsEnvReadyResp.getReturnCode(), "", pendingIntent);
    }

    protected final void doExecute(c paramAnyClient, ResponseErrorCode paramResponseErrorCode, String paramString, TaskCompletionSource paramTaskCompletionSource) {
        c iapClient = (c) paramAnyClient;
        // A null reply fails with status code 1 before anything is reported or parsed.
        if (paramResponseErrorCode == null) {
            paramTaskCompletionSource.setException(new IapApiException(new Status(1)));
            return;
        }
        HiAnalyticsClient.reportExit((iapClient.getContext()), getUri(), getTransactionId(), paramResponseErrorCode.getStatusCode(), paramResponseErrorCode.getErrorCode(), 40002300);
        // An empty body fails with the reply's error code and reason, since there is nothing to
        // parse.
        if (TextUtils.isEmpty(paramString)) {
            paramTaskCompletionSource.setException(new IapApiException(new Status(paramResponseErrorCode.getErrorCode(), paramResponseErrorCode.getErrorReason())));
            return;
        }
        b isEnvReadyResp = new b();
        JsonUtil.jsonToEntity(paramString, isEnvReadyResp);
        IsEnvReadyResult isEnvReadyResult;
        if (paramResponseErrorCode.getErrorCode() == 0) {
            HMSLog.i("IsEnvReadyTaskApiCall", "onResult, success");
            isEnvReadyResult = new IsEnvReadyResult();
            isEnvReadyResult.setReturnCode(isEnvReadyResp.getReturnCode());
            isEnvReadyResult.setStatus(createStatus(paramResponseErrorCode, isEnvReadyResp));
            paramTaskCompletionSource.setResult(isEnvReadyResult);
            return;
        }
        // Only 60050 keeps the body-derived status with its PendingIntent. Other nonzero codes
        // carry just the reply's code and reason.
        if (paramResponseErrorCode.getErrorCode() == 60050) {
            paramTaskCompletionSource.setException(new IapApiException(createStatus(paramResponseErrorCode, isEnvReadyResp)));
            return;
        }
        HMSLog.i("IsEnvReadyTaskApiCall", "onResult, returnCode: " + paramResponseErrorCode.getErrorCode());
        paramTaskCompletionSource.setException(new IapApiException(new Status(paramResponseErrorCode.getErrorCode(), paramResponseErrorCode.getErrorReason())));
    }
}
