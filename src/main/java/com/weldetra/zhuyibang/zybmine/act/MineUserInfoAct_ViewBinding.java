/*
 * Connects the user-info screen's layout to a MineUserInfoAct: the constructor looks up each view
 * by id, stores it in the activity's fields, and hooks twelve clickable views to the activity's
 * single onViewClicked(View) handler. Each clickable view is also kept in a private field here, so
 * that unbind() can detach its listener later. unbind() reverses the work: it clears the
 * activity's view fields and then the listeners. It may run only once per binding, after the
 * constructor has finished. Because every click goes to one method, the activity has to tell the
 * clicks apart by v.getId().
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MineUserInfoAct_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind(). A null value means the bindings have
     * already been cleared, and a second unbind() throws on that check.
     */
    private MineUserInfoAct target;
    /**
     * Holds the clickable views apart from the activity's fields. unbind() nulls the activity
     * fields first and still needs these references afterwards to remove each listener.
     */
    private View viewIvBtnTitleBarLeft;
    private View viewLlBtnUserInfoIcon;
    private View viewIvUserInfoIcon;
    private View viewLlBtnUserInfoNickIcon;
    private View viewLlBtnUserInfoName;
    private View viewLlBtnUserInfoSex;
    private View viewLlBtnUserInfoNumber;
    private View viewLlBtnUserInfoPhone;
    private View viewLlBtnUserInfoTelephone;
    private View viewLlBtnUserInfoEmail;
    private View viewLlBtnUserInfoDuty;
    private View viewLlBtnAddressBookUserDepartment;

    /**
     * Runs the lookups in layout-field order. If a required id is missing, Utils throws
     * IllegalStateException and the exception leaves the constructor. In that case the earlier
     * fields are already assigned and their listeners attached, and no binding object is returned
     * to unbind them.
     */
    public MineUserInfoAct_ViewBinding(final MineUserInfoAct target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing or
        // has the wrong type. It names both the field and the click method that depend on this
        // view.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout puts a
        // different widget type under this id.
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewIvBtnTitleBarLeft = view;
        // The anonymous listener captures the final target, so the view holds a reference to the
        // activity until unbind() removes the listener. DebouncingOnClickListener drops further
        // debounced clicks until its re-enable runs on the main thread, so a quick double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // For views that are only read or updated and never clicked, findRequiredViewAsType does
        // the lookup and the type check in one call. No listener is attached and no private view
        // field is kept.
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info_icon, "field 'mLlBtnUserInfoIcon' and method 'onViewClicked'");
        target.mLlBtnUserInfoIcon = Utils.castView(view, R.id.ll_btn_user_info_icon, "field 'mLlBtnUserInfoIcon'", LinearLayout.class);
        viewLlBtnUserInfoIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id is cast to ImageView and is also wired as a click target, so taps on the image
        // itself reach onViewClicked with this id as well as taps on its row.
        view = Utils.findRequiredView(source, R.id.tv_user_info_icon, "field 'mIvUserInfoIcon' and method 'onViewClicked'");
        target.mIvUserInfoIcon = Utils.castView(view, R.id.tv_user_info_icon, "field 'mIvUserInfoIcon'", ImageView.class);
        viewIvUserInfoIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The row is clickable, but the image inside it (bound right after) is not. Taps on that
        // image reach the handler only if the row receives them.
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info_nick_icon, "field 'mLl_btn_user_info_nick_icon' and method 'onViewClicked'");
        target.mLl_btn_user_info_nick_icon = Utils.castView(view, R.id.ll_btn_user_info_nick_icon, "field 'mLl_btn_user_info_nick_icon'", LinearLayout.class);
        viewLlBtnUserInfoNickIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIv_user_info_nick_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_info_nick_icon, "field 'mIv_user_info_nick_icon'", ImageView.class);
        target.mTvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'mTvUserInfoName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info_name, "field 'mLlBtnUserInfoName' and method 'onViewClicked'");
        target.mLlBtnUserInfoName = Utils.castView(view, R.id.ll_btn_user_info_name, "field 'mLlBtnUserInfoName'", LinearLayout.class);
        viewLlBtnUserInfoName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTv_user_info_nick = Utils.findRequiredViewAsType(source, R.id.tv_user_info_nick, "field 'mTv_user_info_nick'", TextView.class);
        // mLl_btn_user_info_nick gets a field but no listener, so clicks on it never reach
        // onViewClicked through this binding.
        target.mLl_btn_user_info_nick = Utils.findRequiredViewAsType(source, R.id.ll_btn_user_info_nick, "field 'mLl_btn_user_info_nick'", LinearLayout.class);
        target.mTvUserInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_user_info_sex, "field 'mTvUserInfoSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info_sex, "field 'mLlBtnUserInfoSex' and method 'onViewClicked'");
        target.mLlBtnUserInfoSex = Utils.castView(view, R.id.ll_btn_user_info_sex, "field 'mLlBtnUserInfoSex'", LinearLayout.class);
        viewLlBtnUserInfoSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUserInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_info_number, "field 'mTvUserInfoNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info_number, "field 'mLlBtnUserInfoNumber' and method 'onViewClicked'");
        target.mLlBtnUserInfoNumber = Utils.castView(view, R.id.ll_btn_user_info_number, "field 'mLlBtnUserInfoNumber'", LinearLayout.class);
        viewLlBtnUserInfoNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'mTvUserInfoPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info_phone, "field 'mLlBtnUserInfoPhone' and method 'onViewClicked'");
        target.mLlBtnUserInfoPhone = Utils.castView(view, R.id.ll_btn_user_info_phone, "field 'mLlBtnUserInfoPhone'", LinearLayout.class);
        viewLlBtnUserInfoPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUserInfoTelephone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_telephone, "field 'mTvUserInfoTelephone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info_telephone, "field 'mLlBtnUserInfoTelephone' and method 'onViewClicked'");
        target.mLlBtnUserInfoTelephone = Utils.castView(view, R.id.ll_btn_user_info_telephone, "field 'mLlBtnUserInfoTelephone'", LinearLayout.class);
        viewLlBtnUserInfoTelephone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUserInfoEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_info_email, "field 'mTvUserInfoEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info_email, "field 'mLlBtnUserInfoEmail' and method 'onViewClicked'");
        target.mLlBtnUserInfoEmail = Utils.castView(view, R.id.ll_btn_user_info_email, "field 'mLlBtnUserInfoEmail'", LinearLayout.class);
        viewLlBtnUserInfoEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvUserInfoDuty = Utils.findRequiredViewAsType(source, R.id.tv_user_info_duty, "field 'mTvUserInfoDuty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_user_info_duty, "field 'mLlBtnUserInfoDuty' and method 'onViewClicked'");
        target.mLlBtnUserInfoDuty = Utils.castView(view, R.id.ll_btn_user_info_duty, "field 'mLlBtnUserInfoDuty'", LinearLayout.class);
        viewLlBtnUserInfoDuty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The department and company texts are display-only. The one department-related click
        // target is ll_btn_address_book_user_department, below.
        target.mTvUserInfoDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_info_department, "field 'mTvUserInfoDepartment'", TextView.class);
        target.mTvUserInfoCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_info_company, "field 'mTvUserInfoCompany'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_address_book_user_department, "field 'mLlBtnAddressBookUserDepartment' and method 'onViewClicked'");
        target.mLlBtnAddressBookUserDepartment = Utils.castView(view, R.id.ll_btn_address_book_user_department, "field 'mLlBtnAddressBookUserDepartment'", LinearLayout.class);
        viewLlBtnAddressBookUserDepartment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the rest of the method can still
        // null the activity's fields.
        MineUserInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a second unbind() call fails at the guard above even
        // if this call throws part way through.
        this.target = null;

        // Nulls every view field assigned in the constructor, including the display-only ones, so
        // the activity no longer holds its layout's views after unbinding.
        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mLlBtnUserInfoIcon = null;
        target.mIvUserInfoIcon = null;
        target.mLl_btn_user_info_nick_icon = null;
        target.mIv_user_info_nick_icon = null;
        target.mTvUserInfoName = null;
        target.mLlBtnUserInfoName = null;
        target.mTv_user_info_nick = null;
        target.mLl_btn_user_info_nick = null;
        target.mTvUserInfoSex = null;
        target.mLlBtnUserInfoSex = null;
        target.mTvUserInfoNumber = null;
        target.mLlBtnUserInfoNumber = null;
        target.mTvUserInfoPhone = null;
        target.mLlBtnUserInfoPhone = null;
        target.mTvUserInfoTelephone = null;
        target.mLlBtnUserInfoTelephone = null;
        target.mTvUserInfoEmail = null;
        target.mLlBtnUserInfoEmail = null;
        target.mTvUserInfoDuty = null;
        target.mLlBtnUserInfoDuty = null;
        target.mTvUserInfoDepartment = null;
        target.mTvUserInfoCompany = null;
        target.mLlBtnAddressBookUserDepartment = null;

        // Removes each listener so that the views no longer reference the activity through the
        // captured target. Each private view field is then nulled, which leaves this object
        // holding no views.
        viewIvBtnTitleBarLeft.setOnClickListener(null);
        viewIvBtnTitleBarLeft = null;
        viewLlBtnUserInfoIcon.setOnClickListener(null);
        viewLlBtnUserInfoIcon = null;
        viewIvUserInfoIcon.setOnClickListener(null);
        viewIvUserInfoIcon = null;
        viewLlBtnUserInfoNickIcon.setOnClickListener(null);
        viewLlBtnUserInfoNickIcon = null;
        viewLlBtnUserInfoName.setOnClickListener(null);
        viewLlBtnUserInfoName = null;
        viewLlBtnUserInfoSex.setOnClickListener(null);
        viewLlBtnUserInfoSex = null;
        viewLlBtnUserInfoNumber.setOnClickListener(null);
        viewLlBtnUserInfoNumber = null;
        viewLlBtnUserInfoPhone.setOnClickListener(null);
        viewLlBtnUserInfoPhone = null;
        viewLlBtnUserInfoTelephone.setOnClickListener(null);
        viewLlBtnUserInfoTelephone = null;
        viewLlBtnUserInfoEmail.setOnClickListener(null);
        viewLlBtnUserInfoEmail = null;
        viewLlBtnUserInfoDuty.setOnClickListener(null);
        viewLlBtnUserInfoDuty = null;
        viewLlBtnAddressBookUserDepartment.setOnClickListener(null);
        viewLlBtnAddressBookUserDepartment = null;
    }
}
