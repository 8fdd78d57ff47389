/*
 * Finds the content frame in the inflated layout and stores it in AddressBookUserListAct's field;
 * unbind clears that field and throws if called twice.
 */
package com.weldetra.zhuyibang.addressbook.act;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AddressBookUserListAct_ViewBinding implements Unbinder {
    private AddressBookUserListAct target;

    public AddressBookUserListAct_ViewBinding(AddressBookUserListAct target, View source) {
        this.target = target;

        target.mFlAddressBookContent = Utils.findRequiredViewAsType(source, R.id.fl_address_book_content, "field 'mFlAddressBookContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AddressBookUserListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlAddressBookContent = null;
    }
}
