/*
 * Abstract callback that subclasses implement to react when the text of a given EditText changes.
 */
package com.weldetra.zhuyibang.imutil.interfaces;

import android.widget.EditText;

public abstract class EditTextChangeHandler {
    public EditTextChangeHandler() {
    }

    public abstract void onTextChanged(EditText editText, CharSequence text, int start, int before, int count);
}
