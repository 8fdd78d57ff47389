/*
 * An Android screen where the user attaches up to 30 screenshots to a task and submits them.
 * onCreate reads the task id and completion flag from the Intent, binds the views and sets up the
 * grid adapter over the shared imagePaths list. For a completed task it first fetches the
 * screenshots already on the server as URL entries. Tapping the add tile asks for permissions and
 * opens the picker, whose result (request code 8) is merged into imagePaths. Submitting uploads
 * the current entries together with the ids of removed server images, the task id and the ossId.
 * All subscriptions go into one CompositeDisposable that is disposed in onDestroy.
 */
package com.weldetra.zhuyibang.taskManage.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.adapter.GvPicBillDeleteAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePicBean;
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;
import com.weldetra.zhuyibang.taskManage.bean.TaskEventBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.promotion.task.PromotionTaskRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description:任务上传截图界面
 */
public class TaskPicUpLoadAct extends BaseAppAct {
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
    @BindView(R.id.mgv_promotion_task_picture)
    MyGridView mMgvPromotionTaskPicture;
    @BindView(R.id.tv_btn_submit)
    TextView mTvBtnSubmit;
    /**
     * Created in onCreate; it is only used when the add tile is tapped, which happens after
     * onCreate.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    //上传的任务的图片集合
    private List<ImagePath> imagePaths = new ArrayList<>();
    //删除的网络图片集合
    private List<ImagePath> urlImagePaths;
    //选择的的照片集合
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    //任务Id
    private int taskId;
    //是否任务已经完成
    private boolean taskComplete;
    private GvPicBillDeleteAdapter adapter;
    /**
     * Kept apart from the composite so that onBackPressed can cancel just the upload.
     */
    private io.reactivex.disposables.Disposable uploadDisposable;

    /**
     * Taken from the first loaded ImagePicBean; if no screenshots were loaded it stays empty and
     * is sent that way.
     */
    private String ossId = "";
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public TaskPicUpLoadAct() {
        urlImagePaths = new ArrayList<>();
    }

