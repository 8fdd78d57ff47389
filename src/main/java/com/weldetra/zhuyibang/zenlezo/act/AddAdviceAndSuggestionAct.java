/*
 * Runs the feedback form screen where a user enters a title, a description, a related module, an
 * optional category tag, up to five pictures and a phone and email, then uploads them as one
 * request. Contact fields are filled first from the global user object, then from the
 * shared-preferences JSON cache, and only as a last resort from a network lookup that fills them
 * when it answers. The related module comes back over EventBus from another screen and is stored
 * in adviceModuleId, which submission requires to be non-zero. Pictures flow from the picker
 * result into imagePaths and localMediaList, which the grid adapter renders. Every network and
 * permission subscription goes into one CompositeDisposable that is disposed in onDestroy.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.zenlezo.adapter.LabelFlowAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceCategoryLableBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceModulsEventBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.adapter.GvPicDeleteAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneFormatCheckUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.addressbook.repository.AddressBookRepository;
import zenlezo.repository.ZenleZoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the tag click listener for the category flow layout, so a tap on a tag records
 * the chosen label here.
 */
public class AddAdviceAndSuggestionAct extends BaseAppAct implements TagFlowLayout.OnTagClickListener {
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.tv_btn_submit)
    TextView mTvBtnLogin;
    @BindView(R.id.tv_btn_advice_alarm)
    TextView mTvBtnAdviceAlarm;
    @BindView(R.id.et_advice_methods)
    EditText mEtAdviceMethods;
    @BindView(R.id.tv_advice_current_count)
    TextView mTvAdviceCurrentCount;
    @BindView(R.id.tfl_category_labels)
    TagFlowLayout mTflCategoryLabels;
    @BindView(R.id.mgv_advice_picture)
    MyGridView mMgvAdvicePicture;
    @BindView(R.id.ll_advice_more_content_layout)
    LinearLayout mLlAdviceMoreContentLayout;
    @BindView(R.id.tv_advice_expend_and_close_title)
    TextView mTvAdviceExpendAndCloseTitle;
    @BindView(R.id.iv_advice_expend_and_close)
    ImageView mIvAdviceExpendAndClose;
    @BindView(R.id.ll_btn_advice_more_content_expend)
    LinearLayout mLlBtnAdviceMoreContentExpend;
    @BindView(R.id.et_advice_email)
    EditText mEtAdviceEmail;
    @BindView(R.id.et_advice_phone)
    EditText mEtAdvicePhone;
    @BindView(R.id.tv_advice_related_modules_title)
    TextView mTvAdviceRelatedModulesTitle;
    @BindView(R.id.ll_btn_advice_related_modules)
    LinearLayout mLlBtnAdviceRelatedModules;
    @BindView(R.id.iv_btn_phone_clear)
    ImageView mIvBtnPhoneClear;

    /**
     * Holds the pictures shown in the grid and uploaded on submit; it is kept in step with
     * localMediaList by the ImageSelectUtils calls for picking and deleting.
     */
    private List<ImagePath> imagePaths = new ArrayList<>();
    private GvPicDeleteAdapter picAdapter;
    /**
     * Holds the picker's media entries, which are passed back into the picker and updated together
     * with imagePaths.
     */
    public List<LocalMedia> localMediaList = new ArrayList<>();
    private List<AdviceCategoryLableBean> labelList = new ArrayList<>();
    private LabelFlowAdapter labelAdapter;
    @BindView(R.id.et_advice_title)
    EditText mEtAdviceTitle;
    /**
     * Stays null until a tag is tapped; submission then falls back to label id 1.
     */
    private AdviceCategoryLableBean selectedLabel;
    @BindView(R.id.iv_btn_email_clear)
    ImageView mIvBtnEmailClear;
    /**
     * Stays at the int default 0 until a module event arrives; validateAndSubmit treats 0 as no
     * module chosen.
     */
    private int adviceModuleId;
    /**
     * Collects the user info, permission and upload subscriptions so all of them can be disposed
     * together when the screen is destroyed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;

    /**
     * Launches the screen with an empty intent, because the screen reads its starting data from
     * global state and shared preferences instead of extras.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, AddAdviceAndSuggestionAct.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the watchers and setup methods, because they all use
        // the bound view fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advice_and_suggestion);
        ButterKnife.bind(this);
        addTextWatchers();
        //初始化布局
        initData();
        //初始化gv
        initPicGrid();
        //初始化标签布局
        initLabelLayout();
        // Created here so it already exists before any tap on the picture grid's add button can
        // reach checkPermissionAndPick.
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);

        //注册EventBus
        EventBus.getDefault().register(this);

        showDefaultPopup();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and disposing here stops module events and late network or permission
        // callbacks from reaching views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdviceModulsEventBean modulsEventBean) {
        if (modulsEventBean != null) {
            String modulsRootTitle = modulsEventBean.getModulsRootTitle();
            String modulsSubTitle = modulsEventBean.getModulsSubTitle();
            adviceModuleId = modulsEventBean.getAdviceModulsSubId();
            mTvAdviceRelatedModulesTitle.setText(modulsRootTitle + " > " + modulsSubTitle);
        }
    }

    private void addTextWatchers(){
        // Keeps the character counter in sync with the trimmed description: "  ab " counts as 2,
        // and an empty or blank field resets the counter to "0".
        mEtAdviceMethods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                String trim = mEtAdviceMethods.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    int length = trim.length();
                    mTvAdviceCurrentCount.setText(length + "");
                    // The limit warning fires on every change once the trimmed length reaches 500;
                    // it only warns and does not cut the text.
                    if (length >= 500) {
                        CustomToast.create(AddAdviceAndSuggestionAct.this, getString(R.string.string_more_input) + 500 + getString(R.string.string_char),
                                Toast.LENGTH_SHORT, 0, 0).show();
                    }
                } else {
                    mTvAdviceCurrentCount.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // onTextChanged hides the clear button as soon as the text becomes blank, and
        // afterTextChanged then shows or hides it from the final trimmed text, so the button is
        // visible only while the field holds non-blank text.
        mEtAdviceEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtAdviceEmail.getText().toString().trim())) {
                    //隐藏
                    if (mIvBtnEmailClear.getVisibility() == View.VISIBLE) {
                        mIvBtnEmailClear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEtAdviceEmail.getText().toString().trim())) {
                    //显示
                    if (mIvBtnEmailClear.getVisibility() == View.GONE) {
                        mIvBtnEmailClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIvBtnEmailClear.getVisibility() == View.VISIBLE) {
                        mIvBtnEmailClear.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Mirrors the email watcher for the phone field and its clear button.
        mEtAdvicePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtAdvicePhone.getText().toString().trim())) {
                    //隐藏
                    if (mIvBtnPhoneClear.getVisibility() == View.VISIBLE) {
                        mIvBtnPhoneClear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEtAdvicePhone.getText().toString().trim())) {
                    //显示
                    if (mIvBtnPhoneClear.getVisibility() == View.GONE) {
                        mIvBtnPhoneClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIvBtnPhoneClear.getVisibility() == View.VISIBLE) {
                        mIvBtnPhoneClear.setVisibility(View.GONE);
                    }
                }
            }
        });

    }
    private void initLabelLayout() {

        mTflCategoryLabels.setOnTagClickListener(this);

        // The adapter is built only once over labelList, so later changes to that list need
        // notifyDataChanged rather than a new adapter.
        if (labelAdapter == null) {
            labelAdapter = new LabelFlowAdapter(labelList, this);
            mTflCategoryLabels.setAdapter(labelAdapter);
        }
        labelAdapter.notifyDataChanged();
    }


    private void initPicGrid() {

        // The three callbacks are, in order, the add tile, which asks for permissions and then
        // opens the picker; a tap on a picture, which opens the full-size viewer at that position;
        // and delete, which removes the entry from both picture lists.
        picAdapter = new GvPicDeleteAdapter(imagePaths, this,
                v -> {
                    //添加图片
                    checkPermissionAndPick();
                },
                (view,position) -> {
                    //查看大图
                    ImagePathAct.start(this, imagePaths, position);
                },
                position -> {
                    //删除当前行的图片
                    ImageSelectUtils.removeLocalImage(position, imagePaths, localMediaList);

                });

        mMgvAdvicePicture.setAdapter(picAdapter);
    }

    /**
     * Handles the network user lookup: it casts the payload, caches it as JSON, clears the update
     * flag, publishes it in AppState.addressBookUser so later openings skip both lookups, and
     * fills the contact fields.
     */
    private void onUserInfoResult(Result result) {

        AddressBookUserInfoDetailBean userInfoDetailBean = (AddressBookUserInfoDetailBean) result.data;

        SpfHelp.putString2Spf("file_user_info", "key_user_info_data", GsonUtil.objTojson(userInfoDetailBean));

        SpfHelp.putBoolean2Spf("file_user_info", "key_user_info_is_update", false);

        //全局
        AppState.addressBookUser = userInfoDetailBean;

        String email = userInfoDetailBean.getEmail();
        String mobilePhone = userInfoDetailBean.getHandset();

        // A null or empty email or handset becomes "" before being shown, so the field never holds
        // the text "null".
        email = TextUtils.isEmpty(email) ? "" : email;
        mEtAdviceEmail.setText(email);

        mobilePhone = TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone;

        mEtAdvicePhone.setText(mobilePhone);
    }
    private void initData() {


        mTvTitleBar.setText(R.string.string_advice_and_suggestion);

        // Builds two differently colored spans so the prompt and the problem-sheet link read as
        // one clickable line.
        String alarmContent = "<font color='#606266'>" + getString(R.string.string_emergent_advice_alert) +
                "</font> <font color='#1989FA'>" + getString(R.string.string_problem_sheet) + "</font>";
        mTvBtnAdviceAlarm.setText(Html.fromHtml(alarmContent));

        String mobilePhone = "";
        String email = "";

        //先获取内存中的数据
        if (AppState.addressBookUser != null) {
            AddressBookUserInfoDetailBean addressBookUserInfoDetailBean = AppState.addressBookUser;
            mobilePhone = addressBookUserInfoDetailBean.getHandset();
            email = addressBookUserInfoDetailBean.getEmail();
        } else {

            String userInfo = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_data");
            if (!TextUtils.isEmpty(userInfo)) {
                AddressBookUserInfoDetailBean userInfoDetailBean = GsonUtil.parseJsonToBean(userInfo, AddressBookUserInfoDetailBean.class);
                if (userInfoDetailBean != null) {
                    mobilePhone = userInfoDetailBean.getHandset();
                    email = userInfoDetailBean.getEmail();
                } else {
                    StringUtils.initUserIdValue();

                    // The network result arrives later through onUserInfoResult, which overwrites
                    // the empty values set just below.
                    requestUserInfo(AppState.loginType);
                }

            } else {
                StringUtils.initUserIdValue();

                requestUserInfo(AppState.loginType);
            }
        }

        email = TextUtils.isEmpty(email) ? "" : email;
        mEtAdviceEmail.setText(email);

        mobilePhone = TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone;
        mEtAdvicePhone.setText(mobilePhone);


    }
    /**
     * The value passed in is used as the user id for the lookup; errors are ignored, so the
     * contact fields simply stay empty.
     */
    private void requestUserInfo(int userId) {

        Disposable userInfoDetailDisposable = AddressBookRepository.getUserAddressBookDetail(userId, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                onUserInfoResult(result);
            }

            @Override
            public void netError(Throwable e, String msg, int code) {

            }
        });

        compositeDisposable.add(userInfoDetailDisposable);
    }
    /**
     * The icon's selected state stands for whether the extra section is expanded, so one tap flips
     * visibility, the icon state and the label together.
     */
    private void toggleMoreContent() {
        //展开时里面的状态
        //收起来
        if (mIvAdviceExpendAndClose.isSelected()) {
            mLlAdviceMoreContentLayout.setVisibility(View.GONE);
            mIvAdviceExpendAndClose.setSelected(false);
            mTvAdviceExpendAndCloseTitle.setText(R.string.string_expend);
        } else {
            mLlAdviceMoreContentLayout.setVisibility(View.VISIBLE);
            mIvAdviceExpendAndClose.setSelected(true);
            mTvAdviceExpendAndCloseTitle.setText(R.string.string_close);
        }
    }


    @OnClick({R.id.iv_btn_title_bar_left, R.id.ll_btn_advice_more_content_expend,
            R.id.ll_btn_advice_related_modules,R.id.iv_btn_email_clear,R.id.tv_btn_submit,
            R.id.iv_btn_phone_clear,R.id.tv_btn_advice_alarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                //关闭意见反馈界面
                showGiveUpDialog();

                break;
            case R.id.ll_btn_advice_more_content_expend:
                //展开更多内容
                toggleMoreContent();
                break;
            case R.id.ll_btn_advice_related_modules:
                //关联模块
                AdviceAndSuggestionModulesSelectAct.start(this);
                break;

            case R.id.iv_btn_email_clear:
                //清空内容
                mEtAdviceEmail.getText().clear();
                break;
            case R.id.tv_btn_submit:
                //发表意见与建议
                validateAndSubmit();
                break;

            case R.id.iv_btn_phone_clear:
                //清空电话号码
                mEtAdvicePhone.getText().clear();
                break;
            case R.id.tv_btn_advice_alarm:
                //意见反馈应急的问题单
                AddAdviceProblemSheetAct.start(this);
                finish();
                break;
            default:
                break;
        }
    }

    private void checkPermissionAndPick(){

        // The request emits true only when all three permissions are granted; if any is refused
        // nothing happens and the picker stays closed.
        Disposable requestDisposable = rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                //打开相册或者照相机
                openPicSelect();
            }
        });

        compositeDisposable.add(requestDisposable);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one message: title,
     * description, module, phone present, phone format, email present, email format. An empty
     * email is therefore rejected, so both contact fields are required.
     */
    private void validateAndSubmit(){
        String troubleDesc = mEtAdviceMethods.getText().toString().trim();
        String phone = mEtAdvicePhone.getText().toString().trim();
        String email = mEtAdviceEmail.getText().toString().trim();
        String title = mEtAdviceTitle.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            //没有填写标题
            CustomToast.create(this, getString(R.string.string_please_write_title), Toast.LENGTH_SHORT, 0, 0).show();
            return;

        }
        if (TextUtils.isEmpty(troubleDesc)) {
            //没有添加故障描述
            CustomToast.create(this, getString(R.string.string_please_write_problem_describle), Toast.LENGTH_SHORT, 0, 0).show();
            return;

        }
        if (adviceModuleId == 0) {
            //没有相关模块
            CustomToast.create(this, getString(R.string.string_please_write_select_module), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            //没有联系方式
            CustomToast.create(this, getString(R.string.string_please_write_phone), Toast.LENGTH_SHORT, 0, 0).show();
            return;

        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            //手机号码格式不正确
            CustomToast.create(this, getString(R.string.string_please_write_correct_phone), Toast.LENGTH_SHORT, 0, 0).show();
            return;

        }
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, getString(R.string.string_please_write_email), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(email)) {
            boolean validEmailAddress = RegularMatch.isValidEmailAddress(email);
            if (!validEmailAddress) {
                CustomToast.create(this, getString(R.string.string_please_write_correct_email), Toast.LENGTH_SHORT, 0, 0).show();
                return;
            }

        }

        // Every value is sent as a string, including the numeric ids.
        Map<String, String> advicesMap = new HashMap<>();
        //图片
        final List<File> files = ImagePath.imagePath2FileList(imagePaths, "");

        // With no tag tapped the label id falls back to 1; after a tap it is the id of the label
        // at that position.
        int labelId = 1;
        if (selectedLabel != null) {
            labelId = selectedLabel.getLableTitleId();
        }
        StringUtils.initUserIdValue();

        // The same AppState.loginType value is sent as userId, author and editor.
        advicesMap.put("userId", AppState.loginType + "");
        advicesMap.put("moduleId",  adviceModuleId + "");
        advicesMap.put("title",  title);
        advicesMap.put("userPhone",  phone);
        advicesMap.put("userEmail",  email);
        advicesMap.put("troubleDesc",  troubleDesc);
        advicesMap.put("classifyLabelId",  labelId + "");
        advicesMap.put("type", "2");
        //是否回复
        advicesMap.put("isReply", "1");
        //作者
        advicesMap.put("author",  AppState.loginType+"");
        advicesMap.put("editor",  AppState.loginType+"");

        // Opened without a cancel option; both network callbacks below close it.
        showLoadingDialog(false, getString(R.string.string_submitting));
        submitAdvice(advicesMap, files);
    }
    private void submitAdvice(Map<String, String> advicesMap, List<File> files) {

        // Sends the field map and picture files in one upload; on failure the dialog closes and
        // the form stays open with its input, so the user can submit again.
        Disposable submitAdviceDisposable = ZenleZoRepository.uploadAdviceImages(advicesMap, files, new INetResultLister() {
            @Override
            public void netError(Throwable e, String msg, int code) {
                dismissLoadingDialog();
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                // The toast uses the application context because finish() closes this activity
                // right after it is shown.
                CustomToast.create(EasApplication.appContext, getString(R.string.string_submit_success), Toast.LENGTH_SHORT, 0, 0).show();
                finish();
            }
        });

        compositeDisposable.add(submitAdviceDisposable);
    }

    /**
     * 从相册中选择
     */
    private void openPicSelect() {
        // Blocks the picker once five pictures are present; otherwise the picker gets five minus
        // ImagePath.getUrlPicCount(imagePaths), so with two counted pictures it gets 3.
        if (imagePaths != null && imagePaths.size() >= 5) {
            CustomToast.create(this, getString(R.string.string_more_submit) + 5 +getString(R.string.string_pic), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        //打开相册或者照相机
        ImageViewUtils.openPicSelect(this, 302, 5 - ImagePath.getUrlPicCount(imagePaths), localMediaList);
    }


    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Only the last tapped tag counts; returning true marks the tap as handled.
        selectedLabel = labelList.get(position);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves both picture lists as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 302) {

            //选择了图片
            List<LocalMedia> selectedLocalMedia = PictureSelector.obtainMultipleResult(data);
            // The picker's result replaces the list data through resetListData instead of being
            // appended here.
            ImageSelectUtils.resetListData(selectedLocalMedia, localMediaList, imagePaths);

            if (picAdapter != null) {
                // The add tile is hidden once five pictures are present and shown again below
                // that, matching the limit in openPicSelect.
                if (imagePaths != null && imagePaths.size() >= 5) {
                    picAdapter.setShowAdd(false);
                } else {
                    picAdapter.setShowAdd(true);
                }
                picAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Only the confirm callback finishes the activity; dismissing the dialog keeps the form and
     * its input.
     */
    private void showGiveUpDialog(){
        DialogShowUtils.showAlertDialog(this, getString(R.string.string_is_give_up_edit),
                "", 0.4f, 66,
                View.GONE,
                new ErrorCallback() {
                    @Override
                    public void onConfirm() {
                        AddAdviceAndSuggestionAct.this.finish();
                    }
                });
    }
    @Override
    public void onBackPressed() {
        showGiveUpDialog();
    }

}
