package com.weldetra.zhuyibang.rootcommon.dialog;

/**
 * <pre>
 * 描述：结果回调
 * </pre>
 */
@SuppressWarnings("AlibabaAbstractMethodOrInterfaceMethodMustUseJavadoc")
public interface ResultCallback extends BaseCallback {
    /**
     * onLoad (also run on cancel), onResult with the entered text, and onFinish inherited from
     * BaseCallback.
     */
    default void onLoad() {
    }

    /**
     * The cancel button of the edit dialog: the same step as onLoad.
     */
    default void onCancel() {
        onLoad();
    }

    void onResult(String result);
}
