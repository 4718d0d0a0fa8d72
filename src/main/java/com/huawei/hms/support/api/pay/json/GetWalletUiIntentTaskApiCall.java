/*
 * Completes a Task that asks for a wallet UI PendingIntent. doExecute fails on a null response
 * code. On error code 0 it succeeds only if the response carries a PendingIntent, and it puts that
 * intent both in the result's Status and in the result itself. The constructor passes no
 * transaction id, and nothing is reported to HiAnalytics.
 */
package com.huawei.hms.support.api.pay.json;

import android.app.PendingIntent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.WalletIntentResp;
import com.huawei.hms.support.api.pay.GetWalletUiIntentResult;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class GetWalletUiIntentTaskApiCall extends TaskApiCall<PayHmsClient, GetWalletUiIntentResult> {
    public GetWalletUiIntentTaskApiCall(String uri, String requestJson) {
        super(uri, requestJson);
    }

    @Override
    protected void doExecute(PayHmsClient payHmsClient, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource<GetWalletUiIntentResult> taskCompletionSource) {
        // A null response fails at once with the fixed Status code 1.
        if (responseErrorCode == null) {
            taskCompletionSource.setException(new ApiException(new Status(1)));
            return;
        }
        // The body is read only on success. Error paths never look at it.
        if (responseErrorCode.getErrorCode() == 0) {
            HMSLog.i("GetWalletUiIntentTaskApiCall", "onResult, success");
            WalletIntentResp walletIntentResp = new WalletIntentResp();
            JsonUtil.jsonToEntity(body, walletIntentResp);
            GetWalletUiIntentResult getWalletUiIntentResult = new GetWalletUiIntentResult();
            Parcelable parcelable = responseErrorCode.getParcelable();
            // The Status uses the response's status code, not its error code, and both the Status
            // and the result hold the same PendingIntent.
            if (parcelable instanceof PendingIntent) {
                getWalletUiIntentResult.setStatus(new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason(), (PendingIntent) parcelable));
                getWalletUiIntentResult.setPendingIntent((PendingIntent) parcelable);
                taskCompletionSource.setResult(getWalletUiIntentResult);
                return;
            }
            // A success reply without a PendingIntent is still turned into a failure, carrying the
            // status code and reason.
            taskCompletionSource.setException(new ApiException(new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason())));
            return;
        }
        // Any nonzero error code fails with that error code and the response's reason.
        HMSLog.i("GetWalletUiIntentTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
        taskCompletionSource.setException(new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
    }
}
