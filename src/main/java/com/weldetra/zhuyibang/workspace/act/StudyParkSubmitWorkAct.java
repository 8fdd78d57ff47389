/*
 * Android screen for writing a submission description and attaching up to five images or videos,
 * either for a first submission or to add to an existing one. onCreate reads JSON parameters from
 * the intent; a positive submitId makes it query the stored record and preload its text and files
 * into selectedImages, the list the grid adapter renders. Picking goes from a permission request
 * to PictureSelector to onActivityResult, and videos are first compressed into a local folder.
 * Submitting asks for confirmation, uploads local files with a progress dialog, then posts the
 * text, the uploaded file oids and the ids of removed remote files. Network and permission
 * subscriptions go into compositeDisposable, which onDestroy disposes.
 */
package com.weldetra.zhuyibang.workspace.act;

import android.Manifest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.adapter.GvPicDeleteSmallAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GlideEngine;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.MyGridView;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.act.ALiYunAiVideoPlayAct;
import com.weldetra.zhuyibang.videocompressor.VideoCompressor;
import com.weldetra.zhuyibang.workspace.bean.JsStudyParkSubmitWorkBean;
import com.weldetra.zhuyibang.workspace.bean.StudyParkTrainWorkRecordBean;
import com.weldetra.zhuyibang.workspace.bean.StudyParkTrainWorkRecordFileBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.repository.WorkSpaceRepository;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补充资料或者第一次作业提交界面
 */

public class StudyParkSubmitWorkAct extends BaseAppAct {

    /**
     * Tag passed to every Logutils call in this class.
     */
    private static final String TAG = "StudyParkSubmitWorkAct";

    /**
     * Butter Knife fills the view fields in onCreate after setContentView, so they are null before
     * ButterKnife.bind runs.
     */
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    /**
     * Its trimmed text is sent as submitDesc, and setupInputCounter shows its length in
     * mTvWorkCurrentCount.
     */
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
    /**
     * Shown straight away in onCreate for a first submission; for an existing one, only
     * fillWorkRecord shows it, so a failed record query leaves its visibility unchanged.
     */
    @BindView(R.id.ll_submit_btn_view)
    LinearLayout mLlSubmitBtnView;



    /**
     * Same list instance the grid adapter was built with, so changes show after
     * notifyDataSetChanged. It can hold remote (URL) entries from the loaded record and local
     * picks; five entries is the cap.
     */
    private List<ImagePath> selectedImages = new ArrayList<>();
    /**
     * Reused one-element list that carries the tapped item to the image preview screen.
     */
    private List<ImagePath> previewImages = new ArrayList<>();


    /**
     * A value above zero means an existing submission: it picks the title, triggers the record
     * query and is sent as the "id" parameter.
     */
    private int submitId;
    private String trainId;
    private String workId;
    private int userId;

    /**
     * Parsed from the intent JSON; stays null if the extra is missing or does not parse.
     */
    private JsStudyParkSubmitWorkBean submitParams;
    private GvPicDeleteSmallAdapter picAdapter;
    /**
     * Built in onCreate and used only by checkPermissionAndPick.
     */
    private RxPermissions permissionHelper;

    // 视频压缩
    private String videoDir;
    // 待上传文件总大小，用于计算上传进度
    private long totalFileSize;
    /**
     * Held apart from compositeDisposable so onBackPressed can stop a running upload without
     * clearing the other subscriptions.
     */
    private Disposable uploadDisposable;

    /**
     * Remote entries the user deleted from the grid; submitWork turns their picIds into the list
     * of files to delete.
     */
    private List<ImagePath>urlImages = new ArrayList<>();

    /**
     * Oid of the first file in the loaded record, sent as "oid"; stays empty for a first
     * submission or a record without files.
     */
    private String submitOid = "";


