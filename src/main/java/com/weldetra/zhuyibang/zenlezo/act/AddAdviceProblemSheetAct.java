/*
 * Collects a problem report (title, description, related module, contact phone and email, and up
 * to five pictures) and uploads it as form fields plus image files. Views are bound in onCreate,
 * and the contact fields are then prefilled from one of three sources, tried in order: an
 * in-memory user record, a JSON copy cached in shared preferences, or a network fetch whose result
 * refreshes both caches. The module is picked on another screen and arrives back through an
 * EventBus event that sets selectedModuleId. Pictures come from a picker that opens only after
 * camera and storage permissions are granted, and they return through onActivityResult with
 * request code 302. Network and permission subscriptions share one CompositeDisposable, which
 * onDestroy disposes along with the EventBus unregistration.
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
 * 问题提交单（填写问题描述并提交图片的页面）
 *
 */
public class AddAdviceProblemSheetAct extends BaseAppAct implements TagFlowLayout.OnTagClickListener {


    /**
     * The selected state of this arrow is the only record of whether the extra content section is
     * expanded; toggleMoreContent reads and flips it.
     */
    @BindView(R.id.iv_advice_expend_and_close)
    ImageView mIvAdviceExpendAndClose;
    @BindView(R.id.tv_advice_expend_and_close_title)
    TextView mTvAdviceExpendAndCloseTitle;
    @BindView(R.id.ll_btn_advice_more_content_expend)
    LinearLayout mLlBtnAdviceMoreContentExpend;
    @BindView(R.id.ll_advice_more_content_layout)
    LinearLayout mLlAdviceMoreContentLayout;
    @BindView(R.id.tv_btn_advice_alarm)
    TextView mTvBtnAdviceAlarm;
    @BindView(R.id.ll_btn_advice_related_modules)
    LinearLayout mLlBtnAdviceRelatedModules;
    @BindView(R.id.tv_advice_related_modules_title)
    TextView mTvAdviceRelatedModulesTitle;
    @BindView(R.id.et_advice_title)
    EditText mEtAdviceTitle;
    @BindView(R.id.et_advice_methods)
    EditText mEtAdviceMethods;
    /**
     * Shows the trimmed length of the description, updated by the watcher set up in
     * textChangedListener.
     */
    @BindView(R.id.tv_advice_current_count)
    TextView mTvAdviceCurrentCount;
    @BindView(R.id.mgv_advice_picture)
    MyGridView mMgvAdvicePicture;
    @BindView(R.id.et_advice_phone)
    EditText mEtAdvicePhone;
    /**
     * Visible only while the phone field holds non-blank text; the phone watcher keeps this in
     * step.
     */
    @BindView(R.id.iv_btn_phone_clear)
    ImageView mIvBtnPhoneClear;
    @BindView(R.id.et_advice_email)
    EditText mEtAdviceEmail;
    @BindView(R.id.iv_btn_email_clear)
    ImageView mIvBtnEmailClear;
    @BindView(R.id.tfl_category_labels)
    TagFlowLayout mTflCategoryLabels;
    /**
     * Bound to tv_btn_submit; a click runs submit().
     */
    @BindView(R.id.tv_btn_submit)
    TextView mTvBtnLogin;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    /**
     * Grid adapter over imagePaths; onActivityResult turns its add tile on or off depending on how
     * many pictures are held.
     */
    private GvPicDeleteAdapter picAdapter;
    private LabelFlowAdapter labelAdapter;
    /**
     * Pictures currently attached; the grid shows them, the viewer receives them with a position,
     * and submit converts them to files.
     */
    private List<ImagePath> imagePaths = new ArrayList<ImagePath>();
    /**
     * Picker selection kept alongside imagePaths; both lists are handed to ImageSelectUtils when a
     * pick returns and when a picture is deleted.
     */
    public List<LocalMedia> localMediaList = new ArrayList<>();
    private List<AdviceCategoryLableBean> categoryLabels = new ArrayList<>();
    /**
     * Created in onCreate, so requestPermissions can only run after the activity has been created.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    /**
     * Holds every network and permission subscription so that onDestroy can cancel them all at
     * once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays 0 until onEvent delivers a module, and submit refuses to send while it is 0.
     */
    private int selectedModuleId;


