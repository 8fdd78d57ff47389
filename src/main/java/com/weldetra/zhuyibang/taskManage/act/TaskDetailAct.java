/*
 * Shows one promotion task's details and its poster images, loading them through
 * PromotionTaskRepository on the first load, on pull-to-refresh and when a flag is set on resume.
 * onCreate binds views, reads the task id or message parameters from the intent, loads the stored
 * user numbers and starts the first refresh. refreshTaskDetail blocks overlapping loads with the
 * loading flag, loadTaskDetail fetches the detail, and bindTaskDetail fills the views. While
 * firstLoad is still true, bindTaskDetail passes the oss list and QR URL to loadBillPics, which
 * refills the billPics list the adapter renders. Every request goes into one CompositeDisposable
 * that onDestroy disposes, and leaving through back or the title button first deletes a cache
 * directory.
 */
package com.weldetra.zhuyibang.taskManage.act;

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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathLongAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.CopyButtonTextUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.ShareUtils;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.bean.MessageModeJudgeBean;
import com.weldetra.zhuyibang.taskManage.adapter.TaskDetailBillRlvAdapter;
import com.weldetra.zhuyibang.taskManage.bean.BillPicPositionBean;
import com.weldetra.zhuyibang.taskManage.bean.TaskDetailBean;
import com.weldetra.zhuyibang.taskManage.bean.TaskDetailBillPicBean;
import com.weldetra.zhuyibang.taskManage.bean.TaskEventBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.promotion.task.PromotionTaskRepository;

