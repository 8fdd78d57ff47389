/*
 * Scans QR codes with the live camera view, or decodes one from a gallery image, then hands the
 * decoded text to ScanCodeUtils or opens a no-result page. Each onStart requests permissions; once
 * they are granted, the camera and spotting start, and the scan view reports back through the
 * QRCodeView.Delegate callbacks, which route a hit through handleScanResult. The album button
 * opens the image picker with request code 8. onActivityResult either sends an oversized image to
 * the cropper or decodes the path directly through recognizeQrFromPath, which feeds the same
 * handleScanResult. Permission and decode subscriptions share one CompositeDisposable that is
 * cleared in onDestroy.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GlideEngine;
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.ScanCodeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.theartofdev.edmodo.cropper.CropImage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @des 功能描述:扫一扫
 */
public class ScanCodeAct extends BaseAppAct implements QRCodeView.Delegate{
    /**
     * ScanCodeAct_ViewBinding assigns these fields directly through ButterKnife.bind in onCreate,
     * so they must stay non-private and are usable only after that call.
     */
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
    @BindView(R.id.zxing_scan_code)
    ZXingView mZxingScanCode;

    /**
     * Created once in onCreate and reused by requestScanPermissions on every onStart.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;

    /**
     * Rebuilt from the picker result by ImageSelectUtils.resetListData; only the first entry is
     * ever read.
     */
    private List<ImagePath> imagePaths = new ArrayList<>();
    public List<LocalMedia> localMedias = new ArrayList<>();

    /**
     * Collects the permission and QR-decode subscriptions so onDestroy can drop callbacks that are
     * still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_code);
        // Binding must follow setContentView so the views exist, and it must precede initTitleBar
        // and initScanView, which use the bound fields.
        ButterKnife.bind(this);
        this.rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
        initTitleBar();
        initScanView();
    }
    //==================================界面初始化==================================//
    private void initTitleBar() {
        mTvTitleBar.setText("二维码扫描");
        //显示按钮
        mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
        mTvBtnTitleBarRight.setText("相册");
        mTvBtnTitleBarRight.setTextColor(ContextCompat.getColor(this, R.color.color_white_red_bg));
        //隐藏按钮
        mIvBtnTitleBarRight.setVisibility(View.GONE);
    }

    /**
     * @des 方法作用:初始化扫描页面
     */
    private void initScanView() {
        // Registers this activity so decode hits, camera-open errors and brightness changes arrive
        // in the delegate methods below.
        mZxingScanCode.setDelegate(this);
    }

    /**
     * @des 方法作用:二维码扫码结果处理
     */
    private void handleScanResult(String result, boolean isScanSuccess) {
        // The camera is stopped before either branch, so no further live decodes arrive while a
        // result is being handled.
        if (mZxingScanCode != null) {
            mZxingScanCode.stopCamera();
        }
        // An empty text or a failed flag leads to the no-result page with a fixed message; the
        // passed text itself is ignored here, which is why failure paths pass a message with
        // false.
        if (TextUtils.isEmpty(result) || !isScanSuccess) {
            openNoResultPage("未找到扫描信息");
        } else {
            // Only non-empty, successful text reaches the ScanCodeUtils singleton, together with
            // this activity, false and null.
            ScanCodeUtils.getInstance().getScanResultCheckUseful(result, this,false,null);
        }
    }