    /**
     * The launch intent carries no extras, so the screen needs no input from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddAdviceProblemSheetAct.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come before every later step, because each of them touches bound
        // views.
        setContentView(R.layout.act_add_advice_problem_sheet);
        ButterKnife.bind(this);
        // The watchers are registered before initView fills in the email and phone, so the
        // afterTextChanged calls triggered by that setText reveal the clear buttons for prefilled
        // values.
        textChangedListener();
        initView();
        initPicGv();
        initCategoryLabels();
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(AddAdviceProblemSheetAct.this);
        // Registered after binding, so onEvent can safely write the module title.
        EventBus.getDefault().register(this);
        showDefaultPopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing cancels any pending fetch, upload or permission request, so its callback does
        // not run against a finished screen.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @OnClick({R.id.tv_btn_advice_alarm, R.id.iv_btn_title_bar_left, R.id.ll_btn_advice_more_content_expend, R.id.ll_btn_advice_related_modules, R.id.iv_btn_phone_clear, R.id.iv_btn_email_clear, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_advice_alarm:
                // Moves to the general advice screen and closes this one, so pressing back there
                // does not return to this form.
                AddAdviceAndSuggestionAct.start(this);
                finish();
                break;

            case R.id.iv_btn_title_bar_left:
                confirmGiveUp();
                break;

            case R.id.ll_btn_advice_more_content_expend:
                toggleMoreContent();
                break;

            case R.id.ll_btn_advice_related_modules:
                // The chosen module comes back through the EventBus onEvent handler, not through
                // onActivityResult.
                AdviceAndSuggestionModulesSelectAct.start(this);
                break;

            case R.id.iv_btn_phone_clear:
                // Clearing the text fires the phone watcher, which then hides the clear button.
                mEtAdvicePhone.getText().clear();
                break;

            case R.id.iv_btn_email_clear:
                mEtAdviceEmail.getText().clear();
                break;

            case R.id.tv_btn_submit:
                submit();
                break;


        }
    }

    /**
     * Flips between two states. When the arrow is selected, the section is hidden and the label
     * reads "expand"; otherwise the section is shown and the label reads "close".
     */
    private void toggleMoreContent() {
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

    /**
     * Returning true consumes each tag click, and no selection is recorded here.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return true;
    }


    /**
     * The screen finishes only from the dialog's onFinish callback, so any other way of leaving
     * the dialog keeps the form open with its input.
     */
    private void confirmGiveUp() {
        DialogShowUtils.showAlertDialog(this, getString(R.string.string_is_give_up_edit), "",
                0.4F, 66, View.GONE, new ErrorCallback() {
                    @Override
                    public void onFinish() {
                        finish();
                    }
                });
    }


    /**
     * Does not call super, so the system back key always goes through the give-up confirmation
     * instead of closing directly.
     */
    @Override
    public void onBackPressed() {
        confirmGiveUp();
    }


    /**
     * 加载用户信息
     *
     * @param userId 用户id
     */
    private void loadUserInfo(int userId) {
        // The netError callback is empty, so on failure the contact fields keep whatever initView
        // already put in them.
        Disposable disposable = AddressBookRepository.getUserAddressBookDetail(userId, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                onUserInfoLoaded(result);
            }

            @Override
            public void netError(Throwable t, String errorMsg, int errorCode) {

            }
        });
        disposables.add(disposable);
    }


    /**
     * 输入框内容的变化监听
     */
    private void textChangedListener() {
        // The description watcher counts trimmed text, so "  ab " shows 2, and a blank field shows
        // 0.
        mEtAdviceMethods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String advice = mEtAdviceMethods.getText().toString().trim();
                if (!TextUtils.isEmpty(advice)) {
                    int currentCount = advice.length();
                    mTvAdviceCurrentCount.setText(currentCount + "");
                    // The warning appears on every change while the trimmed length is 500 or more,
                    // not only when that length is first reached.
                    if (currentCount >= 500) {
                        CustomToast.create(AddAdviceProblemSheetAct.this, getString(R.string.string_more_input)
                                + "500" + getString(R.string.string_char), Toast.LENGTH_SHORT, 0, 0).show();

                    }
                } else {
                    mTvAdviceCurrentCount.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // onTextChanged only hides the clear button, while afterTextChanged both shows and hides
        // it, so the button ends up following whether the trimmed email is empty; whitespace alone
        // counts as empty.
        mEtAdviceEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = mEtAdviceEmail.getText().toString().trim();
                if (TextUtils.isEmpty(content) && mIvBtnEmailClear.getVisibility() == View.VISIBLE) {
                    mIvBtnEmailClear.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = mEtAdviceEmail.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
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
                String content = mEtAdvicePhone.getText().toString().trim();
                if (TextUtils.isEmpty(content) && mIvBtnPhoneClear.getVisibility() == View.VISIBLE) {
                    mIvBtnPhoneClear.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String content = mEtAdvicePhone.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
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

    /**
     * 初始化标签数据
     */
    private void initCategoryLabels() {
        // Setting the listener before the adapter means tag clicks are routed to onTagClick from
        // the first draw.
        mTflCategoryLabels.setOnTagClickListener(this);
        // The adapter is built once over categoryLabels; later calls only ask the layout to redraw
        // from that list.
        if (labelAdapter == null) {
            labelAdapter = new LabelFlowAdapter(categoryLabels, this);
            mTflCategoryLabels.setAdapter(labelAdapter);
        }
        labelAdapter.notifyDataChanged();
    }


    /**
     * 初始化图片网格
     */
    private void initPicGv() {
        // Wires three callbacks: tapping the add tile asks for permissions and then opens the
        // picker, tapping a picture opens the viewer at that position, and deleting removes that
        // index from both imagePaths and localMediaList.
        picAdapter = new GvPicDeleteAdapter(imagePaths, this,
                v -> requestPermissions(), (v, position) -> {
            ImagePathAct.start(AddAdviceProblemSheetAct.this, imagePaths, position);
        }, index -> ImageSelectUtils.removeLocalImage(index, imagePaths, localMediaList));
        mMgvAdvicePicture.setAdapter(picAdapter);
    }

    /**
     * 当网络请求数据成功
     *
     * @param result AddressBookUserInfoDetailBean result.data
     */
    private void onUserInfoLoaded(Result result) {
        // The cast assumes the detail fetch places an AddressBookUserInfoDetailBean in
        // result.data.
        AddressBookUserInfoDetailBean userInfo = (AddressBookUserInfoDetailBean) result.data;
        //将获取到的数据转换成json保留
        String userInfoDetailDataJson = GsonUtil.objTojson(userInfo);
        //将传递过来的数据保存信息到本地
        SpfHelp.putString2Spf("file_user_info",
                "key_user_info_data",
                userInfoDetailDataJson);
        // The profile is saved both as JSON and in AppState, so a later initView finds it in
        // memory first and skips the network.
        SpfHelp.putBoolean2Spf("file_user_info",
                "key_user_info_is_update", false);
        AppState.addressBookUser = userInfo;
        String email = userInfo.getEmail();
        String mobilePhone = userInfo.getHandset();
        mEtAdviceEmail.setText(TextUtils.isEmpty(email) ? "" : email);
        mEtAdvicePhone.setText(TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone);
    }


    /**
     * init views
     */
    private void initView() {
        mTvTitleBar.setText(R.string.string_problem_sheet);
        // Builds two colored spans, grey prompt text followed by blue link text, which
        // Html.fromHtml renders in one TextView.
        String advice = "<font color='#606266'>" + getString(R.string.string_advice_alert) + "</font>" +
                " <font color='#1989FA'>" + getString(R.string.string_advice_and_suggestion) + "</font>";
        mTvBtnAdviceAlarm.setText(Html.fromHtml(advice));
        //填写联系方式
        String email = "";
        String mobilePhone = "";
        //查找缓存中有没有,有就使用缓存中的数据,没有就尝试转换，任然没有就查询
        AddressBookUserInfoDetailBean liteTenantUser = AppState.addressBookUser;
        if (liteTenantUser != null) {
            email = liteTenantUser.getEmail();
            mobilePhone = liteTenantUser.getHandset();
        } else {
            //尝试通过sp中保存的json字符串转换
            String addressBookUserDetailDataJson = SpfHelp.getStringFormSpf("file_user_info",
                    "key_user_info_data");
            if (!TextUtils.isEmpty(addressBookUserDetailDataJson)) {
                //通过json字符串获取对象
                AddressBookUserInfoDetailBean data
                        = GsonUtil.parseJsonToBean(
                        addressBookUserDetailDataJson, AddressBookUserInfoDetailBean.class);
                if (data != null) {
                    //如果获取到的数据不为null
                    email = data.getEmail();
                    mobilePhone = data.getHandset();
                } else {
                    //加载当前登录用户的详细信息
                    StringUtils.initUserIdValue();
                    loadUserInfo(AppState.loginType);
                }
            } else {
                //加载当前登录用户的详细信息
                StringUtils.initUserIdValue();
                loadUserInfo(AppState.loginType);
            }
        }
        //赋值操作
        mEtAdviceEmail.setText(TextUtils.isEmpty(email) ? "" : email);
        mEtAdvicePhone.setText(TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone);
    }


    /**
     * 提交建议
     *
     * @param textParamsMap 表单参数
     * @param pics          图片文件
     */
    private void submitAdvice(Map<String, String> textParamsMap, List<File> pics) {
        // Sends the form map and the files in one upload request.
        Disposable disposable = ZenleZoRepository.uploadAdviceImages(textParamsMap, pics, new INetResultLister() {

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                // Uses the application context because the activity finishes right after showing
                // the toast.
                CustomToast.create(EasApplication.appContext, getString(R.string.string_submit_success), Toast.LENGTH_SHORT, 0,
                        0).show();

                finish();
            }

            @Override
            public void netError(Throwable t, String errorMsg, int errorCode) {
                // On failure only the loading dialog is closed, and the form keeps its input so
                // the user can submit again.
                dismissLoadingDialog();
            }
        });
        disposables.add(disposable);
    }

    /**
     * 申请相机和存储权限，通过后打开图片选择
     */
    private void requestPermissions() {
        // With RxPermissions, request emits a single boolean that is true only when all three
        // permissions are granted; if any is refused, nothing opens.
        Disposable disposable = permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                openPicSelector();
            }
        });
        disposables.add(disposable);
    }

    /**
     * 提交建议
     */
    private void submit() {
        // Fields are checked in a fixed order: title, description, module, phone presence, phone
        // format, email presence, then email format. Only the first failure is reported; for
        // example, an empty title with an empty phone shows just the title message.
        String advice = mEtAdviceMethods.getText().toString().trim();
        String phone = mEtAdvicePhone.getText().toString().trim();
        String email = mEtAdviceEmail.getText().toString().trim();
        String title = mEtAdviceTitle.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            CustomToast.create(this, getString(R.string.string_please_write_title), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (TextUtils.isEmpty(advice)) {
            CustomToast.create(this, getString(R.string.string_please_write_problem_describle), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (selectedModuleId == 0) {
            CustomToast.create(this, getString(R.string.string_please_write_select_module), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            CustomToast.create(this, getString(R.string.string_please_write_phone), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            CustomToast.create(this, getString(R.string.string_please_write_correct_phone), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, getString(R.string.string_please_write_email), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(email) && !RegularMatch.isValidEmailAddress(email)) {
            CustomToast.create(this, getString(R.string.string_please_write_correct_email), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        StringUtils.initUserIdValue();


        //check over
        Map<String, String> textParamsMap = new HashMap<>();
        // The pictures are converted to files before the map is filled; the empty second argument
        // is passed as it stands.
        List<File> pics = ImagePath.imagePath2FileList(imagePaths, "");
        // userId, author and editor all take the same AppState.loginType value, while type and
        // isReply are sent as the fixed value "1".
        textParamsMap.put("userId", AppState.loginType + "");
        textParamsMap.put("moduleId", selectedModuleId + "");
        textParamsMap.put("title", title);
        textParamsMap.put("userPhone", phone);
        textParamsMap.put("userEmail", email);
        textParamsMap.put("troubleDesc", advice);
        textParamsMap.put("type", "1");
        textParamsMap.put("isReply", "1");
        textParamsMap.put("author", AppState.loginType + "");
        textParamsMap.put("editor", AppState.loginType + "");
        // The non-cancelable-looking loading dialog is shown before the upload starts; both upload
        // callbacks dismiss it.
        showLoadingDialog(false, getString(R.string.string_submitting));
        submitAdvice(textParamsMap, pics);
    }


    /**
     * 打开图片选择，最多5张
     */
    private void openPicSelector() {
        // Refuses once five pictures are held. Otherwise the picker's limit is 5 minus the count
        // from getUrlPicCount; for example, with 2 counted, 3 more can be picked.
        if (imagePaths != null && imagePaths.size() >= 5) {
            CustomToast.create(this, getString(R.string.string_more_submit) +
                    "5" + getString(R.string.string_pic), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        //打开图库选择或者拍照界面
        ImageViewUtils.openPicSelect(this,
                302,
                5 - ImagePath.getUrlPicCount(imagePaths), localMediaList);

    }

    /**
     * 图片选择返回后刷新图片列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and any request code other than 302, the one openPicSelector
        // passes.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 302)
            return;
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Rebuilds localMediaList and imagePaths from the returned selection before the grid is
        // refreshed.
        ImageSelectUtils.resetListData(selectList, localMediaList, imagePaths);
        if (picAdapter != null) {
            // With 5 pictures the add tile is hidden, and with 4 or fewer it is shown again.
            if (imagePaths != null && imagePaths.size() >= 5) {
                picAdapter.setShowAdd(false);
            } else {
                picAdapter.setShowAdd(true);
            }
            picAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Runs on the main thread because it writes to a TextView; it receives the module chosen on
     * the selection screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdviceModulsEventBean modulsSelectEventBean) {
        if (modulsSelectEventBean == null) {
            return;
        }
        String modulRootTitle = modulsSelectEventBean.getModulsRootTitle();
        String modulsSubTitle = modulsSelectEventBean.getModulsSubTitle();
        //赋值
        selectedModuleId = modulsSelectEventBean.getAdviceModulsSubId();
        // Displays the module path as "root > sub", while only the sub-module id is kept for
        // submission.
        mTvAdviceRelatedModulesTitle.setText(modulRootTitle + " > " + modulsSubTitle);

    }

}
