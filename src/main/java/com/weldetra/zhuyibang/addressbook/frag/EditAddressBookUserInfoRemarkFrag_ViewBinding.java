/*
 * Binds the views of an inflated layout into the fields of an EditAddressBookUserInfoRemarkFrag
 * and routes the two title-bar buttons' clicks to its onViewClicked method. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the target. unbind
 * reverses this: it clears the fields and removes both click listeners. The pair is meant to run
 * once each, because a second unbind finds the target already cleared and throws.
 */
package com.weldetra.zhuyibang.addressbook.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class EditAddressBookUserInfoRemarkFrag_ViewBinding implements Unbinder {
  private EditAddressBookUserInfoRemarkFrag target;

  /**
   * The clickable view is also kept here so that unbind can detach its listener after the target's
   * field has been nulled.
   */
  private View viewIvBtnTitleBarLeft;

  private View viewTvBtnTitleBarRight;

  public EditAddressBookUserInfoRemarkFrag_ViewBinding(final EditAddressBookUserInfoRemarkFrag target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message uses this description to name
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewIvBtnTitleBarLeft = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-arms. Both title-bar
    // buttons call the same onViewClicked, so the target must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTvBtnTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mEtUserNickName = Utils.findRequiredViewAsType(source, R.id.et_user_nick_name, "field 'mEtUserNickName'", EditText.class);
    target.mTvCharCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_char_current_count, "field 'mTvCharCurrentCount'", TextView.class);
    target.mEtUserDescribleMethods = Utils.findRequiredViewAsType(source, R.id.et_user_describle_methods, "field 'mEtUserDescribleMethods'", EditText.class);
  }

  @Override
  public void unbind() {
    EditAddressBookUserInfoRemarkFrag target = this.target;
    // A null target marks bindings as already released, so a second call fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mEtUserNickName = null;
    target.mTvCharCurrentCount = null;
    target.mEtUserDescribleMethods = null;

    // Removing the listeners drops the anonymous classes that still hold the target, so the views
    // no longer keep the fragment alive.
    viewIvBtnTitleBarLeft.setOnClickListener(null);
    viewIvBtnTitleBarLeft = null;
    viewTvBtnTitleBarRight.setOnClickListener(null);
    viewTvBtnTitleBarRight = null;
  }
}
