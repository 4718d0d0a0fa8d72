/*
 * Shared test helpers for the in-app purchase and payment tests: header builds a ResponseErrorCode
 * the way a reply does, through JsonUtil, and respond runs a call's onResponse against a fresh
 * TaskCompletionSource and returns its task. failure and assertStatus then unpack and check the
 * Status inside a failed task. A test builds a header first, responds with it, then checks either
 * the result's status or the failure's.
 */
package com.huawei.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.JsonUtil;

import org.robolectric.RuntimeEnvironment;

/**
 * Hands calls their replies as a caller does, and checks what comes back.
 */
public final class Replies {
    private Replies() {
    }

    public static ResponseErrorCode header(int statusCode, int errorCode, String errorReason, Parcelable parcelable) {
        ResponseErrorCode header = new ResponseErrorCode();
        // The reason goes into the JSON unescaped, so it must contain no quote or backslash, or
        // parsing fails and every field stays at its default.
        JsonUtil.jsonToEntity("{\"statusCode\":" + statusCode + ",\"errorCode\":" + errorCode + ",\"errorReason\":\"" + errorReason + "\"}", header);
        // Set after parsing, since the Parcelable has no JSON form; null is allowed and means no
        // PendingIntent.
        header.setParcelable(parcelable);
        return header;
    }

    public static PendingIntent pendingIntent() {
        // Each call makes a new PendingIntent for the Robolectric application; tests keep one in a
        // field, since statuses are compared by identity.
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
    }

    public static <C extends AnyClient, R> Task<R> respond(TaskApiCall<C, R> call, C client, ResponseErrorCode header, String body) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        // The task is returned as it stands, so a result is only there if doExecute completed the
        // source during onResponse.
        call.onResponse(client, header, body, source);
        return source.getTask();
    }

    public static Status failure(Task<?> task, Class<? extends ApiException> type) {
        // The type is checked before the cast, so a successful task, with a null exception, fails
        // the assertion instead of throwing.
        assertTrue(type.isInstance(task.getException()));
        return ((ApiException) task.getException()).getStatus();
    }

    public static void assertStatus(Status status, int code, String message, PendingIntent resolution) {
        assertEquals(code, status.getStatusCode());
        assertEquals(message, status.getStatusMessage());
        // Requires the very PendingIntent given, not merely an equal one.
        assertSame(resolution, status.getResolution());
    }
}
