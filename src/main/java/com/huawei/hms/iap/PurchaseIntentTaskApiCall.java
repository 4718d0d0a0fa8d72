/*
 * Completes a purchase-intent Task from the service reply. doExecute checks the response code,
 * reports the exit to HiAnalytics, parses the JSON body into a g instance, and then either sets a
 * PurchaseIntentResult or fails the task with an IapApiException. getMinApkVersion raises the
 * required version only for the iap.buyWithPrice URI. createStatus serves the success path and the
 * 60050 and 60055 error paths. Those outcomes therefore carry the body's return code, error
 * message and any PendingIntent, while other errors carry only the response code and reason.
 */
package com.huawei.hms.iap;

import android.app.PendingIntent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.g;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public final class PurchaseIntentTaskApiCall extends TaskApiCall<c, PurchaseIntentResult> {
    public PurchaseIntentTaskApiCall(String uri, String requestJson, String transactionId) {
        super(uri, requestJson, transactionId);
    }

    /**
     * The message comes from the parsed body's error message, and a parcelable that is not a
     * PendingIntent yields a null intent.
     */
    private static Status createStatus(ResponseErrorCode responseErrorCode, g purchaseIntentResp) {
        PendingIntent pendingIntent = null;
        if (responseErrorCode.getParcelable() instanceof PendingIntent) {
            pendingIntent = (PendingIntent) responseErrorCode.getParcelable();
        }
        return new Status(purchaseIntentResp.getReturnCode(), purchaseIntentResp.getErrMsg(), pendingIntent);
    }

    @Override
    public final int getMinApkVersion() {
        // Only the iap.buyWithPrice URI gets the fixed minimum 40002300. Any other URI, including
        // null, keeps the inherited minimum, because equals is called on the literal.
        if ("iap.buyWithPrice".equals(getUri())) {
            return 40002300;
        }
        return super.getMinApkVersion();
    }

    protected final void doExecute(c iapClient, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource<PurchaseIntentResult> taskCompletionSource) {
        // A null response fails at once with Status code 1, before anything is reported or parsed.
        if (responseErrorCode == null) {
            taskCompletionSource.setException(new IapApiException(new Status(1)));
            return;
        }
        // This report is made for every non-null response, including one whose body then turns out
        // to be empty.
        HiAnalyticsClient.reportExit(iapClient.getContext(), getUri(), getTransactionId(), responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(), 40002300);
        // A null or empty body fails with the response's error code and reason, since there is
        // nothing to parse.
        if (TextUtils.isEmpty(body)) {
            taskCompletionSource.setException(new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        g purchaseIntentResp = new g();
        JsonUtil.jsonToEntity(body, purchaseIntentResp);
        // On success, the return code, error message, payment data and signature are all copied
        // from the parsed body into the result.
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("PurchaseIntentTaskApiCall", "onResult, success");
            PurchaseIntentResult purchaseIntentResult = new PurchaseIntentResult();
            purchaseIntentResult.setReturnCode(purchaseIntentResp.getReturnCode());
            purchaseIntentResult.setErrMsg(purchaseIntentResp.getErrMsg());
            purchaseIntentResult.setPaymentData(purchaseIntentResp.getPaymentData());
            purchaseIntentResult.setPaymentSignature(purchaseIntentResp.getPaymentSignature());
            purchaseIntentResult.setStatus(createStatus(responseErrorCode, purchaseIntentResp));
            taskCompletionSource.setResult(purchaseIntentResult);
            return;
        } else if (responseErrorCode.getErrorCode() != 60050) {
            if (responseErrorCode.getErrorCode() == 60055) {
                HMSLog.i("PurchaseIntentTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
                taskCompletionSource.setException(new IapApiException(createStatus(responseErrorCode, purchaseIntentResp)));
                return;
            }
            HMSLog.i("PurchaseIntentTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            taskCompletionSource.setException(new IapApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        // Reached only for error code 60050.
        HMSLog.i("PurchaseIntentTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        taskCompletionSource.setException(new IapApiException(createStatus(responseErrorCode, purchaseIntentResp)));
    }
}
