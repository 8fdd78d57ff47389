package com.weldetra.zhuyibang.rootcommon.dialog;

/**
 * The local-file options dialog (DialogShowUtils.showFileAlertButtomDialog): rename is its
 * first row, share the second and delete the third.
 */
public interface ShareCallBack extends OptionClickCallback {
    void rename();

    void share();

    void delete();

    @Override
    default void onFirstOption() {
        rename();
    }

    @Override
    default void onSecondOption() {
        share();
    }

    @Override
    default void onThirdOption() {
        delete();
    }
}
