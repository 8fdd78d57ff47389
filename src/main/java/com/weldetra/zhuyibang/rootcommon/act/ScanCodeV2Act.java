/*
 * Runs a camera QR and barcode scan screen built on the HMS Scan Kit RemoteView, with a gallery
 * fallback that decodes a picked image. onCreate builds the scanner and then asks for camera and
 * storage permissions; the preview view is attached to the layout only once they are granted, and
 * the lifecycle callbacks are forwarded to the scanner. Camera hits, gallery picks (cropped first
 * when larger than the screen) and file decodes all end in handleScanResult. That method either
 * hands usable text to ScanCodeUtils or opens ScanNoResultAct and finishes. Rx subscriptions share
 * one CompositeDisposable, which is disposed in onDestroy.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GlideEngine;
import com.weldetra.zhuyibang.rootcommon.utils.ImageSelectUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.ScanCodeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.theartofdev.edmodo.cropper.CropImage;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScanCodeV2Act extends BaseAppAct {

	/**
	 * Created in onCreate before initScanner runs, because requestCameraPermission subscribes
	 * through it during that same call.
	 */
	private com.tbruyelle.rxpermissions2.RxPermissions permissionRequester;

	private static final String TAG = "ScanCodeV2Act";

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
	@BindView(R.id.fl_scan_root_prew)
	FrameLayout mfl_scan_root_prew;
	//声明扫码控件对象
	RemoteView scanView;
	//屏幕宽高度
	int screenWidth;
	int screenHeight;

	/**
	 * Both lists are cleared and refilled by ImageSelectUtils.resetListData on each gallery
	 * result; only the first ImagePath is used, since the picker allows a single image.
	 */
	private List<ImagePath> selectedImagePaths = new ArrayList<>();
	public List<LocalMedia> localMedias = new ArrayList<>();

	//统一管理订阅
	private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


	/**
	 * Copies the optional bundle into the launch intent; a null bundle just starts the screen with
	 * no extras.
	 */
	public static void start(Context context, Bundle lBundle) {
		Intent intent = new Intent(context, ScanCodeV2Act.class);
		if (lBundle != null)
			intent.putExtras(lBundle);
		context.startActivity(intent);

	}

	/**
	 * Must run after initScanner has built scanView; it forwards the saved state to the scanner's
	 * onCreate and makes the preview fill the preview frame. It is called only from the permission
	 * callback, so without the grant no preview is shown.
	 */
	private void initScanView(Bundle lSavedInstanceState) {
		scanView.onCreate(lSavedInstanceState);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mfl_scan_root_prew.addView(scanView, layoutParams);
	}

	/**
	 * Only a non-empty result with the flag set goes to ScanCodeUtils; every other call opens the
	 * no-result screen with the fixed not-found message and finishes this activity.
	 */
	private void handleScanResult(String lResult, boolean lIsLazy) {
		if (!TextUtils.isEmpty(lResult) && lIsLazy) {
			ScanCodeUtils.getInstance().getScanResultCheckUseful(lResult, this, false, null);
		} else {
			showNoResult("未找到扫描信息");
		}
	}

	/**
	 * The right text button becomes the gallery entry handled in onViewClicked, and the right icon
	 * is hidden so only the text shows.
	 */
	private void initTitleBar() {
		mTvTitleBar.setText("二维码扫描");
		mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
		mTvBtnTitleBarRight.setText("相册");
		mTvBtnTitleBarRight.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_white_red_bg));
		mIvBtnTitleBarRight.setVisibility(View.GONE);
	}

	private void initData() {

	}

	private void initViews() {

	}

	private void initListeners() {
	}

	/**
	 * Computes a centred scan box from the display metrics, builds the RemoteView and registers
	 * its callbacks, then requests permissions; scanView exists from here on even if permission is
	 * later refused.
	 */
	private void initScanner(Bundle lSavedInstanceState) {
		//屏幕密度:
		float lFloat = getResources().getDisplayMetrics().density;
		// 获取用户所给予的框
		Rect lRect = new Rect();
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		// 屏幕宽度
		screenWidth = width;
		// 屏幕高度
		screenHeight = height;

		// The box is a 240 dp square around the screen centre, with the size truncated to int
		// before halving. Example: 1080x2340 px at density 3 gives 720 px, half 360, so left 180,
		// right 900, top 810, bottom 1530.
		lRect.left = width / 2 - (int) (240 * lFloat) / 2;
		lRect.right = width / 2 + (int) (240 * lFloat) / 2;
		lRect.top = height / 2 - (int) (240 * lFloat) / 2;
		lRect.bottom = height / 2 + (int) (240 * lFloat) / 2;

		// Accepts all scan formats and stops after one result, since continuous scanning is turned
		// off.
		scanView = new RemoteView.Builder().setContext(this).setBoundingBox(lRect).setFormat(HmsScan.ALL_SCAN_TYPE)
				.setContinuouslyScan(false)
				.build();

		// 监听闪光灯的亮度
		scanView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
			@Override
			public void onVisibleChanged(boolean visible) {
			}
		});
		// 监听HMS Core Scan Kit扫描结果
		scanView.setOnResultCallback(new OnResultCallback() {
			@Override
			public void onResult(HmsScan[] result) {
				// 停止连续的扫描
				scanView.pauseContinuouslyScan();
				// Only the first code is used; a null or empty array, a null first entry or empty
				// text all end in handleScanResult with an empty string, which shows the no-result
				// screen. Scanning is paused first, before any of these branches run.
				if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
					String lScanResult = result[0].getOriginalValue();
					if (lScanResult != null) {
						Logutils.i(TAG, "==RemoteView=result:===" + lScanResult);
						//播放扫码提示音
						playBeepSound();
						//处理结果
						handleScanResult(lScanResult, true);
					} else {
						handleScanResult("", true);
					}
				} else {
					handleScanResult("", true);
				}
			}
		});
		// Permission is requested only after the callbacks are set, so a grant that attaches the
		// preview finds a fully configured scanner.
		requestCameraPermission(lSavedInstanceState);
		initData();
		initListeners();
		initViews();
	}

	/**
	 * Clears the previous selection, then opens a single-image picker with compression on and
	 * in-picker cropping off; the choice comes back to onActivityResult with request code 8, which
	 * must match the check there.
	 */
	private void openGallery() {
		localMedias.clear();
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
				.imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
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
				.cutOutQuality(100)
				.isDragFrame(true)
				.minimumCompressSize(100)
				.forResult(8);
	}

	/**
	 * A fresh MediaPlayer is made for every beep and releases itself on completion or error, so
	 * the caller keeps no reference. The tone is read from the scan_code.mp3 asset and played on
	 * the music stream at full volume; prepare runs synchronously on the calling thread.
	 */
	private void playBeepSound() {
		MediaPlayer mediaPlayer = new android.media.MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		mediaPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(android.media.MediaPlayer mp) {
				mp.stop();
				mp.release();
			}
		});

		mediaPlayer.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
				mp.stop();
				mp.release();
				return true;
			}
		});

		try {
			AssetFileDescriptor afd = getResources().getAssets().openFd("scan_code.mp3");

			try {
				mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} finally {
				// Closing in finally releases the asset descriptor even when setDataSource throws.
				afd.close();
			}

			mediaPlayer.setVolume(1.0f, 1.0f);
			mediaPlayer.prepare();
			mediaPlayer.start();

		} catch (IOException error) {
			// If the asset cannot be opened or prepared, the player is released here and the scan
			// continues without sound.
			mediaPlayer.release();
		}
	}

	/**
	 * Asks for camera plus read and write storage in one request; the single boolean is true only
	 * when every permission is granted, and only then is the preview attached. A refusal leaves
	 * the screen without a preview, but the gallery button still works.
	 */
	private void requestCameraPermission(Bundle lSavedInstanceState) {


		Disposable bDisposable = permissionRequester.request(Manifest.permission.CAMERA
				, Manifest.permission.READ_EXTERNAL_STORAGE
				, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(granted -> {
					if (granted) {
						//添加扫描控件
						initScanView(lSavedInstanceState);
					}
				});
		// Kept in the shared container so the pending request is dropped when onDestroy disposes
		// it.
		disposables.add(bDisposable);
	}

	/**
	 * 未找到扫描信息
	 */
	private void showNoResult(String lResult) {
		// Passes the text under the "scanResult" key that ScanNoResultAct reads, then finishes so
		// back navigation skips this scanner.
		Bundle lBundle = new Bundle();
		lBundle.putString("scanResult", lResult);
		ScanNoResultAct.start(ScanCodeV2Act.this, lBundle);
		finish();
	}

	/**
	 * 识别二维码
	 */
	public void recognizeQrCode(String lImagePath) {
		// Shows the loading dialog, decodes the file through AsyncRepository, and dismisses the
		// dialog on both success and error before routing the outcome.
		showLoadingDialog(false, "");
		Disposable bDisposable = AsyncRepository.decodeQrFile(lImagePath)
				.subscribe(lResultDecord -> {
					dismissLoadingDialog();
					// A response code of 0 means success, and its message is the decoded text; any
					// other code, a null response or an error routes with the flag false, which
					// opens the no-result screen.
					if (lResultDecord != null && lResultDecord.code == 0) {
						String lDecordResult = lResultDecord.message;
						Logutils.i(TAG, "===lDecordResult==" + lDecordResult);
						handleScanResult(lDecordResult, true);
					} else {
						handleScanResult("未识别到二维码信息", false);
					}

				}, lThrowable -> {
					dismissLoadingDialog();
					lThrowable.printStackTrace();
					handleScanResult("未识别到二维码信息", false);
				});
		disposables.add(bDisposable);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logutils.i(TAG, "=requestCameraPermission===granted=onActivityResult==");

		// Continues only for RESULT_OK, or for a crop result carrying the cropper's error code so
		// that crop failures reach the last branch; cancellations return here silently.
		if (resultCode != Activity.RESULT_OK && !(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)) {
			return;
		}

		// Gallery pick. The picked image is loaded to compare its size with the screen; if it
		// cannot be loaded as a bitmap, the path is decoded as is.
		if (requestCode == 8) {
			localMedias.clear();
			selectedImagePaths.clear();
			List<LocalMedia> selectedMedias = PictureSelector.obtainMultipleResult(data);
			ImageSelectUtils.resetListData(selectedMedias, localMedias, selectedImagePaths);
			if (selectedImagePaths.size() > 0) {
				ImagePath lbimapPath = selectedImagePaths.get(0);
				if (lbimapPath != null) {
					//获取源文件
					String lImagePath = lbimapPath.getImagePath();
					Logutils.i(TAG, "==lImagePath1==" + lImagePath);
					Bitmap lBitmap = BitmapUtils.urlToBitmap(lImagePath);
					if (lBitmap != null) {
						//文件宽高度
						int lLBitmapWidth = lBitmap.getWidth();
						int lLBitmapHeight = lBitmap.getHeight();

						int lDefaultWidth = ScreenUtils.getDefaultWidth(this);
						int lDefaultHeight = ScreenUtils.getScreenHeight(this);
						Logutils.i(TAG, "==lLBitmapWidth===" + lLBitmapWidth + "==lLBitmapHeight=" + lLBitmapHeight);
						Logutils.i(TAG, "=lLBitmapWidth=lDefaultWidth===" + lDefaultWidth + "==lDefaultHeight=" + lDefaultHeight);
						// An image larger than the screen in either dimension goes to the cropper
						// first. For example, 4000x3000 on a 1080x2340 screen is cropped because
						// 4000 > 1080; equal or smaller images are decoded directly.
						if (lDefaultHeight < lLBitmapHeight || lDefaultWidth < lLBitmapWidth) {
							//转换成uri
							CropImage.ActivityBuilder lActivityBuilder = CropImage.activity(Uri.fromFile(new File(lImagePath)));
							lActivityBuilder.setMultiTouchEnabled(true);
							lActivityBuilder.start(ScanCodeV2Act.this);
						} else {
							//直接识别
							recognizeQrCode(lImagePath);
						}
					} else {
						recognizeQrCode(lImagePath);
					}
				}
			}

		} else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			// The cropped file's path is decoded the same way as a gallery pick.
			Uri resultUri = CropImage.getActivityResult(data).getUri();
			String lResultUriPath = resultUri.getPath();
			Logutils.i(TAG, "=====lResultUriPath==" + lResultUriPath);
			recognizeQrCode(lResultUriPath);
		} else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) { // 如果剪切失败
			// Crop failure: logs the cropper's error and shows the no-result screen.
			Logutils.i(TAG, "=====cropError==" + CropImage.getActivityResult(data).getError());
			handleScanResult("未识别到二维码信息", false);
		}


	}

	/**
	 * Binding must follow setContentView and precede initTitleBar, and the permission helper must
	 * exist before initScanner.
	 */
	@Override
	protected void onCreate(Bundle lSavedInstanceState) {
		super.onCreate(lSavedInstanceState);
		setContentView(R.layout.act_scan_code_v2);
		ButterKnife.bind(this);
		permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions(this);
		ImmersionBar.with(this)
				.keyboardEnable(false)
				.statusBarDarkFont(false)
				.statusBarColor(R.color.transparent)
				.init();
		initTitleBar();
		initScanner(lSavedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Disposing first cancels pending permission and decode subscriptions, so their callbacks
		// do not act on a destroyed screen.
		disposables.dispose();
		super.onDestroy();
		//回收activity
		if (scanView != null) {
			scanView.onDestroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logutils.i(TAG, "=requestCameraPermission===onPause=");
		if (scanView != null) {
			scanView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logutils.i(TAG, "=requestCameraPermission===onResume=");
		if (scanView != null) {
			scanView.onResume();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logutils.i(TAG, "=requestCameraPermission===onStart=");
		// onCreate builds scanView in initScanner before onStart runs, which is why this call has
		// no null check.
		scanView.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (scanView != null) {
			scanView.onStop();
		}
	}

	/**
	 * The back icon closes the screen; the right text button opens the gallery.
	 */
	@OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_btn_title_bar_left:
				finish();
				break;
			case R.id.tv_btn_title_bar_right:
				openGallery();
				break;
			default:
				break;
		}
	}
}
