/*
 * Shows one address-book user's profile. It reads the user id, department and start type from the
 * launching intent, fetches the user's detail through AddressBookRepository and binds the returned
 * bean into the views. Pull-to-refresh, a star toggle that succeeds, and onResume after an
 * EventBus remark/description event all lead back to loadUserDetail. That method sets the shared
 * loading flag, which blocks the star button until finishLoading clears it. Taps and long presses
 * on phone, email and name fields open a bottom confirm dialog that either copies the text and
 * records a statistics event, or asks for CALL_PHONE and dials. Sending a message creates a
 * two-member chat room and opens the chat screen; the detail, star and permission subscriptions
 * are gathered in one CompositeDisposable that onDestroy disposes.
 */
package com.weldetra.zhuyibang.addressbook.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookStarUserEventBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.addressbook.bean.UpdataRemarkDesEventBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.CopyButtonTextUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StatusBarUtil;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.act.UserChatListAct;
import com.weldetra.zhuyibang.tabMessage.bean.ChatRoomCreateSubmitBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.addressbook.repository.AddressBookRepository;
import app.message.repository.TabMessageRepository;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.permission.request.PermissionRequest2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */
public class AdressBookUserInfoAct extends BaseAppAct {
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.iv_address_book_user_icon)
    ImageView mIvAddressBookUserIcon;
    @BindView(R.id.tv_address_book_user_info_skill)
    TextView mTvAddressBookUserInfoSkill;
    @BindView(R.id.tv_address_book_user_nick_name)
    TextView mTvAddressBookUserNickName;
    @BindView(R.id.iv_address_book_user_sex)
    ImageView mIvAddressBookUserSex;
    @BindView(R.id.iv_address_book_user_start)
    ImageView mIvAddressBookUserStart;
    @BindView(R.id.tv_address_book_user_name)
    TextView mTvAddressBookUserName;
    @BindView(R.id.tv_address_book_user_company)
    TextView mTvAddressBookUserCompany;
    @BindView(R.id.tv_address_book_user_department)
    TextView mTvAddressBookUserDepartment;
    @BindView(R.id.tv_address_book_user_email)
    TextView mTvAddressBookUserEmail;
    @BindView(R.id.tv_address_book_user_phone)
    TextView mTvAddressBookUserPhone;
    @BindView(R.id.tv_address_book_user_backup_phone)
    TextView mTvAddressBookUserBackupPhone;
    @BindView(R.id.tv_address_book_user_backup_email)
    TextView mTvAddressBookUserBackupEmail;
    @BindView(R.id.tv_address_book_describle_title)
    TextView mTvAddressBookDescribleTitle;
    @BindView(R.id.tv_address_book_describle_content)
    TextView mTvAddressBookDescribleContent;
    @BindView(R.id.ll_btn_address_book_user_email)
    LinearLayout mLlBtnAddressBookUserEmail;
    @BindView(R.id.ll_btn_address_book_user_phone)
    LinearLayout mLlBtnAddressBookUserPhone;
    @BindView(R.id.ll_btn_address_book_user_department)
    LinearLayout mLlBtnAddressBookUserDepartment;
    @BindView(R.id.ll_btn_address_book_set_user_remark_and_describle)
    LinearLayout mLlBtnAddressBookSetUserRemarkAndDescrible;
    @BindView(R.id.ll_btn_address_book_set_star_lincked_person)
    LinearLayout mLlBtnAddressBookSetStarLinckedPerson;
    @BindView(R.id.iv_star_close_open)
    ImageView mIvStarCloseOpen;
    @BindView(R.id.rl_btn_send_message)
    RelativeLayout mRlBtnSendMessage;
    @BindView(R.id.sfl_address_book_userinfo_detail)
    SmartRefreshLayout mSflAddressBookUserinfoDetail;

    /**
     * Text avatar shown instead of the image view when the user has no head image; bindUserInfo
     * fills it with the first character of userName.
     */
    @BindView(R.id.tv_user_icon)
    TextView mTv_user_icon;
    /**
     * Set from UpdataRemarkDesEventBean, cleared in onPause and checked in onResume, so a reload
     * happens only for an event that arrives while this screen is in the background.
     */
    private boolean needReload = false;
    private int userId;
    private int departmentId;
    private String departmentName;
    /**
     * Read from the intent extra; when it is 1, a successful star change also posts
     * AddressBookStarUserEventBean.
     */
    private int startType;
    /**
     * Remark from the last bound bean; it decides which name goes in the nickname slot and is
     * passed to the edit screen.
     */
    private String remark;
    /**
     * Holds zero or one head image URL, rebuilt on every bind; the avatar click opens the image
     * viewer only when it is non-empty.
     */
    private List<String> headImages = new ArrayList<>();
    /**
     * Name from the last bound bean, used for the letter avatar, the name line and the chat
     * session title.
     */
    private String userName;
    /**
     * True while a detail or star request is in flight; the star button shows a retry toast
     * instead of its dialog while it is set.
     */
    private boolean loading = false;
    /**
     * Member list for chat creation, cleared and refilled on each sendMessage call.
     */
    private List<Integer> userIds = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private PermissionRequest2 permissionRequest;


    /**
     * The bundle is optional; with null, no extras are set and readIntent falls back to 0 for the
     * ids and null for the department name.
     */
    public static void start(Context context, Bundle bd) {
        Intent intent = new Intent(context, AdressBookUserInfoAct.class);
        if (bd != null)
            intent.putExtras(bd);
        context.startActivity(intent);
    }

    /**
     * Shared end of a detail request. It closes both the modal dialog and the pull-to-refresh
     * animation, because either one can have started loadUserDetail.
     */
    private void finishLoading() {
        loading = false;
        dismissLoadingDialog();
        if (mSflAddressBookUserinfoDetail != null) {
            mSflAddressBookUserinfoDetail.finishRefresh();
        }
    }

    /**
     * Fetches the detail for userId; on success result.data is cast to
     * AddressBookUserInfoDetailBean and bound. On error only the loading state ends, so the views
     * keep their previous values.
     */
    private void loadUserDetail() {
        loading = true;
        Disposable db = AddressBookRepository.getUserAddressBookDetail(userId, new INetResultLister() {
            @Override
            public void netError(Throwable e, String error, int index) {
                finishLoading();
            }

            @Override
            public void netSuccess(Result result) {
                finishLoading();
                AddressBookUserInfoDetailBean bean = (AddressBookUserInfoDetailBean) (result.data);
                bindUserInfo(bean);
            }
        });
        disposables.add(db);
    }

    /**
     * Missing extras give 0 for the ids and start type. Must run after ButterKnife.bind because it
     * sets the send-message button, which is visible only while AppState.hasSession is true.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getIntExtra("address_book_user_id", 0);
            departmentId = intent.getIntExtra("address_book_department_id", 0);
            departmentName = intent.getStringExtra("address_book_department_name");
            startType = intent.getIntExtra("address_book_user_info_start_type", 0);
        }
        if (AppState.hasSession) {
            mRlBtnSendMessage.setVisibility(View.VISIBLE);
        } else {
            mRlBtnSendMessage.setVisibility(View.GONE);
        }

    }

    /**
     * Each long press opens the copy dialog (clickType 1) with dataType 1 for the phone fields, 2
     * for the email fields and 3 for the name fields. It reads the field's current trimmed text at
     * press time.
     */
    private void setupLongClickCopy() {
        mTvAddressBookUserPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String text = mTvAddressBookUserPhone.getText().toString().trim();
                showCopyOrCallDialog(text, 1, 1);
                return false;
            }
        });
        mTvAddressBookUserBackupPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String text = mTvAddressBookUserBackupPhone.getText().toString().trim();
                showCopyOrCallDialog(text, 1, 1);
                return false;
            }
        });
        mTvAddressBookUserEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String text = mTvAddressBookUserEmail.getText().toString().trim();
                showCopyOrCallDialog(text, 1, 2);
                return false;
            }
        });
        mTvAddressBookUserBackupEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String text = mTvAddressBookUserBackupEmail.getText().toString().trim();
                showCopyOrCallDialog(text, 1, 2);
                return false;
            }
        });

        mTvAddressBookUserNickName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String text = mTvAddressBookUserNickName.getText().toString().trim();
                showCopyOrCallDialog(text, 1, 3);
                return false;
            }
        });
        mTvAddressBookUserName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String text = mTvAddressBookUserName.getText().toString().trim();
                showCopyOrCallDialog(text, 1, 3);
                return false;
            }
        });
    }

    /**
     * Creates the permission helper that callPhone relies on; onCreate runs this before any click
     * can reach a call.
     */
    private void initTitle() {
        mTvTitleBar.setText(R.string.string_user_info);
        permissionRequest = new PermissionRequest2(this);
    }

    /**
     * Disables load-more so the layout only refreshes; each pull reloads the detail, and the first
     * load is covered by a modal loading dialog.
     */
    private void initData() {
        mSflAddressBookUserinfoDetail.setEnableLoadMore(false);
        mSflAddressBookUserinfoDetail.setOnRefreshListener(refreshlayout -> {
            loadUserDetail();
        });
        showLoadingDialog(false, "");
        loadUserDetail();
    }

    /**
     * Clears loading before loadUserDetail sets it again. The loading dialog opened by updateStar
     * stays up until that reload's finishLoading dismisses it.
     */
    private void onStarUpdated(boolean setStar) {
        loading = false;
        if (setStar) {
            CustomToast.create(this, getString(R.string.string_set_star_success), Toast.LENGTH_SHORT, 0, 0).show();
        } else {
            CustomToast.create(this, getString(R.string.string_cancle_star_success), Toast.LENGTH_SHORT, 0, 0).show();
        }

        loadUserDetail();


        // A start type of 1 posts a refresh event so subscribers elsewhere can update after the
        // star change.
        if (startType == 1) {
            //发布自定义事件
            AddressBookStarUserEventBean addressBookStarUserEventBean = new AddressBookStarUserEventBean();
            addressBookStarUserEventBean.setRefresh(true);
            EventBus.getDefault().post(addressBookStarUserEventBean);
        }
    }

    /**
     * A null bean leaves every view unchanged. A non-null bean overwrites remark, userName and
     * headImages.
     */
    private void bindUserInfo(AddressBookUserInfoDetailBean bean) {
        if (bean != null) {
            String deptName = bean.getDeptName();
            String fullName = bean.getFullName();
            userName = bean.getName();
            bean.getDeptId();
            boolean star = bean.isStar();
            remark = bean.getRemark();
            String headImage = bean.getHeadImage();
            int gender = bean.getGender();
            String desc = bean.getDesc();
            bean.getJobNumber();
            String email = bean.getEmail();
            String handset = bean.getHandset();
            String positionname = bean.getPositionname();
            String backuphandset = bean.getBackuphandset();
            String backupemail = bean.getBackupemail();
            headImages.clear();
            if (!TextUtils.isEmpty(headImage)) {
                headImages.add(headImage);
            }
            //昵称 & 备注
            if (TextUtils.isEmpty(remark)) {
                mTvAddressBookUserName.setVisibility(View.GONE);
                mTvAddressBookUserNickName.setText(TextUtils.isEmpty(userName) ? "" : userName);
            } else {
                mTvAddressBookUserName.setVisibility(View.VISIBLE);
                mTvAddressBookUserNickName.setText(remark);
            }
            //头像
            if (TextUtils.isEmpty(headImage)) {
                mIvAddressBookUserIcon.setVisibility(View.GONE);
                mTv_user_icon.setVisibility(View.VISIBLE);
                // If userName is empty too, the letter avatar is made visible but keeps whatever
                // text it had before.
                char text;
                if (!TextUtils.isEmpty(userName)) {
                    text = userName.charAt(0);
                    mTv_user_icon.setText(text + "");
                }
            } else {
                mIvAddressBookUserIcon.setVisibility(View.VISIBLE);
                mTv_user_icon.setVisibility(View.GONE);
                ImageViewUtils.setGlideUrlImageRound(headImage, mIvAddressBookUserIcon, R.mipmap.icon_user_head, 4);
            }
            //性别
            if (gender == 1) {
                mIvAddressBookUserSex.setImageResource(R.mipmap.user_info_icon_male);
            } else {
                mIvAddressBookUserSex.setImageResource(R.mipmap.user_info_icon_female);
            }

            //标题(公司)|部门|职位
            String title = "";
            String company = "";
            // When the split yields two or more parts, the second is used as the title, and with
            // one part the first. For example, parts [A, B, C] give title B, and the line reads
            // "B|dept|position".
            String[] company_and_title = RegularMatch.splitString(fullName, "_");
            if (company_and_title != null) {
                if (company_and_title.length >= 2) {
                    title = company_and_title[1];
                } else if (company_and_title.length >= 1) {
                    title = company_and_title[0];
                }
            }
            mTvAddressBookUserInfoSkill.setText(title + "|" + deptName + "|" + positionname);

            //描述
            if (!TextUtils.isEmpty(desc)) {
                mTvAddressBookDescribleTitle.setText(R.string.string_describle);
                mTvAddressBookDescribleContent.setText(desc);
                mTvAddressBookDescribleContent.setVisibility(View.VISIBLE);
            } else {
                mTvAddressBookDescribleTitle.setText("");
                mTvAddressBookDescribleContent.setText("");
                mTvAddressBookDescribleContent.setVisibility(View.GONE);
            }

            //邮箱和电话
            mTvAddressBookUserEmail.setText(email);
            mTvAddressBookUserPhone.setText(TextUtils.isEmpty(handset) ? "" : handset);

            //备用手机
            if (!TextUtils.isEmpty(backuphandset) && !TextUtils.equals(backuphandset, handset)) {
                mTvAddressBookUserBackupPhone.setText(backuphandset);
                mTvAddressBookUserBackupPhone.setVisibility(View.VISIBLE);
            } else {
                mTvAddressBookUserBackupPhone.setVisibility(View.GONE);
            }
            //备用邮箱
            if (!TextUtils.isEmpty(backupemail) && !TextUtils.equals(backupemail, email)) {
                mTvAddressBookUserBackupEmail.setText(backupemail);
                mTvAddressBookUserBackupEmail.setVisibility(View.VISIBLE);
            } else {
                mTvAddressBookUserBackupEmail.setVisibility(View.GONE);
            }

            //星标联系人
            if (star) {
                mIvAddressBookUserStart.setVisibility(View.VISIBLE);
            } else {
                mIvAddressBookUserStart.setVisibility(View.INVISIBLE);
            }
            mIvStarCloseOpen.setSelected(star);

            //公司
            company = RegularMatch.repalceString(fullName, "_", "/");
            mTvAddressBookUserCompany.setText(company);
            mTvAddressBookUserDepartment.setText(deptName);
            if (!TextUtils.isEmpty(userName)) {
                mTvAddressBookUserName.setText(userName);
            } else {
                mTvAddressBookUserName.setText("");
            }
        }
    }

    /**
     * Dials only when CALL_PHONE is granted; a denial does nothing and shows no message.
     */
    private void callPhone(String phone) {
        Disposable db = permissionRequest.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                dialPhone(phone);
            }
        });
        disposables.add(db);
    }

    /**
     * AppState.loginType is used as the current user's id, both as owner and as the first of the
     * two members, after StringUtils.initUserIdValue runs. Type 2 is the same value openChat
     * passes as the session type.
     */
    private void sendMessage() {
        StringUtils.initUserIdValue();
        showLoadingDialog(false, "");
        ChatRoomCreateSubmitBean submitBean = new ChatRoomCreateSubmitBean();
        userIds.clear();
        userIds.add(AppState.loginType);
        userIds.add(userId);
        submitBean.setType(2);
        submitBean.setOwnid(AppState.loginType);
        submitBean.setIds(userIds);
        TabMessageRepository.createChatRoom(submitBean, new INetResultLister() {
            @Override
            public void netError(Throwable e, String error, int index) {
                dismissLoadingDialog();
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                // result.data is cast straight to int and used as the chat session id.
                int sessionId = (int) result.data;
                openChat(sessionId);
            }
        });
    }

    /**
     * The request sends only the target user (startUserId) and the current user (userId) and
     * carries no wanted state; setStar only picks the success toast. An error resets loading and
     * closes the dialog without any message.
     */
    private void updateStar(boolean setStar) {
        StringUtils.initUserIdValue();
        showLoadingDialog(false, "");
        Map<String, String> params = new HashMap<>();
        params.put("startUserId", "" + userId);
        params.put("userId", "" + AppState.loginType);
        loading = true;
        Disposable db = AddressBookRepository.updateUserHeadAndStar(params, new INetResultLister() {
            @Override
            public void netError(Throwable e, String error, int index) {
                loading = false;
                dismissLoadingDialog();
            }

            @Override
            public void netSuccess(Result result) {
                onStarUpdated(setStar);
            }
        });
        disposables.add(db);
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE, so it is reached only through
     * callPhone after the permission is granted.
     */
    private void dialPhone(String back_up_phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + back_up_phone);
        intent.setData(data);
        startActivity(intent);
    }

    // clickType: 1 = copy, otherwise call; dataType: 1 = phone, 2 = email, 3 = name
    private void showCopyOrCallDialog(String text, int clickType, int dataType) {
        String title = "";
        if (clickType == 1) {
            title = getString(R.string.string_is_copy) + text;
        } else {
            title = getString(R.string.string_is_call) + text;
        }
        DialogShowUtils.showAlertDialogCopy(this, title, 0.4f, Gravity.BOTTOM,
                R.string.string_cancle, R.string.string_confirm,
                new ErrorCallback() {
                    @Override
                    public void onConfirm() {
                        if (clickType == 1) {
                            CopyButtonTextUtils.copyText(text);
                            switch (dataType) {
                                case 1:
                                    BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("PhoneCopy-Click", "ui-app-contacts",
                                            "AdressBookUserInfoAct");
                                    break;
                                case 2:
                                    BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("EmailCopy-Click", "ui-app-contacts",
                                            "AdressBookUserInfoAct");
                                    break;
                                case 3:
                                    BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("NameCopy-Click", "ui-app-contacts",
                                            "AdressBookUserInfoAct");
                                    break;
                            }
                        } else {
                            callPhone(text);
                            BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("AddressBookPhoneCall", "ui-app-contacts",
                                    "AdressBookUserInfoAct");
                        }
                    }
                }
        );
    }

    /**
     * The switch's selected state mirrors the last bound star value; on confirm, the opposite
     * value is passed so the toast matches the change.
     */
    private void showStarConfirmDialog() {
        String title = getString(R.string.string_is_set_star);
        if (mIvStarCloseOpen.isSelected()) {
            title = getString(R.string.string_is_cancle_star);
        }
        DialogShowUtils.showAlertDialogCopy(this, title, 0.4f, Gravity.BOTTOM,
                R.string.string_cancle, R.string.string_confirm,
                new ErrorCallback() {
                    @Override
                    public void onConfirm() {
                        updateStar(!mIvStarCloseOpen.isSelected());
                    }
                }
        );
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.ll_btn_address_book_user_department,
            R.id.ll_btn_address_book_set_star_lincked_person, R.id.tv_address_book_user_phone,
            R.id.ll_btn_address_book_set_user_remark_and_describle, R.id.tv_address_book_user_backup_phone,
            R.id.iv_address_book_user_icon, R.id.rl_btn_send_message,
            R.id.ll_btn_address_book_user_email, R.id.tv_address_book_user_backup_email})
    public void onViewClicked(View v) {
        // Star, phone and backup-phone taps each show a confirm dialog rather than acting at once.
        switch (v.getId()) {
            case R.id.iv_address_book_user_icon:
                //查大图
                if (headImages != null && headImages.size() > 0) {
                    List<ImagePath> imagePaths = ImagePath.imageUrl2ImagePath(headImages);
                    ImagePathAct.start(this, imagePaths, 0);
                }
                break;
            case R.id.rl_btn_send_message:
                //发送消息
                sendMessage();
                break;
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.ll_btn_address_book_user_department:
                //跳转到部门详情
                openDepartment(null);
                break;
            case R.id.ll_btn_address_book_set_star_lincked_person:

                // Blocks a second star request while a detail load or star update is still in
                // flight.
                if (loading) {
                    CustomToast.create(this, getString(R.string.string_loading_re_try), Toast.LENGTH_SHORT, 0, 0).show();
                } else {
                    //设置/取消星标联系人
                    showStarConfirmDialog();
                }
                break;
            case R.id.tv_address_book_user_phone:
                //电话
                String phone = mTvAddressBookUserPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    //拨打电话
                    showCopyOrCallDialog(phone, 2, 1);
                }
                break;
            case R.id.tv_address_book_user_backup_phone:
                //备用电话
                String back_up_phone = mTvAddressBookUserBackupPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(back_up_phone)) {
                    //拨打电话
                    showCopyOrCallDialog(back_up_phone, 2, 1);
                }
                break;
            case R.id.ll_btn_address_book_set_user_remark_and_describle:
                //跳转到设置用户备注和备注界面
                Bundle bd = new Bundle();
                bd.putInt("address_book_user_id", userId);
                bd.putString("address_book_user_remark", remark);
                bd.putString("address_book_user_describle", mTvAddressBookDescribleContent.getText().toString());
                EditAddressBookUserInfoAct.start(this, bd);
                break;
        }
    }

    /**
     * Opens the department list using the department id and name taken from the launching intent,
     * with list type 2.
     */
    private void openDepartment(AddressBookDepartmentAndUserCacheBean id) {
        Bundle bd = new Bundle();
        bd.putInt("address_book_department_id", departmentId);
        bd.putString("address_book_department_name", departmentName);
        bd.putInt("address_book_more_user_list_fragment_type", 2);
        AddressBookListAct.start(this, bd);
    }

    /**
     * Opens the chat with session type 2, matching the room type in sendMessage, an unread count
     * of 1, and the user's name as the title.
     */
    private void openChat(int sessionId) {
        Bundle bd = new Bundle();
        bd.putInt("message_push_group_session_id", sessionId);
        bd.putInt("message_unread_counts", 1);
        bd.putString("message_push_group_session_title", userName);
        bd.putInt("message_push_group_session_type", 2);
        UserChatListAct.start(this, bd);
    }


    /**
     * Resets the configuration to defaults on every call, so settings such as a larger system font
     * scale do not change this screen's text.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * ButterKnife.bind must come before readIntent, which touches views. Registration with
     * EventBus happens before any load, and initTitle sets up the permission helper before the
     * long-press handlers are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_book_user_info);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        EventBus.getDefault().register(this);
        readIntent();
        initTitle();
        initData();
        showDefaultPopup();
        setupLongClickCopy();

    }

    /**
     * Disposing the collected subscriptions stops pending detail, star and permission callbacks
     * from updating views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Delivered on the main thread even while this screen is paused, because registration lasts
     * from onCreate to onDestroy. Only the flag is stored here; the reload waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdataRemarkDesEventBean updataRemarkDesEventBean) {
        if (updataRemarkDesEventBean != null) {
            needReload = updataRemarkDesEventBean.isRefreshUi();
        }
    }

    /**
     * Clearing here means only an event that arrives after leaving the screen triggers the next
     * reload.
     */
    @Override
    protected void onPause() {
        super.onPause();
        needReload = false;
    }

    /**
     * Reloads behind a modal dialog only when a remark/description change was reported while the
     * screen was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            showLoadingDialog(false, "");
            loadUserDetail();
        }
    }
}
