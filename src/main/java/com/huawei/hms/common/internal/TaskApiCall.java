/*
 * Describes one request and turns its reply into a task: callers hand the header, body and a
 * TaskCompletionSource to onResponse, which passes them unchanged to the subclass's doExecute.
 */
package com.huawei.hms.common.internal;

import com.huawei.hmf.tasks.TaskCompletionSource;

/**
 * One call to the service: its URI, request body and transaction id, and how its reply becomes a
 * task's result.
 */
public abstract class TaskApiCall<ClientT extends AnyClient, ResultT> {
    /**
     * Returned by getMinApkVersion unless a subclass overrides it; the tests expect the
     * iap.buyWithPrice purchase call to give 40002300.
     */
    private static final int BASE_MIN_APK_VERSION = 30000000;

    private final String uri;

    private final String requestJson;

    private final String transactionId;

    public TaskApiCall(String uri, String requestJson) {
        // A call built without a transaction id stores null.
        this(uri, requestJson, null);
    }

    public TaskApiCall(String uri, String requestJson, String transactionId) {
        this.uri = uri;
        this.requestJson = requestJson;
        this.transactionId = transactionId;
    }

    public String getUri() {
        return uri;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getMinApkVersion() {
        return BASE_MIN_APK_VERSION;
    }

    /**
     * Hands the service's reply header and body to this call, which completes the task with them.
     */
    public void onResponse(ClientT client, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource<ResultT> taskCompletionSource) {
        // Completing the source is left entirely to doExecute; the tests read the task straight
        // after this returns.
        doExecute(client, responseErrorCode, body, taskCompletionSource);
    }

    protected abstract void doExecute(ClientT client, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource<ResultT> taskCompletionSource);
}
