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

/**
 * Wraps a wallet UI PendingIntent in a GetWalletUiIntentResult. Unlike the other calls here, it
 * reports nothing to analytics.
 */
public class GetWalletUiIntentTaskApiCall extends TaskApiCall<PayHmsClient, GetWalletUiIntentResult> {
    public GetWalletUiIntentTaskApiCall(String paramString1, String paramString2) {
        super(paramString1, paramString2);
    }

    @Override
    protected void doExecute(PayHmsClient paramHuaweiApi, ResponseErrorCode paramResponseErrorCode, String paramString, TaskCompletionSource<GetWalletUiIntentResult> paramTaskCompletionSource) {
        // A null reply fails with status code 1.
        if (paramResponseErrorCode == null) {
            paramTaskCompletionSource.setException(new ApiException(new Status(1)));
            return;
        }
        GetWalletUiIntentResult getWalletUiIntentResult;
        // The body is read only on success. Error paths never look at paramString.
        if (paramResponseErrorCode.getErrorCode() == 0) {
            HMSLog.i("GetWalletUiIntentTaskApiCall", "onResult, success");
            WalletIntentResp walletIntentResp = new WalletIntentResp();
            JsonUtil.jsonToEntity(paramString, walletIntentResp);
            getWalletUiIntentResult = new GetWalletUiIntentResult();
            // Success needs a PendingIntent. The status uses the reply's status code, not its
            // error code.
            Parcelable parcelable = paramResponseErrorCode.getParcelable();
            if (parcelable instanceof PendingIntent) {
                getWalletUiIntentResult.setStatus(new Status(paramResponseErrorCode.getStatusCode(), paramResponseErrorCode.getErrorReason(), (PendingIntent) parcelable));
                getWalletUiIntentResult.setPendingIntent((PendingIntent) parcelable);
                paramTaskCompletionSource.setResult(getWalletUiIntentResult);
                return;
            }
            // An error code of 0 without a PendingIntent still fails the task, using the status
            // code and reason.
            Status status = new Status(paramResponseErrorCode.getStatusCode(), paramResponseErrorCode.getErrorReason());
            paramTaskCompletionSource.setException(new ApiException(status));
            return;
        }
        HMSLog.i("GetWalletUiIntentTaskApiCall", "onResult, returnCode: " + paramResponseErrorCode.getErrorCode());
        paramTaskCompletionSource.setException(new ApiException(new Status(paramResponseErrorCode.getErrorCode(), paramResponseErrorCode.getErrorReason())));
    }
}
