/*
 * Pins down, through Replies, how the environment check and purchase intent calls turn a header
 * and body into a task. Header code 0 yields a result whose Status mirrors the body; each non-zero
 * code picks whether the IapApiException's Status comes from the header or the body, and whether
 * the PendingIntent survives. The last test checks the minimum version chosen per URI.
 */
package com.huawei.hms.iap;

import static com.huawei.hms.Replies.assertStatus;
import static com.huawei.hms.Replies.header;
import static com.huawei.hms.Replies.pendingIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.Replies;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IapTaskApiCallsTest {
    /**
     * Body returnCode 60055 differs from every header code used, so each check shows which source
     * filled the status.
     */
    private static final String BODY = "{\"returnCode\":60055,\"errMsg\":\"signed\",\"paymentData\":\"order\",\"paymentSignature\":\"sig\"}";

    /**
     * Built once and shared, since assertStatus compares resolutions by identity.
     */
    private final PendingIntent intent = pendingIntent();

    /**
     * Built with two strings only; the test below expects getRequestJson to give "{}".
     */
    private final IsEnvReadyTaskApiCall envReady = new IsEnvReadyTaskApiCall("iap.isEnvReady", "tx1");

    private final PurchaseIntentTaskApiCall purchase = new PurchaseIntentTaskApiCall("iap.createPurchaseIntent", "{}", "tx2");

    /**
     * Wraps each reply in a fresh c client, so calls share no client state.
     */
    private static <R> Task<R> respond(TaskApiCall<c, R> call, ResponseErrorCode header, String body) {
        return Replies.respond(call, new c(RuntimeEnvironment.getApplication()), header, body);
    }

    private static Status failure(TaskApiCall<c, ?> call, ResponseErrorCode header, String body) {
        return Replies.failure(respond(call, header, body), IapApiException.class);
    }

    @Test
    public void envReadyReplyBecomesResult() {
        // Header error code 0 succeeds; returnCode 7 reaches both the result and its status.
        Task<IsEnvReadyResult> task = respond(envReady, header(0, 0, "ok", intent), "{\"returnCode\":7}");
        assertTrue(task.isSuccessful());
        assertEquals("{}", envReady.getRequestJson());
        assertEquals(7, task.getResult().getReturnCode());
        // The message is the empty string rather than the header's "ok", and the resolution is the
        // header's PendingIntent.
        assertStatus(task.getResult().getStatus(), 7, "", intent);
        // A malformed body is logged and parsed as nothing.
        assertEquals(0, respond(envReady, header(0, 0, "ok", intent), "{\"returnCode\":").getResult().getReturnCode());
    }

    @Test
    public void envReadyFailures() {
        // A null header fails with status 1 and neither message nor resolution.
        assertStatus(failure(envReady, null, "{}"), 1, null, null);
        // 60001 with an empty body keeps the header's code and reason but drops the PendingIntent.
        assertStatus(failure(envReady, header(0, 60001, "empty", intent), ""), 60001, "empty", null);
        // 60051 fails the same way, ignoring the body's returnCode 3.
        assertStatus(failure(envReady, header(0, 60051, "other", intent), "{\"returnCode\":3}"), 60051, "other", null);
        // Only 60050 keeps the PendingIntent, with an empty message, so a caller can resolve it.
        assertStatus(failure(envReady, header(0, 60050, "login", intent), "{\"returnCode\":60050}"), 60050, "", intent);
    }

    @Test
    public void purchaseReplyBecomesResult() {
        // Header code 0 succeeds even though the body's returnCode is 60055.
        Task<PurchaseIntentResult> task = respond(purchase, header(0, 0, "ok", intent), BODY);
        assertTrue(task.isSuccessful());
        PurchaseIntentResult result = task.getResult();
        assertEquals(60055, result.getReturnCode());
        assertEquals("signed", result.getErrMsg());
        assertEquals("order", result.getPaymentData());
        assertEquals("sig", result.getPaymentSignature());
        // The status takes the body's returnCode and errMsg, the resolution the header's
        // PendingIntent.
        assertStatus(result.getStatus(), 60055, "signed", intent);
    }

    @Test
    public void purchaseFailures() {
        // For the purchase call both 60050 and 60055 take code and message from the body and keep
        // the PendingIntent, ignoring the header's reason.
        assertStatus(failure(purchase, header(0, 60050, "login", intent), BODY), 60055, "signed", intent);
        assertStatus(failure(purchase, header(0, 60055, "sign", intent), BODY), 60055, "signed", intent);
        // 60051 behaves as in the environment check: header code and reason, no resolution.
        assertStatus(failure(purchase, header(0, 60051, "other", intent), BODY), 60051, "other", null);
        // 60001 fails from the header alone, so even a null body is allowed.
        assertStatus(failure(purchase, header(0, 60001, "empty", intent), null), 60001, "empty", null);
        assertStatus(failure(purchase, null, BODY), 1, null, null);
    }

    @Test
    public void onlyBuyWithPriceRaisesTheMinimumVersion() {
        // Only the iap.buyWithPrice URI gives 40002300; the createPurchaseIntent call stays below
        // it.
        assertEquals(40002300, new PurchaseIntentTaskApiCall("iap.buyWithPrice", "{}", "tx").getMinApkVersion());
        assertTrue(purchase.getMinApkVersion() < 40002300);
    }
}
