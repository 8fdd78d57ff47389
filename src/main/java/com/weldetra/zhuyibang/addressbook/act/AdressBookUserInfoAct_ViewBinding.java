/*
 * Fills the view fields of an AdressBookUserInfoAct from a source view and sends clicks on ten of
 * those views to the activity's single onViewClicked handler. The constructor looks up every view
 * by id. Each lookup is required, so ButterKnife's Utils throws if an id is missing or the view
 * has the wrong type. For each clickable view it also keeps its own reference so the listener can
 * be removed later. unbind reverses all of this once: it nulls the activity's fields, detaches the
 * listeners and drops the references.
 */
package com.weldetra.zhuyibang.addressbook.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdressBookUserInfoAct_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, and that null is also how a second unbind is
   * detected.
   */
  private AdressBookUserInfoAct target;
  /**
   * These ten fields hold exactly the views that get click listeners, so unbind can detach them;
   * views bound only to activity fields need no reference here.
   */
  private View titleBarLeftView;
  private View userIconView;
  private View setRemarkAndDescribleView;
  private View setStarLinckedPersonView;
  private View userPhoneView;
  private View userBackupPhoneView;
  private View userBackupEmailView;
  private View userEmailView;
  private View userDepartmentView;
  private View sendMessageView;

  /**
   * target is final so the anonymous listeners can capture it; source is the root searched for
   * every id, and any missing id fails here instead of leaving a null field on the activity.
   */
  public AdressBookUserInfoAct_ViewBinding(final AdressBookUserInfoAct target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view; it is reassigned before each cast, so the
    // order of the lookup, cast and store steps must stay together per view.
    View view;
    // Lookup and cast are split, rather than using findRequiredViewAsType, because the untyped
    // View is needed afterwards to store and to attach the listener; the description names both
    // field and method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    this.titleBarLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which looks up and casts in one
    // call and needs no stored reference.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mIvAddressBookUserStart = Utils.findRequiredViewAsType(source, R.id.iv_address_book_user_start, "field 'mIvAddressBookUserStart'", ImageView.class);
    target.mTvAddressBookUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_address_book_user_nick_name, "field 'mTvAddressBookUserNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_address_book_user_icon, "field 'mIvAddressBookUserIcon' and method 'onViewClicked'");
    target.mIvAddressBookUserIcon = Utils.castView(view, R.id.iv_address_book_user_icon, "field 'mIvAddressBookUserIcon'", ImageView.class);
    this.userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTv_user_icon = Utils.findRequiredViewAsType(source, R.id.tv_user_icon, "field 'mTv_user_icon'", TextView.class);
    target.mIvAddressBookUserSex = Utils.findRequiredViewAsType(source, R.id.iv_address_book_user_sex, "field 'mIvAddressBookUserSex'", ImageView.class);
    target.mTvAddressBookUserName = Utils.findRequiredViewAsType(source, R.id.tv_address_book_user_name, "field 'mTvAddressBookUserName'", TextView.class);
    target.mTvAddressBookUserInfoSkill = Utils.findRequiredViewAsType(source, R.id.tv_address_book_user_info_skill, "field 'mTvAddressBookUserInfoSkill'", TextView.class);
    target.mTvAddressBookDescribleTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_book_describle_title, "field 'mTvAddressBookDescribleTitle'", TextView.class);
    target.mTvAddressBookDescribleContent = Utils.findRequiredViewAsType(source, R.id.tv_address_book_describle_content, "field 'mTvAddressBookDescribleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_address_book_set_user_remark_and_describle, "field 'mLlBtnAddressBookSetUserRemarkAndDescrible' and method 'onViewClicked'");
    target.mLlBtnAddressBookSetUserRemarkAndDescrible = Utils.castView(view, R.id.ll_btn_address_book_set_user_remark_and_describle, "field 'mLlBtnAddressBookSetUserRemarkAndDescrible'", LinearLayout.class);
    this.setRemarkAndDescribleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_address_book_set_star_lincked_person, "field 'mLlBtnAddressBookSetStarLinckedPerson' and method 'onViewClicked'");
    target.mLlBtnAddressBookSetStarLinckedPerson = Utils.castView(view, R.id.ll_btn_address_book_set_star_lincked_person, "field 'mLlBtnAddressBookSetStarLinckedPerson'", LinearLayout.class);
    this.setStarLinckedPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // On the phone side the two phone text views themselves are clickable, while the phone row
    // container below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_address_book_user_phone, "field 'mTvAddressBookUserPhone' and method 'onViewClicked'");
    target.mTvAddressBookUserPhone = Utils.castView(view, R.id.tv_address_book_user_phone, "field 'mTvAddressBookUserPhone'", TextView.class);
    this.userPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_book_user_backup_phone, "field 'mTvAddressBookUserBackupPhone' and method 'onViewClicked'");
    target.mTvAddressBookUserBackupPhone = Utils.castView(view, R.id.tv_address_book_user_backup_phone, "field 'mTvAddressBookUserBackupPhone'", TextView.class);
    this.userBackupPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the email row further down, this row container gets no listener.
    target.mLlBtnAddressBookUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_btn_address_book_user_phone, "field 'mLlBtnAddressBookUserPhone'", LinearLayout.class);
    // For email the pattern flips: the main email text has no listener, while the backup email
    // text and the email row container do.
    target.mTvAddressBookUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_address_book_user_email, "field 'mTvAddressBookUserEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_book_user_backup_email, "field 'mTvAddressBookUserBackupEmail' and method 'onViewClicked'");
    target.mTvAddressBookUserBackupEmail = Utils.castView(view, R.id.tv_address_book_user_backup_email, "field 'mTvAddressBookUserBackupEmail'", TextView.class);
    this.userBackupEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_address_book_user_email, "field 'mLlBtnAddressBookUserEmail' and method 'onViewClicked'");
    target.mLlBtnAddressBookUserEmail = Utils.castView(view, R.id.ll_btn_address_book_user_email, "field 'mLlBtnAddressBookUserEmail'", LinearLayout.class);
    this.userEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAddressBookUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_address_book_user_department, "field 'mTvAddressBookUserDepartment'", TextView.class);
    target.mTvAddressBookUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_address_book_user_company, "field 'mTvAddressBookUserCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_address_book_user_department, "field 'mLlBtnAddressBookUserDepartment' and method 'onViewClicked'");
    target.mLlBtnAddressBookUserDepartment = Utils.castView(view, R.id.ll_btn_address_book_user_department, "field 'mLlBtnAddressBookUserDepartment'", LinearLayout.class);
    this.userDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvStarCloseOpen = Utils.findRequiredViewAsType(source, R.id.iv_star_close_open, "field 'mIvStarCloseOpen'", ImageView.class);
    // The cast needs the layout to hold a SmartRefreshLayout at this id; any other class makes
    // castView throw.
    target.mSflAddressBookUserinfoDetail = Utils.findRequiredViewAsType(source, R.id.sfl_address_book_userinfo_detail, "field 'mSflAddressBookUserinfoDetail'", SmartRefreshLayout.class);
    // The send-message row is the last of the ten clickable views, and it has a matching reference
    // and detach step in unbind.
    view = Utils.findRequiredView(source, R.id.rl_btn_send_message, "field 'mRlBtnSendMessage' and method 'onViewClicked'");
    target.mRlBtnSendMessage = Utils.castView(view, R.id.rl_btn_send_message, "field 'mRlBtnSendMessage'", RelativeLayout.class);
    this.sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second call
    // reaches the check and throws instead of running on an already-cleared binding.
    AdressBookUserInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object lives
    // on; later use of these fields gives a NullPointerException instead of a stale view.
    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlHead = null;
    target.mIvAddressBookUserStart = null;
    target.mTvAddressBookUserNickName = null;
    target.mIvAddressBookUserIcon = null;
    target.mTv_user_icon = null;
    target.mIvAddressBookUserSex = null;
    target.mTvAddressBookUserName = null;
    target.mTvAddressBookUserInfoSkill = null;
    target.mTvAddressBookDescribleTitle = null;
    target.mTvAddressBookDescribleContent = null;
    target.mLlBtnAddressBookSetUserRemarkAndDescrible = null;
    target.mLlBtnAddressBookSetStarLinckedPerson = null;
    target.mTvAddressBookUserPhone = null;
    target.mTvAddressBookUserBackupPhone = null;
    target.mLlBtnAddressBookUserPhone = null;
    target.mTvAddressBookUserEmail = null;
    target.mTvAddressBookUserBackupEmail = null;
    target.mLlBtnAddressBookUserEmail = null;
    target.mTvAddressBookUserDepartment = null;
    target.mTvAddressBookUserCompany = null;
    target.mLlBtnAddressBookUserDepartment = null;
    target.mIvStarCloseOpen = null;
    target.mSflAddressBookUserinfoDetail = null;
    target.mRlBtnSendMessage = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity; a view that outlived the binding could otherwise still call
    // onViewClicked. None of these ten fields can be null here, since the constructor either set
    // each one or threw.
    this.titleBarLeftView.setOnClickListener(null);
    this.titleBarLeftView = null;
    this.userIconView.setOnClickListener(null);
    this.userIconView = null;
    this.setRemarkAndDescribleView.setOnClickListener(null);
    this.setRemarkAndDescribleView = null;
    this.setStarLinckedPersonView.setOnClickListener(null);
    this.setStarLinckedPersonView = null;
    this.userPhoneView.setOnClickListener(null);
    this.userPhoneView = null;
    this.userBackupPhoneView.setOnClickListener(null);
    this.userBackupPhoneView = null;
    this.userBackupEmailView.setOnClickListener(null);
    this.userBackupEmailView = null;
    this.userEmailView.setOnClickListener(null);
    this.userEmailView = null;
    this.userDepartmentView.setOnClickListener(null);
    this.userDepartmentView = null;
    this.sendMessageView.setOnClickListener(null);
    this.sendMessageView = null;
  }
}
