/*
 * Lets a student write an appeal text, attach up to five images and submit it for a score project.
 * onCreate binds the views, reads the project id from the intent, sets the title, attaches a
 * character counter and sets up the image grid. Adding an image first needs camera and storage
 * permissions; the picker then returns through onActivityResult with request code 8, and the
 * result is merged into imagePaths. Submitting nonblank text opens a confirmation dialog. On
 * confirm, images are uploaded first, their returned ids go into the appeal, and success posts a
 * refresh event through EventBus before the page closes. Every subscription is collected in
 * disposables, which onDestroy disposes.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.Manifest;
import android.app.Activity;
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
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.adapter.GvPicDeleteSmallAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.studyscore.bean.ScoreNotifyRefreshEventBean;
import com.weldetra.zhuyibang.studyscore.bean.StudentScoreAppealSubmitBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.judge.repository.JudgeScoreRepository;
import app.repository.WorkSpaceRepository;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StudentAppealAct extends BaseAppAct {


    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;

    @BindView(R.id.et_advice_methods)
    EditText mEtAdviceMethods;
    @BindView(R.id.tv_work_current_count)
    TextView mTvWorkCurrentCount;

    @BindView(R.id.mgv_work_file)
    MyGridView mMgvWorkFile;
    @BindView(R.id.tv_btn_cancle)
    TextView mTvBtnCancle;
    @BindView(R.id.tv_btn_submit)
    TextView mTvBtnSubmit;
    @BindView(R.id.ll_submit_btn_view)
    LinearLayout mLlSubmitBtnView;

    /**
     * The same list is handed to the adapter, to ImagePathAct and to the ImageSelectUtils helpers,
     * so changes made by any of them show in the grid after the adapter is notified.
     */
    private List<ImagePath> imagePaths=new ArrayList<>();
    private GvPicDeleteSmallAdapter adapter;
    private String cachePath;

    private RxPermissions permissionRequest;
    /**
     * Always passed to the ImageSelectUtils helpers together with imagePaths, both when picking
     * and when deleting.
     */
    public List<LocalMedia> selectedMedia =new ArrayList<>();
    /**
     * Held separately from disposables so that a back press can cancel a running upload.
     */
    private Disposable uploadDisposable;
    /**
     * Sum of the byte lengths of the files in the current upload, used as the denominator of the
     * progress rate.
     */
    private long totalFileSize;
    private CompositeDisposable disposables=new CompositeDisposable();

    private String projectId;

    /**
     * The bundle is optional; readIntentExtras expects the project id under the key
     * "intent_data_score_project_id".
     */
    public static void launch(Activity activity, Bundle bundle){
        Intent intent=new Intent(activity,StudentAppealAct.class);
        if (bundle!=null){
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_student_score_appeal);
        // Must run before anything below touches the bound m-prefixed fields.
        ButterKnife.bind(this);
        // Created here because RxPermissions needs the activity instance.
        permissionRequest = new RxPermissions(this);
        showDefaultPopup();

        readIntentExtras();

        setupTitle();

        bindTextWatcher();

        initAdapter();

        showSubmitBar();

    }


    /**
     * The back icon and the cancel button leave at once, with no confirmation. Submit needs
     * nonblank text after trimming: "   " gives a toast and no dialog.
     */
    @OnClick({R.id.iv_btn_title_bar_left,R.id.tv_btn_cancle,R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_btn_title_bar_left:
            case R.id.tv_btn_cancle:
                exitPage();
                break;
            case R.id.tv_btn_submit:
                String advice=mEtAdviceMethods.getText().toString().trim();
                if (TextUtils.isEmpty(advice)){
                    CustomToast.create(this,"请输入提交内容", Toast.LENGTH_SHORT, 0, 0).show();
                    return;
                }
                confirmDialog(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Disposing the upload first keeps its callbacks from going on to submit the appeal after
        // the page has gone.
        if (uploadDisposable!=null){
            uploadDisposable.dispose();
        }
        exitPage();
    }

    /**
     * When cachePath is set, finish waits for the asynchronous cache deletion to call back.
     */
    private void exitPage(){
        if (cachePath!=null){
            FileUtils.deleteCacheAsync(cachePath, () -> finish());
        }else {
            finish();
        }
    }

    //----------------------------------------- --------------init start--------------------------------------------------

    private void initAdapter() {
        // Three callbacks: the add tile asks for permissions, an item opens the full-size view at
        // its position, and delete removes the entry from both imagePaths and selectedMedia.
        adapter = new GvPicDeleteSmallAdapter(imagePaths, this, new GvPicDeleteSmallAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View addView) {
                requestPermissions();
            }
        }, new GvPicDeleteSmallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                ImagePathAct.start(StudentAppealAct.this, imagePaths, position);//跳转大图处理
            }
        }, new GvPicDeleteSmallAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                ImageSelectUtils.removeLocalImage(position, imagePaths, selectedMedia);
            }
        });
        mMgvWorkFile.setAdapter(adapter);
    }

    /**
     * 显示提交按钮栏
     */
    private void showSubmitBar() {
        mLlSubmitBtnView.setVisibility(View.VISIBLE);
    }

    private void setupTitle() {
        mTvTitleBar.setText("提出申诉");
    }

    //----------------------------------------- --------------init  end--------------------------------------------------

    private void readIntentExtras() {

        // projectId stays null when the extra is absent and is then sent as null in the appeal.
        Intent intent=getIntent();
        if (intent!=null){
            projectId=intent.getStringExtra("intent_data_score_project_id");
        }
        Logutils.i("StudentAppealAct", "=mProjectId==" + projectId);
    }

    //----------------------------------------- --------------start----网络模块------------------------------------------

    /**
     * 主要是统计提交内容的字数
     */
    private void bindTextWatcher(){

        mEtAdviceMethods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The count uses the trimmed text, so "  ab " shows 2.
                String content=mEtAdviceMethods.getText().toString().trim();
                if (!TextUtils.isEmpty(content)){
                   int length= content.length();
                   mTvWorkCurrentCount.setText(length+"");
                   // At 4000 or more trimmed characters this only shows a toast; input is not
                   // blocked here.
                   if (length>=4000){
                       CustomToast.create(StudentAppealAct.this,"您最多只能输入4000字符", Toast.LENGTH_SHORT, 0, 0).show();
                   }
                }else {
                    mTvWorkCurrentCount.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter() {
        if (adapter != null) {
            // The add tile is hidden once five or more images are present: with 5 images it is
            // gone, with 4 it stays.
            if (imagePaths != null && imagePaths.size() >= 5) {
                adapter.setShowAdd(false);
            } else {
                adapter.setShowAdd(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void requestPermissions() {
        // RxPermissions emits true only when all three permissions are granted; a denial leads to
        // no picker and no message.
        Disposable disposable = permissionRequest.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openImageSelect();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * true asks to confirm the submit and then runs submitWithImages; false asks to confirm
     * cancelling and then exits.
     */
    private void confirmDialog(boolean isSubmit) {
        //确定提交
        if (isSubmit) {
            DialogShowUtils.showAlertDialog(this,
                    "是否提交申诉", "", 0.4f, 66, View.GONE,
                    R.string.string_cancle, R.string.string_confirm, new ErrorCallback() {
                        @Override
                        public void onFinish() {
                            //提交
                            submitWithImages();
                        }
                    });

        } else {
            //退出
            DialogShowUtils.showAlertDialog(this,
                    "是否取消申诉", "", 0.4f, 66, View.GONE,
                    R.string.string_cancle, R.string.string_confirm, new ErrorCallback() {
                        @Override
                        public void onFinish() {
                            //退出,不添加图片
                            exitPage();

                        }
                    });
        }
    }


    private void uploadFiles(Map<String, String> params, List<File> uploadFiles) {

        // Reset for each upload so the progress rate reflects only this batch.
        totalFileSize=0;
        for (File file:uploadFiles){
            totalFileSize=totalFileSize+file.length();
        }
        showProgressDialog(false,"正在上传中，请等待");
        // On success, result.data is taken as the list of upload results. Fewer results than files
        // means some uploads failed, and the appeal is still sent with the ids that came back: 3
        // files and 2 results submit 2 gids with the flag false.
        uploadDisposable= WorkSpaceRepository.uploadSplitFiles(params, uploadFiles, new INetResultLister() {
            @Override
            public void netSuccess(final Result result) {

                //回调处理
                List<UploadFileResultBean> uploadResults= (List<UploadFileResultBean>)result.data;
                if (uploadFiles.size()>uploadResults.size()){
                     //有的上传失败
                    submitAppeal(uploadResults,false);
                }else {
                    submitAppeal(uploadResults,true);
                }
            }



            @Override
            public void netError(Throwable throwable, String error, int errorCode) {
                // On an upload error the dialog is dismissed and nothing is submitted, so the user
                // stays on the page.
                dismissLoadingDialog();
            }

            @Override
            public void currentProgress(long progress) {
                // updateProgress changes the dialog, so it runs on the UI thread. For example, 512
                // of 2048 bytes gives 0.25; the size check avoids dividing by zero when every file
                // is empty.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (totalFileSize>0){
                            float progressRate= (float) (progress*1.0/totalFileSize);
                            updateProgress(progressRate);
                        }
                    }
                });

            }
        });
        disposables.add(uploadDisposable);
    }


    /**
     * 有图片的话先上传图片，否则直接提交
     */
    private void submitWithImages(){

        if (imagePaths!=null&&imagePaths.size()>0){
            //有图片的话需要上传图片
            Map<String,String> params=new HashMap<>();
            // Extra form parameter sent with the upload request.
            params.put("isOpen","true");
            // The conversion can give an empty list even when imagePaths is not empty, and then
            // the appeal is sent with no images.
            List<File> files = ImagePath.imagePath2FileList(imagePaths, "");
            if (files!=null&&files.size()>0){
                uploadFiles(params,files);
            }else {
                // A plain loading dialog is shown on the paths with no upload, because uploadFiles
                // shows its own progress dialog.
                showLoadingDialog(false, "");
                submitAppeal(null,true);
            }
        }else {
            showLoadingDialog(false, "");
            submitAppeal(null,true);
        }
    }

    /**
     * @param uploadResults 为null时表示没有上传的图片
     */
    private void submitAppeal(List<UploadFileResultBean> uploadResults,boolean isAllFileUpload) {

        //1.图片字符串获取
        String appealReason=mEtAdviceMethods.getText().toString().trim();
        // One oid per upload result, in result order; the list stays empty when uploadResults is
        // null or empty.
        List<String> gids=new ArrayList<>();
        if (uploadResults!=null&&uploadResults.size()>0){
            for (UploadFileResultBean resultBean:uploadResults){
                gids.add(resultBean.getOid());
            }
        }
        StudentScoreAppealSubmitBean appealSubmitBean=new StudentScoreAppealSubmitBean();
        appealSubmitBean.setProjectId(projectId);
        appealSubmitBean.setAppealReason(appealReason);
        appealSubmitBean.setGids(gids);

        submitAppealData(appealSubmitBean,isAllFileUpload);
    }


    private void submitAppealData(StudentScoreAppealSubmitBean appealSubmitBean,final boolean isAllFileUpload){


        Disposable disposable= JudgeScoreRepository.submitScoreAppeal(appealSubmitBean, new INetResultLister() {
            @Override
            public void netSuccess(final Result result) {
                // On success the dialog is closed, a refresh event with setResurem(true) is
                // posted, and the page exits before the toast. The partial-failure toast uses the
                // application context, which outlives this finishing activity.
                dismissLoadingDialog();
                //1.刷新通知消息，页面刷新工作
                ScoreNotifyRefreshEventBean scoreNotifyRefreshEventBean=new ScoreNotifyRefreshEventBean();
                scoreNotifyRefreshEventBean.setResurem(true);
                EventBus.getDefault().post(scoreNotifyRefreshEventBean);
                //2.结束页面
                exitPage();
                if (isAllFileUpload){
                    CustomToast.create(StudentAppealAct.this,getString(R.string.string_submit_success),Toast.LENGTH_SHORT, 0, 0).show();
                }else {
                    CustomToast.create(EasApplication.appContext,"图片上传失败，请重新上传",Toast.LENGTH_SHORT, 0, 0).show();
                }

            }

            @Override
            public void netError(Throwable throwable, String error, int errorCode) {
                // Only the dialog is dismissed, so the page stays open and the user can submit
                // again.
                dismissLoadingDialog();
            }


        });
        disposables.add(disposable);
    }



    //----------------------------------------- --------------end----网络模块--------------------------------------------------



    //----------------------------------------- --------------star----图片选择模块--------------------------------------------



    /**
     * 打开图片选择器
     */
    private void openImageSelect(){
        // Checked again here as well as by the hidden add tile. The call below opens the picker
        // with request code 8, at most 5 images and the current selection.
        if (imagePaths!=null&&imagePaths.size()>=5){
            CustomToast.create(this,"最多提交5张图片", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        //最多可以选择的图片的个数
        ImageViewUtils.openPicSelect(this, 8,5,selectedMedia);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than RESULT_OK, is ignored.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        switch (requestCode) {
            // 8 matches the request code passed to openPicSelect.
            case 8:
                List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                // Both lists are rebuilt from the picker result, then refreshAdapter updates the
                // add tile and the grid.
                ImageSelectUtils.resetListData(obtainMultipleResult,selectedMedia, imagePaths);
                refreshAdapter();
                break;
            default:
                break;
        }
    }

    //----------------------------------------- --------------end----图片选择模块--------------------------------------------


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any running permission request, upload or submit, so no callback
        // reaches this activity after it is destroyed.
        if (disposables!=null){
            disposables.dispose();
        }
    }
}
