/*
 * Completes one Task by writing its fields directly; setResult leaves any earlier exception in
 * place, so a task given both is never successful.
 */
package com.huawei.hmf.tasks;

/**
 * Completes its task with a result or an exception.
 */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public void setResult(TResult result) {
        task.result = result;
        task.complete = true;
    }

    public void setException(Exception exception) {
        task.exception = exception;
        task.complete = true;
    }

    public Task<TResult> getTask() {
        return task;
    }
}