    /**
     * Kept so showConfirmDialog can refuse to open a second dialog while one is showing.
     */
    private AlertDialog confirmDialog;
    /**
     * Compression percent last passed to updateProgress, used to throttle progress updates.
     */
    private float lastProgress;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Builds the submission form from current screen state and hands it to requestSubmit. The flag
     * only selects the success toast. For example, deleting remote files with picIds 12 and 15 and
     * uploading one file that returned oid "a1" sends idsFiles ["12","15"] and uFiles ["a1"].
     */
    private void submitWork(List<UploadFileResultBean> lUploadFileResultBeans, boolean isNeedDissMissLoding) {
        String lTrim = mEtAdviceMethods.getText().toString().trim();
        Map<String, String> lParams = new HashMap();
        List<String> lListOids = new ArrayList<>();//删除的id
        // Null entries are skipped; every other deleted remote entry contributes its picId as a
        // string.
        if (urlImages != null && urlImages.size() > 0) {
            for (int i = 0; i < urlImages.size(); i++) {
                ImagePath lImagePath = urlImages.get(i);
                if (lImagePath != null) {
                    int picId = lImagePath.getPicId();
                    lListOids.add("" + picId);
                }
            }
        }
        List<String> lListFileOids = new ArrayList<>();
        // A null list, passed when nothing local was uploaded, leaves the uploaded-oid list empty.
        if (lUploadFileResultBeans != null && lUploadFileResultBeans.size() > 0) {
            for (UploadFileResultBean lUploadFileResultBean : lUploadFileResultBeans) {
                String lFileOid = lUploadFileResultBean.getOid();
                lListFileOids.add(lFileOid);
            }
        }
        // The id is sent only for an existing submission, so a first submission posts without it.
        if (submitId > 0) {
            lParams.put("id", submitId + "");
        }

        lParams.put("trainId", trainId + "");
        lParams.put("workId", workId + "");
        lParams.put("userId", "" + userId);
        lParams.put("submitDesc", lTrim);
        lParams.put("oid", submitOid);

        requestSubmit(lParams, lListFileOids, lListOids, isNeedDissMissLoding);
    }


