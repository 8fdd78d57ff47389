/*
 * Binds the one FrameLayout field of EditAddressBookUserInfoAct and clears it on unbind; a second
 * unbind throws IllegalStateException, because a null target marks the binding as cleared.
 */
package com.weldetra.zhuyibang.addressbook.act;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class EditAddressBookUserInfoAct_ViewBinding implements Unbinder {
  private EditAddressBookUserInfoAct target;

  public EditAddressBookUserInfoAct_ViewBinding(EditAddressBookUserInfoAct target, View source) {
    this.target = target;

    // Throws if the content view lacks this id or it is not a FrameLayout.
    target.mFlAddressBookContent = Utils.findRequiredViewAsType(source, R.id.fl_address_book_content, "field 'mFlAddressBookContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditAddressBookUserInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAddressBookContent = null;

  }
}