    /**
     * @des 方法作用:二维码相册
     */
    private void openAlbum() {
        int defaultWidth = ScreenUtils.getDefaultWidth(this);
        int defaultHeight = ScreenUtils.getDefaultHeight(this);
        // Clears the previous selection so a new pick starts from an empty list.
        localMedias.clear();
        // The picker allows a single image with no camera and no in-picker crop; the request code
        // 8 is the one matched in onActivityResult.
        PictureSelector.create(ScanCodeAct.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style_local)
                .maxSelectNum(1)
                .isCompress(true)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .freeStyleCropEnabled(true)
                .showCropGrid(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isZoomAnim(true)
                .cutOutQuality(100) // 裁剪输出质量
                .isDragFrame(true)
                .minimumCompressSize(100)
                .forResult(8);//结果回调onActivityResult code
    }
    /**
     * Handles the picker result (8), the crop result (203) and a crop error (203 with result code
     * 204).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Spotting restarts on every returned result, before the result code is checked, so the
        // scan view resumes even after a cancelled pick or crop.
        super.onActivityResult(requestCode, resultCode, data);
        //重新打开扫描
        mZxingScanCode.startSpotAndShowRect();

        // Only RESULT_OK and a crop error are handled. A cancelled picker or crop just returns.
        switch (resultCode) {
            // Both codes share one block; the request-code checks inside decide which branch runs.
            case RESULT_OK:
            case CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE:
                // 图片选择回调
                if (requestCode == 8) {
                    // Both lists are emptied and then refilled from this result, so a stale
                    // earlier pick is never read.
                    localMedias.clear();
                    imagePaths.clear();
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    ImageSelectUtils.resetListData(localMediaList, localMedias, imagePaths);
                    // Only the first image is used, matching maxSelectNum(1).
                    if (imagePaths.size() > 0) {
                        ImagePath imagePath = imagePaths.get(0);
                        if (imagePath != null) {
                            String lImagePath = imagePath.getImagePath();
                            Logutils.i("ScanCodeAct","==lImagePath1=="+lImagePath);

                            // If the bitmap can't be loaded, the raw path is still sent to the
                            // decoder rather than being dropped.
                            Bitmap lBitmap = BitmapUtils.urlToBitmap(lImagePath);
                            if (lBitmap != null) {
                                int lLBitmapWidth = lBitmap.getWidth();
                                int lLBitmapHeight = lBitmap.getHeight();

                                // Width comes from getDefaultWidth but height comes from
                                // getScreenHeight.
                                int lDefaultWidth = ScreenUtils.getDefaultWidth(this);
                                int lDefaultHeight = ScreenUtils.getScreenHeight(this);

                                Logutils.i("ScanCodeAct","==lLBitmapWidth==="+lLBitmapWidth+"=="+"lLBitmapHeight="+lLBitmapHeight);
                                Logutils.i("ScanCodeAct","=lLBitmapWidth=lDefaultWidth==="+lDefaultWidth+"=="+"lDefaultHeight="+lDefaultHeight);

                                // Either dimension over the screen triggers cropping. For example,
                                // on a 1080x1920 screen a 3000x4000 photo opens the cropper, while
                                // an 800x600 image is decoded directly. The crop result returns
                                // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                                if (lDefaultHeight < lLBitmapHeight || lDefaultWidth < lLBitmapWidth) {
                                        //长或宽超出屏幕显示的需要裁切
                                    CropImage.ActivityBuilder lActivityBuilder = CropImage.activity(Uri.fromFile(new File(lImagePath)));
                                    lActivityBuilder.setMultiTouchEnabled(true);
                                    lActivityBuilder.start(this);
                                } else {
                                    //直接解码
                                    recognizeQrFromPath(lImagePath);
                                }
                            } else {
                                    //直接解码
                                recognizeQrFromPath(lImagePath);
                            }
                        }
                    }

                    // Returning here keeps the crop branches below from running for a picker
                    // result.
                    return;
                }
                //裁切结果
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
                    CropImage.ActivityResult lActivityResult = CropImage.getActivityResult(data);
                    Uri lResultUri = lActivityResult.getUri();
                    String lResultUriPath = lResultUri.getPath();
                    Logutils.i("ScanCodeAct","=====lResultUriPath=="+lResultUriPath);

                    recognizeQrFromPath(lResultUriPath);
                    return;
                }
                //裁切后的错误结果
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    CropImage.ActivityResult lActivityResult = CropImage.getActivityResult(data);
                    Exception lError = lActivityResult != null ? lActivityResult.getError() : null;
                    Logutils.i("ScanCodeAct","=====cropError=="+lError);
                    handleScanResult("未识别到二维码信息", false);
                    return;
                }
        }
    }

    //==================================扫二维码相关==================================//
    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logged; the user gets no on-screen feedback when the camera fails to open.
        Logutils.e("ScanCodeAct","打开相机出错");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Logutils.i("ScanCodeAct","===result:===" + result);
        // The sound plays first; handleScanResult then stops the camera.
        playScanSound();
        handleScanResult(result, true);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The darkness hint is appended once while it is dark and cut off when it is bright again.
        // For example, a tip of T becomes T plus a newline and the hint, then back to T. The
        // contains checks stop repeated callbacks from stacking the hint.
        String lTipText = mZxingScanCode.getScanBoxView().getTipText();
        Logutils.i("ScanCodeAct","==onCameraAmbientBrightnessChanged===="+"tipText==="+lTipText);

        if (isDark) {
            if (!lTipText.contains("\n" + "环境过暗，请打开闪光灯")) {
                lTipText = lTipText + "\n" + "环境过暗，请打开闪光灯";
                mZxingScanCode.getScanBoxView().setTipText(lTipText);
            }
        } else {
            if (lTipText.contains("\n" + "环境过暗，请打开闪光灯")) {
                // Cutting at the hint's index removes the hint and everything after it.
                lTipText = lTipText.substring(0,lTipText.indexOf("\n" + "环境过暗，请打开闪光灯"));
                mZxingScanCode.getScanBoxView().setTipText(lTipText);
            }
        }
    }


    /** 播放扫二维码的声音 */
    private void playScanSound() {
        // A new player is created for each scan and released by the completion or error listener,
        // or in the IOException path.
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra)
            {
                mp.stop();
                mp.release();
                // Returning true marks the error as handled, so MediaPlayer does not also call
                // onCompletion and release the player a second time.
                return true;
            }
        });
        try {
            // The asset descriptor is closed in finally as soon as setDataSource has taken the
            // offset and length, whether or not that call succeeds.
            AssetFileDescriptor fileDescriptor = getResources().getAssets().openFd("scan_code.mp3");
            try {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                fileDescriptor.close();
            }
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the camera resumes after returning from the picker, the cropper
        // or another screen; onStop stops it again.
        requestScanPermissions();
    }

    @Override
    protected void onStop() {
        mZxingScanCode.stopCamera();
        super.onStop();
    }

    private void requestScanPermissions() {
        // RxPermissions emits true only when all three permissions are granted; the camera and
        // spotting start only in that case, and a refusal leaves the scan view idle.
        Disposable lDisposable = this.rxPermissions.request(Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        mZxingScanCode.startCamera();
                        mZxingScanCode.startSpotAndShowRect();
                    }
                });

        this.disposables.add(lDisposable);
    }

    //打开无扫描结果的页面
    private void openNoResultPage(String scanResult) {
        // The message goes under the key scanResult. Calling finish removes the scanner, so back
        // from the no-result page does not return here.
        Bundle lBundle = new Bundle();
        lBundle.putString("scanResult", scanResult);
        ScanNoResultAct.start(this,lBundle);
        finish();
    }
    @Override
    protected void onDestroy() {
        // Subscriptions are cleared before the scan view is destroyed, so no decode callback
        // reaches it afterwards; the ScanCodeUtils network post is then cancelled.
        disposables.clear();
        mZxingScanCode.onDestroy();
        super.onDestroy();
        ScanCodeUtils.getInstance().cancleNetPost();
    }
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        // Both ids are the title views that ScanCodeAct_ViewBinding wires to this method.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_title_bar_right:
                openAlbum();
                break;
        }
    }
    /**
     * 扫描本地图片的二维码
     *
     */
    public void recognizeQrFromPath(final String localPath){
        // The loading dialog is dismissed in both the success and the error callback, so it never
        // stays up after decoding ends.
        showLoadingDialog(false, "");

        // A Result with code 0 carries the decoded text in message; any other code, a null result
        // or an error counts as no QR code found.
        Disposable lDisposable = AsyncRepository.decodeQrFile(localPath)
                .subscribe((Result QrResult) -> {
                    dismissLoadingDialog();
                    if (QrResult != null &&
                            QrResult.code == 0) {
                        String lResult = QrResult.message;
                        Logutils.i("ScanCodeAct","===lDecordResult=="+lResult);
                        handleScanResult(lResult, true);
                    } else {
                        handleScanResult("未识别到二维码信息", false);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    throwable.printStackTrace();
                    handleScanResult("未识别到二维码信息", false);
                });
        disposables.add(lDisposable);
    }

}
