/*
 * Lets a user add supplementary material to an existing feedback record. It reads the record id
 * and detail from the launching Intent and prefills email, phone and work order number. It then
 * collects a title, a description, up to five pictures, an optional category label and a related
 * module. The module arrives as an AdviceModulsEventBean over EventBus after
 * AdviceAndSuggestionModulesSelectAct is opened, and pictures come back through onActivityResult
 * with request code 302 into lists the grid adapter shows. Submission checks the fields in a fixed
 * order, builds a string map and uploads it, and on success posts a refresh event and closes.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.weldetra.zhuyibang.zenlezo.adapter.LabelFlowAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceCategoryLableBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceFeedBackDetailEventBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceFeedBackRootDetailBean;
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
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneFormatCheckUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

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

public class SupplementAdviceAndSuggestionAct extends BaseAppAct implements TagFlowLayout.OnTagClickListener {

    //私有变量------------------------------------------------------------------------------------------------
    private com.tbruyelle.rxpermissions2.RxPermissions permissionRequester; //权限请求
    /**
     * Sent as moduleId; it stays 0 until an AdviceModulsEventBean sets it in onEvent.
     */
    private int adviceModulsId;
    private GvPicDeleteAdapter picAdapter;
    private LabelFlowAdapter labelAdapter;
    /**
     * Last label tapped in the flow layout; while null, submitAdvice sends category id 1.
     */
    private AdviceCategoryLableBean selectedCategory;
    /**
     * Shared list read by the grid adapter, rewritten by ImageSelectUtils and turned into upload
     * files in submitAdvice, so this same instance must be kept because the adapter was built over
     * it.
     */
    private List<ImagePath> picPaths = new ArrayList<>();
    /**
     * Media picked so far, kept in step with picPaths by ImageSelectUtils and handed to the picker
     * when it opens again.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Backing list of the label adapter; onTagClick indexes it by the tapped position, so its
     * order must match what the layout shows.
     */
    private List<AdviceCategoryLableBean> categoryLabels = new ArrayList<>();
    /**
     * Detail of the record being supplemented, read from the Intent; it may be null, and then no
     * contact fields are prefilled.
     */
    private AdviceFeedBackRootDetailBean historyDetail;
    /**
     * Defaults to 0 when the Intent lacks the extra; sent as bussbackId.
     */
    private int feedBackHistoryId;
    /**
     * Holds the permission and upload subscriptions so onDestroy can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    //UI
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.et_advice_title)
    EditText mEtAdviceTitle;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;

    @BindView(R.id.et_advice_methods)
    EditText mEtAdviceMethods;
    @BindView(R.id.tv_advice_current_count)
    TextView mTvAdviceCurrentCount;
    @BindView(R.id.mgv_advice_picture)
    MyGridView mMgvAdvicePicture;
    @BindView(R.id.tv_advice_related_modules_title)
    TextView mTvAdviceRelatedModulesTitle;
    @BindView(R.id.iv_advice_expend_and_close)
    ImageView mIvAdviceExpendAndClose;
    @BindView(R.id.tv_advice_expend_and_close_title)
    TextView mTvAdviceExpendAndCloseTitle;
    @BindView(R.id.et_advice_phone)
    EditText mEtAdvicePhone;
    @BindView(R.id.tfl_category_labels)
    TagFlowLayout mTflCategoryLabels;
    @BindView(R.id.iv_btn_phone_clear)
    ImageView mIvBtnPhoneClear;
    @BindView(R.id.ll_advice_more_content_layout)
    LinearLayout mLlAdviceMoreContentLayout;
    @BindView(R.id.tv_btn_advice_alarm)
    TextView mTvBtnAdviceAlarm;
    @BindView(R.id.et_advice_email)
    EditText mEtAdviceEmail;
    @BindView(R.id.iv_btn_email_clear)
    ImageView mIvBtnEmailClear;
    @BindView(R.id.tv_btn_submit)
    TextView mTvBtnLogin;

    @BindView(R.id.ll_btn_advice_related_modules)  //相关模块
    LinearLayout mLlBtnAdviceRelatedModules;
    @BindView(R.id.ll_btn_advice_more_content_expend)  //展开更多
    LinearLayout mLlBtnAdviceMoreContentExpend;

    //生命周期------------------------------------------------------------------------------------------------
    //加载布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advice_and_suggestion_supplement);
        // Views must be bound before any of the steps below touch them.
        ButterKnife.bind(this);
        // Must run before fillUserInfo, which reads historyDetail.
        this.readIntentExtras();
        // Watchers are attached before fillUserInfo sets the email and phone text, so prefilled
        // values already show their clear buttons.
        this.bindTextWatchers();
        this.fillUserInfo();
        this.setupPicGrid();
        this.setupLabelFlowLayout();
        this.permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        EventBus.getDefault().register(this);
        this.showDefaultPopup();
    }
    //页面销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the bus would keep delivering module events
        // to a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (this.disposables != null) {
            // Cancels pending permission requests and uploads so their callbacks do not run after
            // the screen is gone.
            disposables.dispose();
        }
    }
    //方法------------------------------------------------------------------------------------------------
    /**
     * 启动方法
     *
     * @param context
     * @param pBundle
     */
    public static void start(Context context, Bundle pBundle) {
        // Extras are optional; the keys read back are advice_feed_back_history_id and
        // advice_feed_back_history_detail_data.
        Intent intent = new Intent(context, SupplementAdviceAndSuggestionAct.class);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        context.startActivity(intent);
    }

    /**
     * 切换展开
     */
    private void toggleMoreContent() {
        // The arrow's selected state doubles as the expanded flag, so each call flips both the
        // section and the label.
        if (mIvAdviceExpendAndClose.isSelected()) {  //如果是选中
            mLlAdviceMoreContentLayout.setVisibility(View.GONE);
            mIvAdviceExpendAndClose.setSelected(false);
            mTvAdviceExpendAndCloseTitle.setText(R.string.string_expend);  //展开
        } else {
            mLlAdviceMoreContentLayout.setVisibility(View.VISIBLE);
            mIvAdviceExpendAndClose.setSelected(true);
            mTvAdviceExpendAndCloseTitle.setText(R.string.string_close);  //收起
        }
    }

    /**
     * 询问模式是否退出
     */
    private void showExitDialog() {
        final String pHintStr = "是否放弃编辑？";
        // Only confirmation is handled, and it closes the screen; dismissing the dialog leaves the
        // input as it is.
        DialogShowUtils.showAlertDialog(this, pHintStr, "", 0.4f, 66, View.GONE, new ErrorCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    /**
     * 读取意图传递的数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the extra is absent.
            this.feedBackHistoryId = intent.getIntExtra("advice_feed_back_history_id", 0);  //意见反馈和建议的id
            // The cast yields null when the extra is absent, which fillUserInfo handles.
            this.historyDetail = (AdviceFeedBackRootDetailBean) intent.getSerializableExtra("advice_feed_back_history_detail_data");  //传递的东西
        }
    }

    /**
     * 绑定文本框输入监听
     */
    private void bindTextWatchers() {
        this.mEtAdviceMethods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so surrounding spaces are ignored; for example "  ab "
                // shows 2.
                String pContentStr = mEtAdviceMethods.getText().toString().trim();
                if (!TextUtils.isEmpty(pContentStr)) {
                    int pWordCount = pContentStr.length();
                    mTvAdviceCurrentCount.setText(pWordCount + "");
                    // The toast repeats on every change while the length is 500 or more; nothing
                    // here removes text.
                    if (pWordCount >= 500) {  //最高500字
                        CustomToast.create(SupplementAdviceAndSuggestionAct.this, "您最多只能输入500字符", Toast.LENGTH_SHORT, 0, 0).show();
                    }
                } else {
                    mTvAdviceCurrentCount.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //邮箱
        this.mEtAdviceEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only hides the button; afterTextChanged below handles both showing and
                // hiding.
                String pEmailStr = mEtAdviceEmail.getText().toString().trim();
                if (TextUtils.isEmpty(pEmailStr)) {
                    if (mIvBtnEmailClear.getVisibility() == View.VISIBLE) {
                        mIvBtnEmailClear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pEmailStr = mEtAdviceEmail.getText().toString().trim();
                // Whitespace-only input counts as empty because of the trim, so the clear button
                // stays hidden for it.
                if (!TextUtils.isEmpty(pEmailStr)) {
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

        //手机号
        this.mEtAdvicePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern as the email field: hide here, then show or hide again after the
                // change.
                String pPhoneStr = mEtAdvicePhone.getText().toString().trim();
                if (TextUtils.isEmpty(pPhoneStr)) {
                    if (mIvBtnPhoneClear.getVisibility() == View.VISIBLE) {
                        mIvBtnPhoneClear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pPhoneStr = mEtAdvicePhone.getText().toString().trim();
                if (!TextUtils.isEmpty(pPhoneStr)) {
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
     * 显示分类标签
     */
    @Deprecated
    private void setupLabelFlowLayout() {
        // The listener is set on each call, but the adapter is created only once over
        // categoryLabels and then just refreshed.
        this.mTflCategoryLabels.setOnTagClickListener(this);
        if (this.labelAdapter == null) {
            this.labelAdapter = new LabelFlowAdapter(this.categoryLabels, this);
            this.mTflCategoryLabels.setAdapter(this.labelAdapter);
        }
        this.labelAdapter.notifyDataChanged();
    }

    /**
     * 创建图片的网格
     */
    private void setupPicGrid() {
        // Three callbacks: the add tile asks for permissions then opens the picker, a tap opens
        // the preview at that position, and delete removes the entry from both picture lists.
        this.picAdapter = new GvPicDeleteAdapter(this.picPaths, this, view -> {
            this.checkPermissionsAndPick();
        }, (view, position) -> {
            ImagePathAct.start(this, this.picPaths, position);
        }, position -> {
            ImageSelectUtils.removeLocalImage(position, this.picPaths, this.selectedMedia);
        });
        this.mMgvAdvicePicture.setAdapter(this.picAdapter);
    }

    /**
     * 填充用户的个人数据
     */
    private void fillUserInfo() {
        this.mTvTitleBar.setText(R.string.string_supplemental_materials);
        // Placeholder text, replaced below when a detail record was passed in.
        this.mTvBtnAdviceAlarm.setText("工单号：");
        if (this.historyDetail != null) {
            String pEmailStr = this.historyDetail.getUserEmail();
            String pPhoneStr = this.historyDetail.getUserPhone();
            String pWorkOrderNumber = this.historyDetail.getWorkOrderNumber();
            this.mEtAdviceEmail.setText(pEmailStr);
            this.mEtAdvicePhone.setText(pPhoneStr);
            // A null or empty order number shows the unknown text instead.
            if (!TextUtils.isEmpty(pWorkOrderNumber)) {
                this.mTvBtnAdviceAlarm.setText("工单编号：" + pWorkOrderNumber);
            } else {
                this.mTvBtnAdviceAlarm.setText("工单编号：未知");
            }
        }
    }

    /**
     * 提交反馈意见及建议
     *
     * @param pSubmitParms
     * @param pUploadPicFiles
     */
    private void submitFeedback(Map<String, String> pSubmitParms, List<File> pUploadPicFiles) {
        // Both outcomes dismiss the loading dialog that submitAdvice shows just before this call.
        Disposable lDisposable = ZenleZoRepository.uploadAdviceFile(pSubmitParms, pUploadPicFiles, new INetResultLister() {
            @Override
            public void netSuccess(Result pResult) {
                dismissLoadingDialog();
                // Tells subscribers that the feedback detail changed so they can reload it.
                AdviceFeedBackDetailEventBean pAdviceFeedBackDetailEventBean = new AdviceFeedBackDetailEventBean();
                pAdviceFeedBackDetailEventBean.setRefresh(true);
                EventBus.getDefault().post(pAdviceFeedBackDetailEventBean);

                // Uses the application context because finish() follows at once.
                CustomToast.create(EasApplication.appContext, getString(R.string.string_submit_success), Toast.LENGTH_SHORT, 0, 0).show();
                finish();
            }

            @Override
            public void netError(Throwable pThrowable, String pCode, int id) {
                // On error the dialog closes and the screen stays open with its input kept; no
                // message is shown here.
                dismissLoadingDialog();
            }
        });
        // Added so onDestroy can cancel an upload that is still running.
        this.disposables.add(lDisposable);
    }

    /**
     * 检查权限并打开选项
     */
    private void checkPermissionsAndPick() {
        // RxPermissions emits a single true only when all three permissions are granted; any
        // refusal means the picker is not opened.
        Disposable lDisposable = this.permissionRequester
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        this.openPicPicker();//打开图片选择器
                    }
                });
        this.disposables.add(lDisposable);
    }

    /**
     * 提交意见
     */
    private void submitAdvice() {
        // Checks run in order: title, description, phone present, phone format, email present,
        // email format; the first failure shows a toast and stops.
        String pContentStr = mEtAdviceMethods.getText().toString().trim();
        String pPhoneStr = this.mEtAdvicePhone.getText().toString().trim();
        String pEmailStr = this.mEtAdviceEmail.getText().toString().trim();
        String pTitleStr = this.mEtAdviceTitle.getText().toString().trim();
        if (TextUtils.isEmpty(pTitleStr)) {
            CustomToast.create(this, "请填写标题", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (TextUtils.isEmpty(pContentStr)) {
            CustomToast.create(this, "请填写问题描述", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (TextUtils.isEmpty(pPhoneStr)) {
            CustomToast.create(this, "请填写手机号", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(pPhoneStr)) {
            CustomToast.create(this, "请输入正确的手机号", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        if (TextUtils.isEmpty(pEmailStr)) {
            Toast.makeText(this, "请填写邮箱", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(pEmailStr) && !RegularMatch.isValidEmailAddress(pEmailStr)) {
            CustomToast.create(this, "请填写正确的邮箱", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        //组装参数
        Map<String, String> pSubmitParms = new HashMap<>();
        // Pictures become files before the request is sent.
        List<File> pUploadPicFiles = ImagePath.imagePath2FileList(this.picPaths, "");
        // Used when no label was tapped.
        int pSelectedCategoryId = 1; //默认
        if (this.selectedCategory != null) {
            pSelectedCategoryId = this.selectedCategory.getLableTitleId();
        }
        StringUtils.initUserIdValue();
        // Every value is a string, so ints are appended to ""; for example id 12 becomes "12".
        pSubmitParms.put("bussbackId", this.feedBackHistoryId + "");  //意见反馈和建议的id
        pSubmitParms.put("disposeContent", pContentStr);
        pSubmitParms.put("userPhone", pPhoneStr);
        pSubmitParms.put("userEmail", pEmailStr);
        pSubmitParms.put("moduleId", this.adviceModulsId + "");
        pSubmitParms.put("title", pTitleStr); //不能为空
        pSubmitParms.put("classifyLabelId", pSelectedCategoryId + ""); //意见类型
        // Author and editor both carry AppState.loginType.
        pSubmitParms.put("author", AppState.loginType + ""); //操作人ID  type
        pSubmitParms.put("editor", AppState.loginType + ""); //操作人ID   type
        //调用接口,上传反馈意见及建议
        this.showLoadingDialog(false, "提交中");
        this.submitFeedback(pSubmitParms, pUploadPicFiles);
    }

    /**
     * 打开图片选择器，照片
     */
    private void openPicPicker() {
        if (this.picPaths != null) {  //已经选了5张照片，不能再选了
            // With five or more pictures already in the list the picker is not opened at all.
            if (this.picPaths.size() >= 5) {
                CustomToast.create(SupplementAdviceAndSuggestionAct.this, "最多提交5张照片", Toast.LENGTH_SHORT, 0, 0).show();
                return;
            }
        }
        // Picker limit is 5 minus ImagePath.getUrlPicCount(picPaths); if that count is 2, up to 3
        // can be chosen. The result returns with code 302 to onActivityResult.
        ImageViewUtils.openPicSelect(SupplementAdviceAndSuggestionAct.this, 302, 5 - ImagePath.getUrlPicCount(this.picPaths), this.selectedMedia);
    }

    //自定义事件---------------------------------------------------------------------------------------------
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The last tapped label wins; tapping again replaces it and there is no deselect.
        // Returning true marks the click as handled.
        this.selectedCategory = this.categoryLabels.get(position);
        return true;
    }

    //点击事件------------------------------------------------------------------------------------------------
    @OnClick({2131296940, 2131297659, 2131297067, 2131297068, 2131297719, 2131296918, 2131296937})
    public void onViewClicked(View view) {
        // Branches on the view id; the module choice comes back later through onEvent, not as a
        // return value.
        switch (view.getId()) {
            case R.id.ll_btn_advice_related_modules:  //关联模块
                AdviceAndSuggestionModulesSelectAct.start(SupplementAdviceAndSuggestionAct.this);
                break;
            case R.id.ll_btn_advice_more_content_expend:  //展开更多内容
                this.toggleMoreContent();
                break;
            case R.id.iv_btn_phone_clear:
                this.mEtAdvicePhone.getText().clear();
                break;
            case R.id.iv_btn_email_clear:
                this.mEtAdviceEmail.getText().clear();
                break;
            case R.id.iv_btn_title_bar_left:
                this.showExitDialog();
                break;
            case R.id.tv_btn_submit:  //提交反馈意见
                this.submitAdvice();
                break;
        }
    }

    //事件监听------------------------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdviceModulsEventBean pAdviceModulsEventBean) {
        // Runs on the main thread because of the ThreadMode, so views can be updated directly.
        Logutils.i(getClass().getSimpleName(), "==pAdviceModulsEventBean==");
        if (pAdviceModulsEventBean != null) {
            String lModulsRootTitle = pAdviceModulsEventBean.getModulsRootTitle();
            String lModulsSubTitle = pAdviceModulsEventBean.getModulsSubTitle();
            // Stored for the moduleId parameter of the next submission.
            this.adviceModulsId = pAdviceModulsEventBean.getAdviceModulsId();
            Logutils.i(getClass().getSimpleName(), "==lModulsRootTitle==" + lModulsRootTitle + "===mAdviceModulsId==" + this.adviceModulsId);
            // Shows the choice as "root > sub".
            this.mTvAdviceRelatedModulesTitle.setText(lModulsRootTitle + " > " + lModulsSubTitle);
        }
    }

    /**
     * 图片选择器选出结果
     *
     * @param requestCode 关联的请求码
     * @param resultCode  关联的结果码
     * @param data        意图数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both picture lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 302:
                    // The picker's result and both lists go to ImageSelectUtils, which updates
                    // picPaths and selectedMedia for the grid.
                    ImageSelectUtils.resetListData(PictureSelector.obtainMultipleResult(data), this.selectedMedia, this.picPaths);
                    if (this.picAdapter != null) {
                        // The add tile is hidden once five pictures are present and shown again
                        // below that.
                        if (this.picPaths != null && this.picPaths.size() >= 5) {
                            this.picAdapter.setShowAdd(false);
                        } else {
                            this.picAdapter.setShowAdd(true);
                        }
                        // The adapter reads picPaths directly, so it only needs a refresh.
                        this.picAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back can leave only through the confirm dialog.
        this.showExitDialog();
    }
}
