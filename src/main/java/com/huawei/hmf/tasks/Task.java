/*
 * Holds one call's outcome; TaskCompletionSource writes these package-private fields, and
 * isSuccessful is true only once complete with no exception.
 */
package com.huawei.hmf.tasks;

/**
 * The outcome of a call: a result, or the exception it failed with.
 */
public class Task<TResult> {
    boolean complete;

    TResult result;

    Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
