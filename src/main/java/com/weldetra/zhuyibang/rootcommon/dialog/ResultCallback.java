package com.weldetra.zhuyibang.rootcommon.dialog;

/**
 * <pre>
 * 描述：结果回调
 * </pre>
 */
@SuppressWarnings("AlibabaAbstractMethodOrInterfaceMethodMustUseJavadoc")
public interface ResultCallback extends BaseCallback {
    /**
     * Implementers get onLoad, onResult with the raw string, and onFinish inherited from
     * BaseCallback.
     */
    void onLoad();
    void onResult(String result);
}
