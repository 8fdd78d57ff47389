package com.huawei.hmf.tasks;

/** Stand-in for HMS Core's task API: told when a task has ended, well or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
