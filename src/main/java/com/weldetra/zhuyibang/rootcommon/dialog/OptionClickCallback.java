package com.weldetra.zhuyibang.rootcommon.dialog;

/**
 * Clicks on the rows of an options dialog, in the order the dialog shows them; a caller
 * overrides only the rows it offers.
 */
public interface OptionClickCallback {
    default void onFirstOption() {
    }

    default void onSecondOption() {
    }

    default void onThirdOption() {
    }

    default void onFourthOption() {
    }

    default void onFileOption() {
    }

    default void onCancel() {
    }
}