import app.permission.request.PermissionRequest2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailAct extends BaseAppAct {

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
    @BindView(R.id.tv_promotion_task_status)
    TextView mTvPromotionTaskStatus;
    @BindView(R.id.tv_promotion_task_title)
    TextView mTvPromotionTaskTitle;
    @BindView(R.id.tv_promotion_task_create_time)
    TextView mTvPromotionTaskCreateTime;
    @BindView(R.id.tv_promotion_task_describle)
    TextView mTvPromotionTaskDescrible;
    @BindView(R.id.tv_promotion_task_speechcraft_copy_title)
    TextView mTvPromotionTaskSpeechcraftCopyTitle;
    @BindView(R.id.tv_btn_promotion_task_speechcraft_copy)
    TextView mTvBtnPromotionTaskSpeechcraftCopy;
    @BindView(R.id.tv_promotion_task_copy_speechcraft_content)
    TextView mTvPromotionTaskCopySpeechcraftContent;
    @BindView(R.id.ll_promotion_task_speechcraft_view_show)
    LinearLayout mLlPromotionTaskSpeechcraftViewShow;
    @BindView(R.id.rlv_promotion_task_bill)
    RecyclerView mRlvPromotionTaskBill;
    @BindView(R.id.srf_promotion_task_detail)
    SmartRefreshLayout mSrfPromotionTaskDetail;
    @BindView(R.id.tv_btn_look_task_pic)
    TextView mTvBtnLookTaskPic;

    /**
     * Task id from the intent extra, 0 when the extra is absent; it is sent as the id parameter
     * only when detailType is not 1.
     */
    private int taskId;
    /**
     * 1 means the request parameters come from the message bean's map; any other value, including
     * the default 0, sends taskId instead.
     */
    private int detailType;
    private TaskDetailBillRlvAdapter adapter;
    /**
     * The adapter holds this same list by reference, so loadBillPics clears and refills this
     * instance rather than replacing it, and notifyDataSetChanged then sees the new items.
     */
    private List<TaskDetailBillPicBean> billPics = new ArrayList<>();
    /**
     * Set in refreshTaskDetail and cleared by hideRefreshing on success, error or no data, so a
     * second pull while a request is running is ignored.
     */
    private boolean loading = false;
    /**
     * Set from a TaskEventBean and cleared in onPause, so onResume reloads only when an event
     * arrived after this screen paused.
     */
    private boolean resumeRefresh = false;
    private LinearLayoutManager layoutManager;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ShareUtils shareUtils;
    private boolean isComplete;
    private String userNumber;
    private String jobNumber;
    /**
     * Stays true until posters are built successfully once; after that, bindTaskDetail skips
     * poster generation on later refreshes.
     */
    private boolean firstLoad = true;
    /**
     * Request parameters for detailType 1, taken from detailParams.getMaparams().
     */
    private Map<String, String> paramsMap;
    private MessageModeJudgeBean detailParams;


    /**
     * The bundle, when given, carries the extras that readIntentExtras reads; with a null bundle
     * the screen falls back to taskId 0 and detailType 0.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TaskDetailAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * When the bill pic cache path exists, it is deleted asynchronously and finish runs in the
     * completion callback, so the screen closes only after deletion; with no path it finishes at
     * once.
     */
    private void cleanupAndFinish() {
        String cachePath = SDCardHelper.getIxviVelBillPicRoorFilePath();
        if (cachePath != null) {
            FileUtils.deleteCacheAsync(cachePath, () -> finish());
        }else{
            finish();
        }
    }
    /**
     * Every way a load can end calls this, and clearing loading here is what lets
     * refreshTaskDetail start the next request.
     */
    private void hideRefreshing() {
        loading = false;
        if (mSrfPromotionTaskDetail != null) {
            mSrfPromotionTaskDetail.finishRefresh();
        }
    }

    /**
     * The serializable extra is cast to MessageModeJudgeBean; its map is used only when detailType
     * is 1 and the bean is present, otherwise paramsMap stays null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getIntExtra("promotion_task_id", 0);
            detailType = intent.getIntExtra("promotion_task_detail_type", 0);
            detailParams = (MessageModeJudgeBean) intent.getSerializableExtra("promotion_task_detail_params");
            if (detailType == 1 && detailParams != null) {
                paramsMap = detailParams.getMaparams();
            }
        }
    }

    /**
     * Builds poster images from the oss list and the QR URL. On success the shared list is
     * refilled in place and firstLoad is cleared. On failure a toast is shown and firstLoad stays
     * true, so the next refresh tries again. Both paths close the loading dialog and the refresh
     * indicator.
     */
    private void loadBillPics(List<TaskDetailBillPicBean> ossList, String url) {
        //将二维码添加到指定位置
        Disposable disposable = PromotionTaskRepository.generateIxviVelBillPics(ossList, url)
                .subscribe(taskDetailBillPicBeans -> {
                            dismissLoadingDialog();
                            hideRefreshing();
                            billPics.clear();
                            // A null result leaves the list empty rather than failing.
                            if (taskDetailBillPicBeans != null) {
                                billPics.addAll(taskDetailBillPicBeans);
                            }
                            firstLoad = false;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        , throwable -> {
                            dismissLoadingDialog();
                            hideRefreshing();
                            throwable.printStackTrace();
                            CustomToast.create(TaskDetailAct.this, "合成海报失败", Toast.LENGTH_SHORT
                                    , 0, 0)
                                    .show();
                        });
        disposables.add(disposable);

    }


    /**
     * Builds the request map. For detailType 1 it copies the message parameters, leaving the map
     * empty if none were passed; otherwise it sends only the id, e.g. taskId 42 gives {id=42}. On
     * success, bindTaskDetail closes the dialog and the refresh; error and no data close them
     * here.
     */
    private void loadTaskDetail() {
        Map<String, String> params = new HashMap<>();
        if (detailType == 1) {
            if (paramsMap != null) {
                params.putAll(paramsMap);
            }
        } else {
            params.put("id", "" + taskId);
        }

        Disposable disposable = PromotionTaskRepository.getTaskDetail(params, new INetResultLister() {
            @Override
            public void netSuccess(Result detailBeanResult) {
                // The result's data is cast to TaskDetailBean, so the repository must deliver that
                // type on success.
                TaskDetailBean detailBean = (TaskDetailBean) detailBeanResult.data;
                bindTaskDetail(detailBean);
            }

            @Override
            public void netError(Throwable e, String msg, int type) {
                dismissLoadingDialog();
                hideRefreshing();
            }

            @Override
            public void netNoDate() {
                dismissLoadingDialog();
                hideRefreshing();
            }
        });
        disposables.add(disposable);
    }

    /**
     * Only this path sets loading and shows the dialog; onResume calls loadTaskDetail directly and
     * goes around both.
     */
    private void refreshTaskDetail() {
        if (loading) {
            // A pull during an active load still has to end the pull animation, or the indicator
            // would stay on screen.
            if (mSrfPromotionTaskDetail != null) {
                mSrfPromotionTaskDetail.finishRefresh();
            }
            return;
        }
        loading = true;
        showLoadingDialog(false, "");
        loadTaskDetail();
    }


    /**
     * Turning off change animations keeps rebound items from cross-fading; the cast expects the
     * RecyclerView's animator to be a SimpleItemAnimator. The adapter and its two listeners are
     * created once, and both listeners look up billPics by the adapter position.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        ((SimpleItemAnimator)mRlvPromotionTaskBill.getItemAnimator()).setSupportsChangeAnimations(false);
        mRlvPromotionTaskBill.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new TaskDetailBillRlvAdapter<>(billPics, this, 1);
            mRlvPromotionTaskBill.setAdapter(adapter);
            adapter.setShareClickListener(new TaskDetailBillRlvAdapter.ShareClickListener() {
                @Override
                public void onShareClick(int position, int shareType) {
                    TaskDetailBillPicBean taskDetailBillPicBean = billPics.get(position);
                    if (taskDetailBillPicBean != null) {
                        Bitmap drawable = taskDetailBillPicBean.getDownLoadDrawable();
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("SharingTaskPosterClick", "ui-app-task", TaskDetailAct.class.getSimpleName());

                        // Decoded by sampling from the item's bill file path, to go into the share
                        // popup.
                        Bitmap qrBitmap = BitmapUtils.compressSampling(taskDetailBillPicBean.getBillIxviVelFileUrl());
                        // When AppState.isBound is set, the downloaded poster goes to the system
                        // share sheet and the clearCacheOnDestroy flag is raised; otherwise
                        // ShareUtils shows its own popup with the poster and the QR bitmap.
                        if (AppState.isBound) {
                            clearCacheOnDestroy = true;
                            //分享api
                            com.weldetra.zhuyibang.rootcommon.utils.FileUtils.systemShareBitmap(TaskDetailAct.this, drawable);

                        } else {
                            String title = "我的任务";
                            String content = "";
                            shareUtils.showShareClickPupPicByte(drawable, qrBitmap, title, content, true);
                        }
                    }
                }
            });
            adapter.setPromotionClickListener(new TaskDetailBillRlvAdapter.PromotionClickListener() {
                @Override
                public void onPromotionClick(int position) {
                    TaskDetailBillPicBean taskDetailBillPicBean = billPics.get(position);
                    if (taskDetailBillPicBean != null) {
                        String lUrl = taskDetailBillPicBean.getUrl();
                        String lQrCode = taskDetailBillPicBean.getQrCode();
                        String qrCodePlace = taskDetailBillPicBean.getQrCodePlace();
                        BillPicPositionBean lBillPicPositionBean = taskDetailBillPicBean.getBillPicPositionBean();
                        Logutils.d("TaskDetailAct", "=lUrl===" + lUrl);
                        // The long-image screen opens only when the item has a URL, a QR code and
                        // a position bean with a positive width; if any of these is missing, the
                        // click does nothing.
                        if (!TextUtils.isEmpty(lUrl) && !TextUtils.isEmpty(lQrCode) && lBillPicPositionBean != null) {
                            Logutils.d("TaskDetailAct", "=lBillPicPositionBean===" + lBillPicPositionBean.getWidth());
                            if (lBillPicPositionBean.getWidth() > 0) {
                                ImagePathLongAct.start(TaskDetailAct.this, taskDetailBillPicBean,
                                        0, 1);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Must run before bindTaskDetail, which puts jobNumber in front of the copy text; userNumber
     * is passed as the third argument of the job number lookup.
     */
    private void loadUserInfo() {
        userNumber = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_number");
        jobNumber = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_job_number", userNumber);
    }

    /**
     * Starts the first load right away, then sends pull-to-refresh through the same guarded path;
     * load-more is turned off.
     */
    private void initRefresh() {
        refreshTaskDetail();
        mSrfPromotionTaskDetail.setEnableLoadMore(false);
        mSrfPromotionTaskDetail.setOnRefreshListener(refreshLayout -> refreshTaskDetail());
    }

    private void initTitle() {
        mTvTitleBar.setText("任务详情");
        // shareUtils must exist before any share click reaches the adapter listener.
        shareUtils = new ShareUtils(TaskDetailAct.this);
    }

    /**
     * Fills the header from the bean. A complete task gets the view-pictures label and an
     * incomplete task the upload label, and the status view is selected only when the task is
     * incomplete.
     */
    private void bindTaskDetail(TaskDetailBean detailBean) {
        String title = detailBean.getTitle();
        String taskDesc = detailBean.getTaskDesc();
        String publishTime = detailBean.getPublishTime();
        isComplete = detailBean.isIsComplete();
        String taskDoc = detailBean.getTaskDoc();
        int taskDocState = detailBean.getTaskDocState();
        if (isComplete) {
            mTvPromotionTaskStatus.setText(R.string.string_complete);
            mTvBtnLookTaskPic.setText(R.string.string_look_task_pic);
        } else {
            mTvPromotionTaskStatus.setText(R.string.string_un_complete);
            mTvBtnLookTaskPic.setText(R.string.string_upload_task_pic);
        }
        mTvPromotionTaskStatus.setSelected(!isComplete);

        mTvPromotionTaskTitle.setText(title);
        mTvPromotionTaskDescrible.setText(taskDesc);
        mTvPromotionTaskCreateTime.setText(publishTime);
        // The copy block shows only when taskDocState is 2 and the text is not empty, with the job
        // number in front: jobNumber A12 and doc Hi give 【A12】Hi. The copy button copies this
        // whole string.
        if (taskDocState == 2 && !TextUtils.isEmpty(taskDoc)) {
            mLlPromotionTaskSpeechcraftViewShow.setVisibility(View.VISIBLE);
            mTvPromotionTaskCopySpeechcraftContent.setText("【" + jobNumber + "】" + taskDoc);
        } else {
            mLlPromotionTaskSpeechcraftViewShow.setVisibility(View.GONE);
        }
        mTvBtnLookTaskPic.setVisibility(View.VISIBLE);
        List<TaskDetailBillPicBean> ossList = detailBean.getOssList();
        String qrCodeUrl = detailBean.getQrCodeUrl();
        // After the first successful poster build, refreshes only update the text. Before it,
        // posters are built only when the oss list is not empty and the QR URL is set; otherwise
        // the dialog and refresh close here so the loading state does not stay on.
        if (!firstLoad) {
            dismissLoadingDialog();
            hideRefreshing();
        } else {
            if (ossList == null || ossList.size() <= 0 || TextUtils.isEmpty(qrCodeUrl)) {
                dismissLoadingDialog();
                hideRefreshing();
            } else {
                loadBillPics(ossList, qrCodeUrl);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only logged; no reload starts from here.
        Logutils.i(TaskDetailAct.class.getSimpleName(), "==onActivityResult===requestCode==" + requestCode + "==resultCode===" + resultCode + "==data=" + data);

    }

    @Override
    public void onBackPressed() {
        // Back runs the same cache cleanup as the title bar's left button.
        cleanupAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before any method touches them, intent extras are read before
        // initRefresh sends the first request, and loadUserInfo runs before a response can bind
        // jobNumber.
        setContentView(R.layout.act_task_detail);
        ButterKnife.bind(this);
        readIntentExtras();
        initTitle();
        loadUserInfo();
        initRecyclerView();
        initRefresh();
        new PermissionRequest2(this);
        // Registered here and unregistered in onDestroy, so TaskEventBean posts arrive for the
        // whole lifetime, including while paused.
        EventBus.getDefault().register(this);
        showDefaultPopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            // Disposing cancels pending detail and poster work, so their callbacks do not touch a
            // destroyed screen.
            disposables.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskEventBean taskEventBean) {
        if (taskEventBean != null) {
            resumeRefresh = taskEventBean.isResumeRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any flag set before the pause is dropped here.
        resumeRefresh = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeRefresh) {
            // Reloads without the loading guard or the dialog; bindTaskDetail or the error
            // callbacks then call hideRefreshing.
            loadTaskDetail();
        }
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_look_task_pic, R.id.tv_btn_promotion_task_speechcraft_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                cleanupAndFinish();
                break;
            case R.id.tv_btn_look_task_pic:
                // 上传任务图片
                Bundle bundle = new Bundle();
                // Passes the current id and the isComplete value from the last bound detail;
                // before any detail is bound, isComplete is false.
                bundle.putInt("promotion_task_id", taskId);
                bundle.putBoolean("promotion_task_complete", isComplete);
                TaskPicUpLoadAct.start(this, bundle);
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("UploadTaskScreenshotClick", "ui-app-task", TaskDetailAct.class.getSimpleName());
                break;
            case R.id.tv_btn_promotion_task_speechcraft_copy:
                // Copies the text shown on screen, job number prefix included, with surrounding
                // whitespace trimmed.
                String copyContent = mTvPromotionTaskCopySpeechcraftContent.getText().toString().trim();
                CopyButtonTextUtils.copyText(copyContent);
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("OneClickCopyClick", "ui-app-task", TaskDetailAct.class.getSimpleName());
                break;
        }
    }

}
