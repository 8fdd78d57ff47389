/*
 * Shows the signed-in user's profile and lets them replace their avatar. onCreate binds the views,
 * creates the permission requester and loads the profile. A successful load caches the profile as
 * JSON in shared preferences and in AppState, and any failure falls back to the copy in AppState.
 * Changing the avatar goes dialog, then permission request, then camera or gallery through a
 * picker set up for one square cropped image under request code 8, then onActivityResult, upload
 * and updateHeadImage. Every network and permission subscription goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GlideEngine;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.zybmine.bean.UpdateHeadImageEventBean;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.addressbook.repository.AddressBookRepository;
import app.repository.account.MineRepository;
import app.permission.request.PermissionRequest2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：个人信息页面
 */
public class MineUserInfoAct extends BaseAppAct {
    @BindView(R.id.ll_btn_user_info_icon)
    LinearLayout mLlBtnUserInfoIcon;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_user_info_icon)
    ImageView mIvUserInfoIcon;
    @BindView(R.id.ll_btn_user_info_name)
    LinearLayout mLlBtnUserInfoName;
    @BindView(R.id.tv_user_info_name)
    TextView mTvUserInfoName;
    @BindView(R.id.ll_btn_user_info_sex)
    LinearLayout mLlBtnUserInfoSex;
    @BindView(R.id.tv_user_info_sex)
    TextView mTvUserInfoSex;
    @BindView(R.id.ll_btn_user_info_number)
    LinearLayout mLlBtnUserInfoNumber;
    @BindView(R.id.tv_user_info_number)
    TextView mTvUserInfoNumber;
    @BindView(R.id.ll_btn_user_info_phone)
    LinearLayout mLlBtnUserInfoPhone;
    @BindView(R.id.tv_user_info_phone)
    TextView mTvUserInfoPhone;
    @BindView(R.id.ll_btn_user_info_email)
    LinearLayout mLlBtnUserInfoEmail;
    @BindView(R.id.tv_user_info_email)
    TextView mTvUserInfoEmail;
    @BindView(R.id.ll_btn_user_info_telephone)
    LinearLayout mLlBtnUserInfoTelephone;
    @BindView(R.id.tv_user_info_telephone)
    TextView mTvUserInfoTelephone;
    @BindView(R.id.ll_btn_address_book_user_department)
    LinearLayout mLlBtnAddressBookUserDepartment;
    @BindView(R.id.tv_user_info_department)
    TextView mTvUserInfoDepartment;
    @BindView(R.id.ll_btn_user_info_duty)
    LinearLayout mLlBtnUserInfoDuty;
    @BindView(R.id.tv_user_info_duty)
    TextView mTvUserInfoDuty;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.tv_user_info_company)
    TextView mTvUserInfoCompany;


    @BindView(R.id.ll_btn_user_info_nick)
    LinearLayout mLl_btn_user_info_nick;
    @BindView(R.id.tv_user_info_nick)
    TextView mTv_user_info_nick;

    @BindView(R.id.ll_btn_user_info_nick_icon)
    LinearLayout mLl_btn_user_info_nick_icon;
    @BindView(R.id.iv_user_info_nick_icon)
    ImageView mIv_user_info_nick_icon;

    /**
     * Local path of the image last picked, set in onActivityResult before upload.
     */
    private String imageLocalPath;
    /**
     * Avatar entries for the preview screen: showUserInfo appends the server avatar URL, and
     * onActivityResult replaces the contents with the picked local image.
     */
    private List<ImagePath> imagePaths = new ArrayList<>();
    /**
     * Picker selections, cleared before each camera or gallery launch and refilled from the picker
     * result.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Holds every subscription made here so onDestroy can dispose them, stopping late callbacks
     * from touching views of a destroyed activity.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created in initView, so it must exist before requestPermission runs from a click.
     */
    private PermissionRequest2 rxPermissions;

    /**
     * Launches this screen with no extras; the profile is fetched in onCreate rather than passed
     * in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineUserInfoAct.class);
        context.startActivity(intent);
    }


    /**
     * Fetches the profile detail for AppState.loginType behind a non-cancelable loading dialog;
     * each callback dismisses the dialog before rendering.
     */
    private void loadUserInfo() {
        StringUtils.initUserIdValue();
        showLoadingDialog(false, "");
        Disposable disposable = AddressBookRepository.getUserAddressBookDetail(AppState.loginType, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                AddressBookUserInfoDetailBean detailBean = (AddressBookUserInfoDetailBean) result.data;
                // Caches the fetched profile as JSON in the file_user_info preferences and writes
                // false under key_user_info_is_update.
                SpfHelp.putString2Spf("file_user_info", "key_user_info_data", GsonUtil.objTojson(detailBean));
                SpfHelp.putBoolean2Spf("file_user_info", "key_user_info_is_update", false);
                // The fresh bean becomes the shared copy that later error paths and
                // updateHeadImage rely on.
                AppState.addressBookUser = detailBean;
                showUserInfo(detailBean);
            }

            @Override
            public void netError(Throwable e, String errorCode, int type) {
                dismissLoadingDialog();
                // On failure the last shared copy is shown instead; if it is null, showUserInfo
                // leaves the layout untouched.
                showUserInfo(AppState.addressBookUser);
            }

            @Override
            public void netNoDate() {
                dismissLoadingDialog();
                // Empty responses are handled the same way as errors, falling back to
                // AppState.addressBookUser.
                showUserInfo(AppState.addressBookUser);
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * 展示用户数据
     *
     * @param data
     */
    private void showUserInfo(AddressBookUserInfoDetailBean data) {
        // A null bean skips every setText, so the views keep their layout defaults.
        if (data != null) {
            String deptName = "";
            String fullName = "";
            String name = "";
            String mIcon = "";
            String mNumber = "";
            String mPhone = "";
            String mEmail = "";
            //部门
            deptName = data.getDeptName();
            //公司
            fullName = data.getFullName();
            //姓名
            name = data.getName();
            mTvUserInfoName.setText(TextUtils.isEmpty(name) ? "" : name);
            // Underscores in the company full name become slashes, e.g. "A_B_C" is shown as
            // "A/B/C".
            String company = RegularMatch.repalceString(fullName, "_", "/");
            mTvUserInfoCompany.setText(TextUtils.isEmpty(company) ? "" : company);
            selectedPaths.clear();
            //备注
            String remark = data.getRemark();
            //头像
            mIcon = data.getHeadImage();
            //性别 1男
            int gender = data.getGender();
            //个性签名
            String desc = data.getDesc();
            // 工号
            mNumber = data.getJobNumber();
            // 邮箱
            mEmail = data.getEmail();
            // 手机号
            mPhone = data.getHandset();
            // 职务
            String positionname = data.getPositionname();
            // Only a non-empty avatar URL becomes a preview entry, so the avatar tap opens the
            // photo dialog instead of the preview when none is set.
            if (!TextUtils.isEmpty(mIcon)) {
                ImagePath mImagePath = new ImagePath();
                mImagePath.setImagePath(mIcon);
                mImagePath.setType(ImagePath.Type.URL);
                imagePaths.add(mImagePath);
            }
            // Loads the avatar with rounding radius 8, passing the default head mipmap to the
            // loader.
            ImageViewUtils.setGlideUrlImageRound(mIcon, mIvUserInfoIcon, R.mipmap.icon_user_head,
                    8);
            // Gender 1 shows 男; every other value, including 0 or unset, shows 女.
            if (gender == 1) {
                mTvUserInfoSex.setText("男");
            } else {
                mTvUserInfoSex.setText("女");
            }
            mTvUserInfoNumber.setText(mNumber);
            mTvUserInfoPhone.setText(TextUtils.isEmpty(mPhone) ? "" : mPhone);
            // The telephone row always shows 无, whatever the data holds.
            mTvUserInfoTelephone.setText("无");
            mTvUserInfoEmail.setText(mEmail);
            mTvUserInfoDepartment.setText(deptName);
            mTvUserInfoDuty.setText(TextUtils.isEmpty(positionname) ? "" : positionname);
        }
    }

    private void initView() {
        mTvTitleBar.setText(R.string.string_user_info);
        rxPermissions = new PermissionRequest2(this);
    }

    // 修改头像
    private void uploadHeadImage(List<File> fileList, Bitmap bitmap) {
        // 上传图片
        showLoadingDialog(false, "上传中");
        // Uploads the picked files; on success result.data is cast to the server path of the
        // stored image, which then becomes the new avatar.
        Disposable disposable = MineRepository.uploadFiles(fileList, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                String serverPath = (String) result.data;
                updateHeadImage(serverPath);
            }

            @Override
            public void netError(Throwable e, String errorCode, int type) {
                // A failed upload only closes the dialog, so the old avatar stays on screen and in
                // AppState.
                dismissLoadingDialog();
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Requests camera and both storage permissions together, then opens the camera when cameraUse
     * is true and the gallery otherwise.
     */
    private void requestPermission(boolean cameraUse) {
        final Disposable disposable = rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(granted -> {
                    // When the permissions are refused, nothing happens and the user is given no
                    // message.
                    if (granted) {
                        Logutils.i("MineUserInfoAct", "===granted=" + granted);
                        if (cameraUse) {
                            startCamera();
                        } else {
                            openGallery();
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 显示照片选择对话框
     */
    private void showPhotoDialog() {
        // Shows the photo choice dialog; its first option leads to the camera and its second to
        // the gallery, both through requestPermission.
        DialogShowUtils.showAlertPhotoDialog(this,
                0.3f,
                30,
                View.VISIBLE,
                View.GONE,
                View.GONE,
                "",
                "",
                new OptionClickCallback() {
            @Override
            public void onSecondOption() {
                requestPermission(false);
            }

            @Override
            public void onFirstOption() {
                requestPermission(true);
            }
        });
    }

    /**
     * 修改头像
     *
     * @param userIcon
     */
    private void updateHeadImage(String userIcon) {
        // The shared profile is only updated if it was loaded; the image view and event still
        // update either way.
        if (AppState.addressBookUser != null)
            AppState.addressBookUser.setHeadImage(userIcon);
        ImageViewUtils.setGlideUrlImageRound(userIcon, mIvUserInfoIcon, R.mipmap.icon_user_head, 8);
        UpdateHeadImageEventBean eventBean = new UpdateHeadImageEventBean();
        eventBean.setRefresh(true);
        // Broadcasts a refresh event with refresh set to true, so other screens subscribed to
        // UpdateHeadImageEventBean can reload the avatar.
        EventBus.getDefault().post(eventBean);
    }

    /**
     * Shared picker setup for camera and gallery: one image in single mode, compressed, cropped to
     * a fixed 1:1 ratio at 600x600 with rotation off and scaling on.
     */
    private void configPictureSelector(PictureSelectionModel pictureSelectionModel) {
        pictureSelectionModel.loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .compress(true)
                .enableCrop(true)
                .cropImageWideHigh(600, 600)
                .withAspectRatio(1, 1)
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .freeStyleCropEnabled(false)
                .showCropGrid(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isZoomAnim(true)
                .cutOutQuality(100)
                .isDragFrame(true)
                .minimumCompressSize(100)
                .forResult(8);
    }


    protected void openGallery() {
        selectedMedia.clear();
        configPictureSelector(PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns early, leaving the current avatar and lists as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Logutils.i("MineUserInfoAct", "=requestCode==" + requestCode);
        if (requestCode == 8) {
            selectedMedia.clear();
            // Clearing here drops the server avatar entry, so the preview then shows the newly
            // picked local image.
            imagePaths.clear();
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // resetListData is given the picker result and both lists; only imagePaths is read
            // afterwards.
            ImageSelectUtils.resetListData(result, selectedMedia, imagePaths);
            if (imagePaths.size() > 0) {
                ImagePath imagePath = imagePaths.get(0);
                if (imagePath != null) {
                    imageLocalPath = imagePath.getImagePath();
                    Logutils.i("MineUserInfoAct", "==lImagePathLocalUrl==" + imageLocalPath);
                    // Converts the whole imagePaths list to files for upload; with maxSelectNum 1
                    // this is one image, and no bitmap is passed.
                    uploadHeadImage(
                            ImagePath.imagePath2FileList(imagePaths, ""), null);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_user_info);
        // Binding must come before initView, which writes to the bound title view.
        ButterKnife.bind(this);
        initView();
        // The profile fetch starts after the permission requester exists, so any later click finds
        // it ready.
        loadUserInfo();
        showDefaultPopup();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending fetches, uploads and permission subscriptions that are still
        // running.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }


    /**
     * Only back, the avatar row, the avatar image and the name row do anything; the other rows
     * fall into empty cases.
     */
    @OnClick({R.id.iv_btn_title_bar_left,
            R.id.tv_btn_title_bar_right,
            R.id.ll_btn_user_info_icon,
            R.id.tv_user_info_icon,
            R.id.ll_btn_user_info_name,
            R.id.ll_btn_user_info_phone,
            R.id.ll_btn_user_info_email,
            R.id.ll_btn_user_info_duty,
            R.id.ll_btn_user_info_number,
            R.id.ll_btn_user_info_sex,
            R.id.ll_btn_address_book_user_department,
            R.id.ll_btn_user_info_telephone
    }
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                // 返回
                finish();
                break;
            case R.id.tv_btn_title_bar_right:
                break;
            case R.id.ll_btn_user_info_icon:
                showPhotoDialog();
                // 更换头像
                break;
            // Tapping the avatar previews it from index 0 when a path exists; otherwise it offers
            // to pick one.
            case R.id.tv_user_info_icon:
                // 放大头像
                if (imagePaths != null && imagePaths.size() > 0) {
                    ImagePathAct.start(this, imagePaths, 0);
                } else {
                    showPhotoDialog();
                }
                break;
            case R.id.ll_btn_user_info_name:
                // 设置昵称
                ResetNickAct.launch(this);
                break;
            case R.id.ll_btn_user_info_phone:
                // 手机号码
                break;
            case R.id.ll_btn_user_info_email:
                // 邮箱
                break;
            case R.id.ll_btn_user_info_number:
                // 工号
                break;
            case R.id.ll_btn_user_info_duty:
                // 职务
                break;
            case R.id.ll_btn_user_info_sex:
                // 性别
                break;
            case R.id.ll_btn_address_book_user_department:
                // 部门
                break;
            case R.id.ll_btn_user_info_telephone:
                // 电话号码
                break;
            default:
                break;
        }
    }

    /**
     * Camera counterpart of openGallery, using the same picker setup and therefore the same
     * request code 8.
     */
    protected void startCamera() {
        selectedMedia.clear();
        configPictureSelector(PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()));
    }

}
