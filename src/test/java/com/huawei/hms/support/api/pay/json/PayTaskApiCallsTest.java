/*
 * Checks the wallet UI intent and payment calls through Replies, all with the body {"retCode":12}.
 * Wallet success needs a PendingIntent and reuses the header's statusCode and reason; payment
 * success takes its status code from retCode and succeeds with or without an intent. Failures are
 * checked only as ApiException, carrying the header's code and reason and never a resolution.
 */
package com.huawei.hms.support.api.pay.json;

import static com.huawei.hms.Replies.assertStatus;
import static com.huawei.hms.Replies.header;
import static com.huawei.hms.Replies.pendingIntent;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.Replies;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.pay.GetWalletUiIntentResult;
import com.huawei.hms.support.api.pay.PayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayTaskApiCallsTest {
    /**
     * Shared so that assertSame can match the resolution.
     */
    private final PendingIntent intent = pendingIntent();

    private final GetWalletUiIntentTaskApiCall wallet = new GetWalletUiIntentTaskApiCall("pay.getWalletUiIntent", "{}");

    private final PayTaskApiCall pay = new PayTaskApiCall("pay.pay", "{}", "tx3");

    private static <R> Task<R> respond(TaskApiCall<PayHmsClient, R> call, ResponseErrorCode header) {
        // Every reply has this body; only the payment call's status shows retCode 12.
        return Replies.respond(call, new PayHmsClient(RuntimeEnvironment.getApplication()), header, "{\"retCode\":12}");
    }

    private static Status failure(TaskApiCall<PayHmsClient, ?> call, ResponseErrorCode header) {
        // Accepts any ApiException, not a particular subclass.
        return Replies.failure(respond(call, header), ApiException.class);
    }

    @Test
    public void walletReplyBecomesResult() {
        // Header statusCode 5 with error code 0 still succeeds.
        Task<GetWalletUiIntentResult> task = respond(wallet, header(5, 0, "ok", intent));
        assertTrue(task.isSuccessful());
        assertSame(intent, task.getResult().getPendingIntent());
        // Code 5 and message "ok" come from the header, the resolution is its PendingIntent.
        assertStatus(task.getResult().getStatus(), 5, "ok", intent);
    }

    @Test
    public void walletFailures() {
        // A null header fails with status 1 and nothing else.
        assertStatus(failure(wallet, null), 1, null, null);
        // Error code 0 without a PendingIntent fails, keeping statusCode 5 and the reason.
        assertStatus(failure(wallet, header(5, 0, "no intent", null)), 5, "no intent", null);
        // A non-zero error code becomes the status code in place of statusCode 5, and the
        // PendingIntent is dropped.
        assertStatus(failure(wallet, header(5, 907135000, "failed", intent)), 907135000, "failed", null);
    }

    @Test
    public void payReplyBecomesResult() {
        Task<PayResult> task = respond(pay, header(0, 0, "ok", intent));
        assertTrue(task.isSuccessful());
        // Code 12 comes from the body's retCode, the message is null, and the resolution is the
        // header's PendingIntent.
        assertStatus(task.getResult().getStatus(), 12, null, intent);
        // Without a PendingIntent the payment still succeeds.
        assertStatus(respond(pay, header(0, 0, "ok", null)).getResult().getStatus(), 12, null, null);
    }

    @Test
    public void payFailures() {
        // A null header fails with status 1, as for every call.
        assertStatus(failure(pay, null), 1, null, null);
        // 30000 fails like any non-zero error code, with the reason as message and no resolution.
        assertStatus(failure(pay, header(0, 30000, "cancelled", intent)), 30000, "cancelled", null);
    }
}