    /**
     * @param idsFiles 需要删除的文件
     */
    private void requestSubmit(Map<String, String> params, List<String> uFiles, List<String> idsFiles, boolean isNeedDissMissLoding) {
        // Posts the form; the result is only used to close the screen.
        Disposable disposable = WorkSpaceRepository.submitHomework(params, uFiles, idsFiles, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                // Set before finishing so the caller started through start() receives RESULT_OK.
                setResult(RESULT_OK);
                finishWithCleanup();
                // True when every local file uploaded or none were needed; false when the upload
                // returned fewer results than files sent, so the work is still submitted but a
                // message asking to upload the files again is shown. That toast uses the
                // application context because the activity is finishing.
                if (isNeedDissMissLoding) {
                    CustomToast.create(StudyParkSubmitWorkAct.this, getString(R.string.string_submit_success), Toast.LENGTH_SHORT, 0, 0).show();
                }else {
                    CustomToast.create(EasApplication.getInstance(), "文件上传失败，请重新上传", Toast.LENGTH_SHORT, 0, 0).show();
                }
            }

            // Only closes the loading dialog; the screen stays open with its input intact and
            // shows no message from here.
            @Override
            public void netError(Throwable e, String errorMsg, int errorCode) {
                dismissLoadingDialog();
            }
        });
        // Added so onDestroy disposes a request still running when the screen closes.
        compositeDisposable.add(disposable);
    }


    /**
     * Opens the gallery for images and videos with result code 8, handled in onActivityResult. The
     * selectable count is 5 minus what ImagePath.getUrlPicCount returns for selectedImages, and
     * nothing opens once the list already has five entries.
     */
    private void openPictureSelector() {
        if (selectedImages != null && selectedImages.size() >= 5) {
            CustomToast.create(this, "最多提交5个附件", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        int lUrlPicCount = ImagePath.getUrlPicCount(selectedImages);
        int lMaxSelectNum = 5 - lUrlPicCount;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(lMaxSelectNum)
                .compress(true)
                .videoQuality(0)
                .videoMaxSecond(301)
                .recordVideoSecond(300)
                .minimumCompressSize(100)
                .forResult(8);
    }

    /**
     * Opens this screen for a result; the bundle is expected to carry the JSON under
     * "intent_data_study_submit_work_params" that parseIntentParams reads.
     */
    public static void start(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, StudyParkSubmitWorkAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }



    /**
     * Handles the gallery result. Only the first picked item is checked: if it is a video, the
     * whole selection is added after compression, otherwise it is added at once. An empty or null
     * selection still goes through resetListPicAndVIdeoData and refreshes the add tile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 8:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia lLocalMedia = selectList.get(0);
                    if (lLocalMedia != null) {
                        String lPath = lLocalMedia.getPath();
                        String lCompressPath = lLocalMedia.getCompressPath();
                        String lMimeType = lLocalMedia.getMimeType();
                        String lFileName = lLocalMedia.getFileName();
                        long lSize = lLocalMedia.getSize();
                        String lAndroidQToPath = lLocalMedia.getAndroidQToPath();
                        String lOriginalPath = lLocalMedia.getOriginalPath();
                        String lRealPath = lLocalMedia.getRealPath();
                        int sdkInt = Build.VERSION.SDK_INT;
                        // On Android 10 and later the real path is used as the source file to
                        // compress.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            lPath = lRealPath;
                        }
                        Logutils.i(TAG, "====lPath===" + lPath + "==lAndroidQToPath==" + lAndroidQToPath + "==lOriginalPath==" + lOriginalPath + "==lRealPath==" + lRealPath + "==lSdkInt==" + sdkInt);
                        // A video with an empty path is dropped without a message.
                        if (!TextUtils.isEmpty(lMimeType) && lMimeType.contains("video/")) {//如果是视频需要压缩
                            if (!TextUtils.isEmpty(lPath)) {
                                try {
                                    //用lPath创建文件对象，判断该文件是否存在
                                    File lFileTest = new File(lPath);
                                    if (lFileTest.exists()) {
                                        // Setting videoDir here is what makes finishWithCleanup
                                        // delete this folder before the screen closes.
                                        String sdPath = CommonUtil.getSDPath(getApplicationContext());
                                        videoDir = sdPath + File.separator + "zybVideoFiles";
                                        File lFile = new File(videoDir);
                                        if (!lFile.exists() || !lFile.isDirectory()) {
                                            lFile.mkdirs();
                                        }

                                        // The millisecond timestamp keeps each compressed file
                                        // name distinct within the folder.
                                        long timeInMillis = System.currentTimeMillis();
                                        String lOutPut = timeInMillis + "ZYB_H5_VIDEO.mp4";
                                        String absolutePath = videoDir + File.separator + lOutPut;
                                        // The selection is pointed at the output file before
                                        // compressing, so the entry added on success refers to the
                                        // compressed video, not the original.
                                        lLocalMedia.setPath(absolutePath);
                                        selectList.set(0, lLocalMedia);
                                        // 压缩成功后会调用resetListPicAndVIdeoData

                                        compressVideo(absolutePath, lPath, selectList);
                                    } else {
                                        CustomToast.create(this, "文件不存在", Toast.LENGTH_SHORT, 0, 0).show();
                                    }
                                } catch (Exception lE) {
                                    CustomToast.create(this, "文件不存在", Toast.LENGTH_SHORT, 0, 0).show();
                                }
                            }
                        }else {
                            ImageSelectUtils.resetListPicAndVIdeoData(selectList, selectedImages);
                            updateAddButtonState();
                        }
                        Logutils.i(TAG, "====lCompressPath===" + lCompressPath + "===lMimeType===" + lMimeType + "===lFileName==" + lFileName + "===lSize=" + lSize);
                    }
                }else {
                    ImageSelectUtils.resetListPicAndVIdeoData(selectList, selectedImages);
                    updateAddButtonState();
                }
                break;
        }
    }

    /**
     * Compresses videoPath into videoOut behind a progress dialog and, only on success, adds
     * selectList to selectedImages. On failure the dialog closes and the pick is discarded.
     */
    private void compressVideo(String videoOut, String videoPath, List<LocalMedia> selectList) {
        showProgressDialog(false, "视频正在压缩中，请等待");
        // Reset so throttling restarts for each compression.
        lastProgress = 0L;
        VideoCompressor.compress(videoPath, videoOut, new VideoCompressor.CompressListener() {
            @Override
            public void onStart() {
                Logutils.i(TAG, "====comressVideocomressVideo==onStart");
            }

            @Override
            public void onSuccess() {
                dismissLoadingDialog();
                File lFile = new File(videoOut);
                long lLength = lFile.length();
                Logutils.i(TAG, "====comressVideocomressVideo==onSuccess===lLength==" + lLength);
                ImageSelectUtils.resetListPicAndVIdeoData(selectList, selectedImages);
                updateAddButtonState();
            }

            @Override
            public void onFail() {
                Logutils.i(TAG, "====comressVideocomressVideo==onFail==");
                dismissLoadingDialog();
            }

            @Override
            public void onProgress(float percent) {
                // Progress is redrawn only after rising more than one point since the last redraw;
                // e.g. from 10, a value of 10.8 is skipped and 11.2 is shown as 0.112, the same
                // fraction scale uploadFiles uses.
                float gapProgress = percent - lastProgress;
                if (gapProgress > 1.0f) {
                    lastProgress = percent;
                    updateProgress(percent / 100);
                }
            }
        });
    }


    /**
     * When a video was compressed, the folder is deleted asynchronously and finish runs from the
     * delete callback; otherwise the screen finishes at once.
     */
    private void finishWithCleanup() {
        if (videoDir != null) {
            FileUtils.deleteCacheAsync(videoDir, this::finish);
        } else {
            finish();
        }
    }


    /**
     * Fills the ids from the intent JSON; if the extra or the parse result is missing, submitId
     * stays 0, so the screen behaves as a first submission.
     */
    private void parseIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("intent_data_study_submit_work_params");
            submitParams = GsonUtil.parseJsonToBean(stringExtra,JsStudyParkSubmitWorkBean.class);
            if (submitParams != null) {
                submitId = submitParams.getId();
                trainId = submitParams.getTrainId();
                workId = submitParams.getWorkId();
                userId = submitParams.getUserId();
            }
        }
        Logutils.i(TAG, "=mSubmitId==" + submitId + "=mTrainId==" + trainId + "=mWorkId==" + workId + "=mUserId==" + userId);
    }

    /**
     * Queries the existing record by workId and renders it through fillWorkRecord; on error the
     * form stays empty and the submit buttons are not shown by this code.
     */
    private void loadWorkRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("workId", workId + "");
        showLoadingDialog(false, "");
        // 这里选择查询作业提交记录
        Disposable disposable = WorkSpaceRepository.queryWithParams(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                StudyParkTrainWorkRecordBean lDataBean = (StudyParkTrainWorkRecordBean) result.data;
                // 渲染界面
                fillWorkRecord(lDataBean);
            }

            @Override
            public void netError(Throwable e, String errorMsg, int errorCode) {
                dismissLoadingDialog();
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Keeps the counter at the trimmed length on every edit; at 4000 or more it shows a toast on
     * each change, and the text itself is not cut here.
     */
    private void setupInputCounter() {
        mEtAdviceMethods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = mEtAdviceMethods.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    int loadAdvice = trim.length();
                    mTvWorkCurrentCount.setText(loadAdvice + "");
                    if (loadAdvice >= 4000) {
                        CustomToast.create(StudyParkSubmitWorkAct.this, "您最多只能输入4000字符", Toast.LENGTH_SHORT, 0, 0).show();
                        return;
                    }
                } else {
                    mTvWorkCurrentCount.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Opens the video player with the path and a page type of 1.
     */
    public void playVideo(String videoPath) {
        Bundle bundle = new Bundle();
        bundle.putString("study_park_pdf_url", videoPath);
        bundle.putInt("ali_video_page_type", 1);
        ALiYunAiVideoPlayAct.start(this, bundle);
    }


    /**
     * The abandon dialog replaces the default back behaviour, and any running upload is disposed
     * right away, whatever the user then chooses.
     */
    @Override
    public void onBackPressed() {
        showConfirmDialog(false);
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
    }

    /**
     * Order matters: parseIntentParams must run before setupTitle and loadInitialData, which read
     * submitId, and setupPicAdapter must run before the record can load, because fillWorkRecord
     * refreshes the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_study_park_submit_work);
        ButterKnife.bind(this);
        permissionHelper = new RxPermissions(this);
        parseIntentParams();
        setupTitle();
        setupInputCounter();
        setupPicAdapter();
        loadInitialData();
        showDefaultPopup();
    }

    /**
     * Disposes every queued request, permission subscription and upload so no callback touches
     * views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Wires three grid callbacks: the add tile asks for permissions, a tap plays a video (by mime
     * type) or previews one image, and a delete records remote entries in urlImages. Local entries
     * need no tracking because they were never sent to the server.
     */
    private void setupPicAdapter() {
        picAdapter = new GvPicDeleteSmallAdapter(
                selectedImages,
                this,
                // 添加点击
                v -> checkPermissionAndPick(),
                (view, position) -> {
                    ImagePath lImagePath = selectedImages.get(position);
                    previewImages.clear();
                    previewImages.add(lImagePath);
                    if (lImagePath != null) {
                        String lFileType = lImagePath.getFileType();
                        String lPath = lImagePath.getImagePath();
                        if (!TextUtils.isEmpty(lFileType) && lFileType.contains("video/")) {
                            // 视频
                            playVideo(lPath);
                        } else {
                            ImagePathAct.start(StudyParkSubmitWorkAct.this, previewImages, 0);
                        }
                    } else {
                        ImagePathAct.start(StudyParkSubmitWorkAct.this, previewImages, 0);
                    }
                },
                (position) -> {
                    ImagePath lImagePath = selectedImages.get(position);
                    if (lImagePath != null) {
                        ImagePath.Type lType = lImagePath.getType();
                        if (lType == ImagePath.Type.URL) {
                            urlImages.add(lImagePath);
                        }
                    }
                }
        );
        mMgvWorkFile.setAdapter(picAdapter);
    }

    /**
     * An existing submission waits for its record; a first submission shows the submit buttons at
     * once.
     */
    private void loadInitialData() {
        if (submitId > 0) {
            loadWorkRecord();
        } else {
            mLlSubmitBtnView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back arrow and cancel both ask to abandon. Submit requires non-blank text or at least
     * one attachment before asking for confirmation.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_cancle, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
            case R.id.tv_btn_cancle:
                showConfirmDialog(false);
                break;

            case R.id.tv_btn_submit:
                String lTrim = mEtAdviceMethods.getText().toString().trim();
                boolean isTextSubmit = true;
                if (TextUtils.isEmpty(lTrim)) {
                    if (selectedImages == null || selectedImages.size() == 0) {
                        isTextSubmit = false;
                    }
                }
                if (isTextSubmit) {
                    showConfirmDialog(true);
                } else {
                    CustomToast.create(this, "请添加作业", Toast.LENGTH_SHORT, 0, 0).show();
                }
                break;
        }
    }



    private void setupTitle() {
        if (submitId > 0) {
            mTvTitleBar.setText("我的作业");
        }else {
            mTvTitleBar.setText("第一次提交作业");
        }
    }

    /**
     * RxPermissions emits true only when camera and storage access are all granted; if any is
     * denied the picker simply does not open.
     */
    private void checkPermissionAndPick() {
        Disposable disposable = permissionHelper.request(android.Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                openPictureSelector();
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Builds the confirm dialog for either submitting or abandoning. The view with id
     * pub_tv_btn_confirm is labelled cancel and only closes the dialog, while pub_tv_btn_cancle is
     * labelled confirm and runs the action. Outside taps and back presses cannot dismiss it. Its
     * width is the screen width minus 66dp, set on the window after show().
     */
    private void showConfirmDialog(boolean isSubmit) {
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()){
                return;
            }
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View lView = View.inflate(EasApplication.getInstance(), R.layout.popup_login_out, null);
        builder.setView(lView);
        TextView lTvBtnConfirm = lView.findViewById(R.id.pub_tv_btn_confirm);
        TextView lTvBtnCancle = lView.findViewById(R.id.pub_tv_btn_cancle);
        TextView lTvTitle = lView.findViewById(R.id.pub_tv_title);

        // 取消
        lTvBtnConfirm.setText(R.string.string_cancle);
        lTvBtnCancle.setText(R.string.string_confirm);
        if (isSubmit) {
            lTvTitle.setText("是否提交作业？");
        } else {
            lTvTitle.setText("是否放弃提交作业？");
        }
        confirmDialog = builder.create();
        lTvBtnConfirm.setOnClickListener(v -> {
            confirmDialog.dismiss();
        });
        lTvBtnCancle.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (isSubmit) {
                uploadAndSubmit();
            } else {
                finishWithCleanup();
            }
        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        int lWidth = ScreenUtils.getWidth(this) - DensityUtil.dip2px(this, 66);
        Window window = confirmDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lLayoutParams = window.getAttributes();
            //设置背景暗度
            window.setDimAmount(0.3f);
            lLayoutParams.width = lWidth;//这里是AlertDialog的宽度
            lLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lLayoutParams);
        }
    }

    /**
     * Uploads first when selectedImages yields local files through ImagePath.imagePath2FileList;
     * with only remote entries or nothing selected, it submits directly with the success-toast
     * flag set.
     */
    private void uploadAndSubmit() {
        if (selectedImages != null && selectedImages.size() > 0) {
            Map<String, String> params = new HashMap<>();
            params.put("isOpen", "true");
            List<File> files = ImagePath.imagePath2FileList(selectedImages, "");
            if (files != null && files.size() > 0) {
                uploadFiles(params, files);
            } else {
                showLoadingDialog(false, "");
                submitWork(null, true);
            }
        } else {
            showLoadingDialog(false, "");
            submitWork(null, true);
        }
    }


    /**
     * Sums file sizes so byte progress can become a fraction; e.g. files of 3 MB and 1 MB give 4
     * MB, so 1 MB sent shows 0.25. On success, fewer results than files means a partial upload,
     * which is passed on as false. The progress dialog stays open until requestSubmit closes it.
     */
    private void uploadFiles(Map<String, String> params, List<File> files) {
        // 计算总大小
        totalFileSize = 0;
        for (File f : files) {
            totalFileSize += f.length();
        }
        // 开始上传前显示进度
        showProgressDialog(false, "正在上传中，请等待");
        uploadDisposable = WorkSpaceRepository.uploadSplitFiles(
                params,
                files,
                new INetResultLister() {
                    @Override
                    public void netError(Throwable e, String errorMsg, int errorCode) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void netSuccess(Result result) {
                        List<UploadFileResultBean> resultBeans = (List<UploadFileResultBean>) result.data;
                        if (files.size() > resultBeans.size()) {
                            submitWork(resultBeans, false);
                        } else {
                            submitWork(resultBeans, true);
                        }
                    }

                    @Override
                    public void currentProgress(long progress) {
                        // Progress is posted to the main thread before the dialog is updated.
                        StudyParkSubmitWorkAct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A zero total, for example when every file is empty, would give
                                // an undefined fraction, so it is skipped.
                                if (totalFileSize > 0) {
                                    float p = (float) (progress * 1.0 / totalFileSize);
                                    updateProgress(p);
                                }
                            }
                        });
                    }
                }
        );
        compositeDisposable.add(uploadDisposable);
    }

    /**
     * Hides the add tile when five entries are selected and redraws the grid; it does nothing
     * before setupPicAdapter has run.
     */
    private void updateAddButtonState() {
        if (picAdapter != null) {
            if (selectedImages != null && selectedImages.size() >= 5) {
                picAdapter.setShowAdd(false);
            } else {
                picAdapter.setShowAdd(true);
            }
            picAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Loads the stored text and replaces selectedImages with the record's files, keeping only the
     * first file's oid for the next submission. The submit buttons are shown even when the record
     * is null.
     */
    private void fillWorkRecord(StudyParkTrainWorkRecordBean lDataBean) {
        if (lDataBean != null) {
            String submitDesc = lDataBean.getSubmitDesc();
            mEtAdviceMethods.setText(submitDesc);
            List<StudyParkTrainWorkRecordFileBean> lWorkFiles = lDataBean.getWorkFiles();
            if (lWorkFiles != null) {
                if (lWorkFiles.size() > 0) {
                    StudyParkTrainWorkRecordFileBean lStudyParkTrainWorkRecordFileBean = lWorkFiles.get(0);
                    submitOid = lStudyParkTrainWorkRecordFileBean.getOid();
                }
            }
            List<ImagePath> imagePaths = ImagePath.fileBeanUrl2ImagePath(lWorkFiles);
            selectedImages.clear();
            if (imagePaths != null) {
                selectedImages.addAll(imagePaths);
            }
            updateAddButtonState();
        }
        // 显示提交按钮
        mLlSubmitBtnView.setVisibility(View.VISIBLE);
    }
}
