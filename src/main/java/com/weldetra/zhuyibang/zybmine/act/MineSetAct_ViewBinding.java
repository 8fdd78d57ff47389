/*
 * Finds MineSetAct's single frame layout by id and assigns it to the activity's field; unbind
 * clears that field.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MineSetAct_ViewBinding implements Unbinder {
    private MineSetAct target;

    public MineSetAct_ViewBinding(MineSetAct target, View source) {
        this.target = target;

        target.mFlAddressBookContent = Utils.findRequiredViewAsType(source, R.id.fl_address_book_content, "field 'mFlAddressBookContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MineSetAct target = this.target;
        // Throws on a second call because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlAddressBookContent = null;
    }
}
