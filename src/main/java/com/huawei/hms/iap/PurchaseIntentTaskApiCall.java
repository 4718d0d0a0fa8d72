package com.huawei.hms.iap;

import android.app.PendingIntent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.g;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

/**
 * Turns the service reply into a PurchaseIntentResult, or fails the task with an IapApiException.
 */
public final class PurchaseIntentTaskApiCall extends TaskApiCall<c, PurchaseIntentResult> {
    public PurchaseIntentTaskApiCall(String paramString1, String paramString2, String paramString3) {
        super(paramString1, paramString2, paramString3);
    }

    /**
     * Unlike the environment check, the message here comes from the body's error message.
     */
    private static Status createStatus(ResponseErrorCode paramResponseErrorCode, g paramPurchaseIntentResp) {
        PendingIntent pendingIntent = null;
        if (paramResponseErrorCode.getParcelable() instanceof PendingIntent) {
            pendingIntent = (PendingIntent) paramResponseErrorCode.getParcelable();
        }
        return new Status(paramPurchaseIntentResp.getReturnCode(), paramPurchaseIntentResp.getErrMsg(), pendingIntent);
    }

    @Override
    public final int getMinApkVersion() {
        // Only the "iap.buyWithPrice" URI raises the minimum to 40002300. Every other URI keeps
        // the base requirement.
        if (("iap.buyWithPrice").equals(getUri())) {
            return 40002300;
        }
        return super.getMinApkVersion();
    }

    protected final void doExecute(c paramAnyClient, ResponseErrorCode paramResponseErrorCode, String paramString, TaskCompletionSource paramTaskCompletionSource) {
        c iapClient = (c) paramAnyClient;
        if (paramResponseErrorCode == null) {
            paramTaskCompletionSource.setException(new IapApiException(new Status(1)));
            return;
        }
        // Reporting happens before the body checks, so empty or failed replies are still reported.
        HiAnalyticsClient.reportExit((iapClient.getContext()), getUri(), getTransactionId(), paramResponseErrorCode.getStatusCode(), paramResponseErrorCode.getErrorCode(), 40002300);
        if (TextUtils.isEmpty(paramString)) {
            paramTaskCompletionSource.setException(new IapApiException(new Status(paramResponseErrorCode.getErrorCode(), paramResponseErrorCode.getErrorReason())));
            return;
        }
        g purchaseIntentResp = new g();
        JsonUtil.jsonToEntity(paramString, purchaseIntentResp);
        // On success, the return code, message, payment data and signature are copied exactly as
        // parsed from the body.
        if (paramResponseErrorCode.getErrorCode() == 0) {
            HMSLog.i("PurchaseIntentTaskApiCall", "onResult, success");
            PurchaseIntentResult purchaseIntentResult = new PurchaseIntentResult();
            purchaseIntentResult.setReturnCode(purchaseIntentResp.getReturnCode());
            purchaseIntentResult.setErrMsg(purchaseIntentResp.getErrMsg());
            purchaseIntentResult.setPaymentData(purchaseIntentResp.getPaymentData());
            purchaseIntentResult.setPaymentSignature(purchaseIntentResp.getPaymentSignature());
            purchaseIntentResult.setStatus(createStatus(paramResponseErrorCode, purchaseIntentResp));
            paramTaskCompletionSource.setResult(purchaseIntentResult);
            return;
        } else if (paramResponseErrorCode.getErrorCode() != 60050) {
            // Both 60055 and 60050 (the branch below) keep the body-derived status and
            // PendingIntent. All other codes carry only the reply's code and reason.
            if (paramResponseErrorCode.getErrorCode() == 60055) {
                HMSLog.i("PurchaseIntentTaskApiCall", "onResult, returnCode: " + paramResponseErrorCode.getErrorCode());
                paramTaskCompletionSource.setException(new IapApiException(createStatus(paramResponseErrorCode, purchaseIntentResp)));
                return;
            }
            HMSLog.i("PurchaseIntentTaskApiCall", "onResult, returnCode: " + paramResponseErrorCode.getErrorCode());
            paramTaskCompletionSource.setException(new IapApiException(new Status(paramResponseErrorCode.getErrorCode(), paramResponseErrorCode.getErrorReason())));
            return;
        }
        // This is reached only for 60050, when the else-if above is false.
        HMSLog.i("PurchaseIntentTaskApiCall", "onResult, returnCode: " + paramResponseErrorCode.getErrorCode());
        paramTaskCompletionSource.setException(new IapApiException(createStatus(paramResponseErrorCode, purchaseIntentResp)));
    }
}