    /**
     * Extras are optional; readIntentExtras looks for "promotion_task_id" and
     * "promotion_task_complete".
     */
    public static void start(Context context, Bundle extras) {
        Intent starter = new Intent(context, TaskPicUpLoadAct.class);
        if (extras != null) {
            starter.putExtras(extras);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_promotion_task_upload);
        // Must run before initTitle, initAdapter and initTaskState, since they use the bound
        // views.
        ButterKnife.bind(this);
        readIntentExtras();
        initTitle();
        initAdapter();
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        initTaskState();
        showDefaultPopup();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing id becomes 0 and a missing flag becomes false, which means the task is
            // treated as not complete.
            taskId = intent.getIntExtra("promotion_task_id", 0);
            taskComplete = intent.getBooleanExtra("promotion_task_complete", false);
        }
    }

    /**
     * 初始化抬头标题
     */
    private void initTitle() {
        mTvTitleBar.setText("上传截图");
    }

    /**
     * 加载网络的数据
     */
    private void loadTaskPictures(Map<String, String> params) {
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        showLoadingDialog(false, "");
        io.reactivex.disposables.Disposable disposable = PromotionTaskRepository.getTaskScreenShotDetail(params, new INetResultLister() {
            @Override
            public void netError(Throwable e, String msg, int status) {
                dismissLoadingDialog();
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                // result.data is cast unchecked to a list; a null or empty list leaves the grid as
                // it is, but the submit button is still shown.
                List<ImagePicBean> imagePicBeans = (List<ImagePicBean>) result.data;
                showImageBeans(imagePicBeans);
            }
        });
        disposables.add(disposable);
    }

    private void initAdapter() {
        // Three callbacks: the add tile starts the permission check, a tap on an item opens a
        // preview at that position, and the third handles deletion.
        adapter = new GvPicBillDeleteAdapter(imagePaths, this, view -> checkPermissionsAndSelect(), (view, position) -> {
            ImagePathAct.start(TaskPicUpLoadAct.this, imagePaths, position);
        }, position -> {
            ImagePath imagePathUrl = imagePaths.get(position);
            // Only server images are recorded for deletion; a removed local pick is simply
            // dropped.
            if (imagePathUrl != null && imagePathUrl.getType() == ImagePath.Type.URL) {
                urlImagePaths.add(imagePathUrl);
            }
            ImageSelectUtils.removeLocalImage(position, imagePaths, selectedMedia);
            // Brings the add tile back once the count falls below 30.
            refreshAddButton();
        });
        mMgvPromotionTaskPicture.setAdapter(adapter);
    }

    /**
     * 只有未完成的任务才显示底部的提交按钮,
     * 已经信完成的任务下载已经提交的截图
     */
    private void initTaskState() {
        // For a completed task the submit button is shown only by showImageBeans, which runs on a
        // successful load; on error this code never shows it.
        if (taskComplete) {
            Map<String, String> params = new HashMap<>();
            params.put("taskId", taskId + "");
            loadTaskPictures(params);
        } else {
            mTvBtnSubmit.setVisibility(View.VISIBLE);
        }
    }

    private void uploadPictures(Map<String, String> params, List<File> files) {
        showLoadingDialog(false, "");
        uploadDisposable = PromotionTaskRepository.uploadTaskPics(files, params, new INetResultLister() {
            @Override
            public void netError(Throwable e, String msg, int status) {
                dismissLoadingDialog();
                CustomToast.create(TaskPicUpLoadAct.this, "提交失败", Toast.LENGTH_SHORT, 0, 0).show();
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                onUploadSuccess();
            }
        });
        disposables.add(uploadDisposable);
    }

    private void refreshAddButton() {
        if (adapter != null) {
            // For example, 30 entries hide the add tile and 29 show it.
            if (imagePaths != null && imagePaths.size() >= 30) {
                adapter.setShowAdd(false);
            } else {
                adapter.setShowAdd(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void showImageBeans(List<ImagePicBean> imagePicBeans) {
        if (imagePicBeans != null && imagePicBeans.size() > 0) {
            // Only the first bean's ossId is kept.
            ossId = imagePicBeans.get(0).getOssId();
            List<ImagePath> itemImagePaths = ImagePath.imageBeanUrl2ImagePath(imagePicBeans);
            // Clears and refills the same list in place because the adapter holds a reference to
            // it.
            imagePaths.clear();
            if (itemImagePaths != null) {
                imagePaths.addAll(itemImagePaths);
            }
            refreshAddButton();
        }
        mTvBtnSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * 权限校验,打开图片选择
     */
    private void checkPermissionsAndSelect() {
        // RxPermissions emits true only if all three permissions are granted; on denial nothing
        // happens.
        io.reactivex.disposables.Disposable disposable = permissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openImageSelector();
                    }
                });
        disposables.add(disposable);
    }

    private void onUploadSuccess() {
        TaskEventBean taskEventBean = new TaskEventBean();
        taskEventBean.setResumeRefresh(true);
        // Subscribers receive resumeRefresh=true so they can reload before this screen closes.
        EventBus.getDefault().post(taskEventBean);
        CustomToast.create(TaskPicUpLoadAct.this, getString(R.string.string_submit_success), Toast.LENGTH_SHORT, 0, 0).show();
        finish();
    }

    /**
     * 提交上传
     */
    private void submitTask() {
        // Stops the submit when there are no entries, whether from the server or picked.
        if (this.imagePaths == null || this.imagePaths.size() <= 0) {
            CustomToast.create(this, "请添加截图", Toast.LENGTH_SHORT, 0, 0).show();
        } else {
            //1>提交
            HashMap<String, String> map = new HashMap<>();
            StringBuffer stringBuffer = new StringBuffer();
            if (urlImagePaths != null && urlImagePaths.size() > 0) {
                for (int i = 0; i < urlImagePaths.size(); i++) {
                    ImagePath url = urlImagePaths.get(i);
                    if (url == null) {
                        continue;
                    }
                    int imagePathPicId = url.getPicId();
                    // For example, removed ids 11, 12 and 13 build "11,12,13": "11," at i=0, "12,"
                    // at i=1, and "13" with no comma at the last index.
                    if (i != urlImagePaths.size() - 1) {
                        //在中间,后面加逗号
                        stringBuffer.append(imagePathPicId + ",");
                    } else {
                        stringBuffer.append(imagePathPicId);
                    }
                }
            }
            // If no server images were deleted, "ids" is sent as an empty string.
            map.put("ids", stringBuffer.toString());
            map.put("taskId", taskId + "");
            map.put("ossId", ossId);
            // The whole imagePaths list goes to imagePath2FileList to build the files uploaded
            // with these params.
            uploadPictures(map, ImagePath.imagePath2FileList(imagePaths, ""));
        }
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_submit:
                submitTask();
                break;
        }
    }

    // 打开选择器
    private void openImageSelector() {
        // Same limit of 30 as refreshAddButton, checked again here in case the picker is reached
        // another way.
        if (imagePaths != null && imagePaths.size() >= 30) {
            CustomToast.create(this, "最多提交30张照片", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        // Request code 8 matches the case in onActivityResult; the picker allows 30 minus the
        // number of URL images, for example 25 when 5 server images remain.
        ImageViewUtils.openPicSelect(this, 8,
                30 - ImagePath.getUrlPicCount(imagePaths), selectedMedia);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回调的结果正常
        if (resultCode != RESULT_OK) {
            // A cancelled picker changes nothing.
            return;
        }
        switch (requestCode) {
            //图片选择结果回调
            case 8:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The new selection, selectedMedia and imagePaths all go to resetListData, and the
                // add tile is refreshed afterwards.
                ImageSelectUtils.resetListData(selectList, selectedMedia, imagePaths);
                refreshAddButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (uploadDisposable != null) {
            // Cancels an upload in progress so its callback cannot toast or finish after the user
            // leaves.
            uploadDisposable.dispose();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
