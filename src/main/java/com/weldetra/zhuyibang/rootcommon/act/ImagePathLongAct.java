/*
 * Shows one bill picture full screen and offers saving it or reading a QR code from it. onCreate
 * reads the launch extras and wires the listeners, and when show_type is 1 it loads the bitmap
 * through downloadBillPic into showBitmap, which sets the shared drawable and imageHeight fields
 * and picks the long-image view or the photo view. A long press on either view calls decodeQrCode,
 * whose result opens a dialog that leads to scanQrCode and openUrl, or to checkPermissionAndSave
 * and saveBitmapToFile. Decoding and saving do nothing until drawable is set, and every Rx
 * subscription goes into disposables, which onDestroy disposes.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.taskManage.bean.TaskDetailBillPicBean;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import app.promotion.task.PromotionTaskRepository;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 图片长图显示
 */

public class ImagePathLongAct extends BaseAppAct {

    private PhotoView photoView;
    private SubsamplingScaleImageView longImageView;
    private int position;
    private int showType;
    private TextView saveButton;
    /**
     * Coordinates of the last ACTION_DOWN, used to measure how far the finger has moved since.
     */
    private int downX;
    private int downY;
    private ImageView backButton;
    private TextView indexText;
    /**
     * Bitmap that is shown; decodeQrCode and saveBitmapToFile both skip their work while it is
     * null.
     */
    private Bitmap drawable;
    /**
     * Display height of the long image, scaled to screen width in showBitmap and passed to the QR
     * decoder with touchY.
     */
    private int imageHeight;
    private float touchY;
    private TaskDetailBillPicBean billPic;
    private com.tbruyelle.rxpermissions2.RxPermissions permissionHelper;
    private CompositeDisposable disposables = new CompositeDisposable();
    public static String TAG = ImagePathLongAct.class.getSimpleName();

    private ActHandler handler = new ActHandler(this);

    /**
     * Holds the activity through a WeakReference, so a pending message does not keep it reachable;
     * once it is collected, message 24 is logged and then ignored.
     */
    private static class ActHandler extends Handler {
        WeakReference<ImagePathLongAct> actRef;

        ActHandler(ImagePathLongAct act) {
            actRef = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ImagePathLongAct act = actRef.get();
            Logutils.i(TAG, "===handleMessage==msg==" + msg.what);
            switch (msg.what) {
                // Message 24 is the delayed long-press message posted by the long-image touch
                // listener, so it always decodes with isLongImage true.
                case 24:
                    if (act != null) {
                        act.decodeQrCode(true);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        touchBlockEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_path_long);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_black)
                .init();

        // Views are bound before readIntentExtras, because that method changes saveButton's
        // visibility.
        longImageView = (SubsamplingScaleImageView) findViewById(R.id.viewpager_for_imageview);
        photoView = (PhotoView) findViewById(R.id.photo_view_bill);
        backButton = (ImageView) findViewById(R.id.iv_back);
        indexText = (TextView) findViewById(R.id.tv_index);
        saveButton = (TextView) findViewById(R.id.tv_btn_pic_save);

        readIntentExtras();

        setListeners();

        // Must follow readIntentExtras, since it reads the showType and billPic fields that method
        // fills.
        loadBillIfNeeded();

        showDefaultPopup();
    }

    /**
     * Extras go under "bitmap", "show_type" and "position"; only show_type 1 shows the save button
     * and loads the picture, and position only feeds the index label.
     */
    public static void start(Context context, TaskDetailBillPicBean paths, int position, int showType) {
        Intent intent = new Intent(context, ImagePathLongAct.class);
        intent.putExtra("bitmap", paths);
        intent.putExtra("show_type", showType);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Inner-domain links open in the in-app web page with url type 3. Other valid URLs go to any
     * activity that can view them. When no activity resolves the link, or it is not a URL, the
     * no-result screen shows the raw text; an empty url shows a fixed message.
     */
    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (StringUtils.isInnerDomain(url)) {
                Bundle bundle = new Bundle();
                bundle.putString("web_View_Url", url);
                bundle.putInt("web_view_url_type", 3);
                StudyParkH5WebAct.start(ImagePathLongAct.this, bundle);
            } else {
                if (StringUtils.isUrl(url)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        showScanNoResult(url);
                    }
                } else {
                    showScanNoResult(url);
                }
            }
        } else {
            showScanNoResult("未找到扫描信息");
        }
    }

    private void readIntentExtras() {
        getIntent().getParcelableArrayListExtra("paths");

        position = getIntent().getIntExtra("position", 0);
        billPic = getIntent().getParcelableExtra("bitmap");
        showType = getIntent().getIntExtra("show_type", 0);
        if (showType == 1) {
            saveButton.setVisibility(View.VISIBLE);
        }
        permissionHelper = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    }

    /**
     * A successful lookup opens the url. On error code -10 the server message is shown, or the
     * fixed text when that message is empty; any other error code shows the url itself.
     */
    private void scanQrCode(final String url) {
        showLoadingDialog(false, "");
        AsyncRepository.fetchScanResultByUrl(url, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                openUrl(url);
            }

            @Override
            public void netError(Throwable e, String msg, int errorCode) {
                dismissLoadingDialog();
                String realMsg;
                if (errorCode == -10) {
                    if (TextUtils.isEmpty(msg)) {
                        realMsg = "未找到扫描信息";
                    } else {
                        realMsg = msg;
                    }
                } else {
                    realMsg = url;
                }
                showScanNoResult(realMsg);
            }
        });
    }

    /**
     * Fetches the bitmap from the bill's file URL, stores it on the bean, then hands the bean to
     * showBitmap, which reads it back.
     */
    private void downloadBillPic(final TaskDetailBillPicBean billPic) {
        billPic.setDownLoadDrawable(BitmapUtils.urlToBitmap(billPic.getBillIxviVelFileUrl()));
        showBitmap(billPic);
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndSave();
            }
        });

        // Returns false so the long click is not consumed and the photo view keeps its own
        // handling.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                decodeQrCode(false);
                return false;
            }
        });

        // 长按识别二维码：按下后延时发送消息，移动超过阈值或抬起时取消
        longImageView.setOnTouchListener(new View.OnTouchListener() {
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventx = (int) event.getX();
                int eventy = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchY = eventy;
                        downX = eventx;
                        downY = eventy;
                        moved = false;
                        handler.sendEmptyMessageDelayed(24, 500);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Cancels once either axis exceeds 20 px: down at (100,200) and a move to
                        // (115,225) gives dy 25, so message 24 is removed. Moves within 20 px keep
                        // it pending, and after 500 ms it fires.
                        if (!moved && (Math.abs(downX - eventx) > 20 ||
                                Math.abs(downY - eventy) > 20)) {
                            moved = true;
                            handler.removeMessages(24);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        handler.removeMessages(24);
                        break;
                }
                // Returning false leaves the event to the image view, so panning and zooming still
                // work alongside the long-press timer.
                return false;
            }
        });
    }

    private void loadBillIfNeeded() {
        if (showType == 1) {
            if (billPic != null) {
                downloadBillPic(billPic);
            }
        }
    }

    /**
     * Passes the last touch Y, the display height and the view flag to the repository. A result
     * with code 0 and a non-empty message opens the dialog with the QR option visible. Any other
     * result, or an error, still opens the dialog with that option hidden, so saving stays
     * available.
     */
    private void decodeQrCode(boolean isLongImage) {
        if (drawable != null) {
            Disposable dis = AsyncRepository
                    .decodeQrBitmap(drawable, touchY, imageHeight, isLongImage)
                    .subscribe(result -> {
                        if (result != null && result.code == 0) {
                            String url = result.message;
                            if (!TextUtils.isEmpty(url)) {
                                showSaveDialog(true, url);
                            } else {
                                showSaveDialog(false, null);
                            }
                        } else {
                            showSaveDialog(false, null);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        showSaveDialog(false, null);
                    });
            disposables.add(dis);
        }
    }

    private void checkPermissionAndSave() {
        // RxPermissions emits true only when both storage permissions are granted. On denial
        // nothing happens and no message is shown.
        Disposable dis = permissionHelper
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        saveBitmapToFile();
                    }
                });
        disposables.add(dis);
    }

    private void saveBitmapToFile() {
        // Saving needs both a target file and a loaded bitmap; if either is null the call returns
        // with no loading dialog or toast.
        final File file = SDCardHelper.getBillPicFilePath();
        if (file != null && drawable != null) {
            showLoadingDialog(false, "");
            Disposable disposable = PromotionTaskRepository.saveBitmapToSdCard(drawable, file.getAbsolutePath(), new INetResultLister() {
                @Override
                public void netSuccess(Result result) {
                    dismissLoadingDialog();
                    // The toast uses the application context, not the activity.
                    CustomToast.create(EasApplication.appContext,
                            "保存成功，请到相册查看", Toast.LENGTH_SHORT,
                            0, 0).show();

                    // Passes the saved file to SDCardHelper.notifyCameraRefresh once the write
                    // succeeds.
                    SDCardHelper.notifyCameraRefresh(file);
                }

                @Override
                public void netError(Throwable e, String msg, int errorCode) {
                    dismissLoadingDialog();
                    CustomToast.create(EasApplication.appContext, "保存失败", Toast.LENGTH_SHORT, 0, 0).show();
                }
            });
            disposables.add(disposable);
        }
    }

    private void showBitmap(TaskDetailBillPicBean billPic) {
        drawable = billPic.getDownLoadDrawable();

        final int lDefaultWidth = ScreenUtils.getDefaultWidth(this);
        final int lDefaultHeight = ScreenUtils.getDefaultHeight(this);

        Logutils.i(TAG, "==lDefaultWidth==" + lDefaultWidth);
        if (drawable != null) {
            int lWidth = drawable.getWidth();
            int lHeight = drawable.getHeight();
            // Height-to-width ratio as a double. A 1080x4000 bitmap gives 3.7037, and on a screen
            // 1080 wide that is an imageHeight of 4000.
            double imageRate = lHeight * 1l / (lWidth * 1.0);
            // Bitmaps at least as tall as the screen go to the subsampling view, sized to screen
            // width by the scaled height and zoomable from 0.5x to 4x. Shorter ones, such as
            // 800x1200 on a 1920-high screen, hide that view and go to the photo view through
            // Glide, with an error placeholder.
            if (lHeight >= lDefaultHeight) {
                imageHeight = (int) (lDefaultWidth * imageRate);
                Logutils.i(TAG, "==lmearSureHeight==" + imageHeight);
                ViewGroup.LayoutParams lParam = longImageView.getLayoutParams();
                lParam.height = imageHeight;
                lParam.width = lDefaultWidth;
                longImageView.setLayoutParams(lParam);
                longImageView.setImage(ImageSource.bitmap(drawable));
                longImageView.setMaxScale(4);
                longImageView.setMinScale(0.5f);
            } else {
                longImageView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                ImageViewUtils.setGlideBitmaoImage(drawable, photoView, R.mipmap.message_push_error);
            }
        }
        // Always a single image, so the label reads position+1 over 1, e.g. "1/1" for position 0.
        indexText.setText(position + 1 + "/1");
    }

    private void showSaveDialog(boolean hasLink, String url) {
        Logutils.i(TAG, "===pUrl==" + url);
        // The visibility derived from hasLink controls the QR option, while both callbacks stay
        // wired, so the scan option can only run when a decoded link exists.
        DialogShowUtils.showAlertPhotoDialog(this,
                0.3F,
                30,
                hasLink ? View.VISIBLE : View.GONE,
                View.GONE,
                View.GONE,
                "保存到相册",
                "识别图中二维码", new OptionClickCallback() {
                    // The second row runs the QR scan and the first row the save.
                    @Override
                    public void onSecondOption() {
                        scanQrCode(url);
                    }

                    @Override
                    public void onFirstOption() {
                        checkPermissionAndSave();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the pending decode, permission and save subscriptions, so their
        // callbacks do not reach a destroyed activity.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Opens ScanNoResultAct with the given text under the "scanResult" key.
     */
    private void showScanNoResult(String scanResult) {
        Bundle scanBundle = new Bundle();
        scanBundle.putString("scanResult", scanResult);
        ScanNoResultAct.start(this, scanBundle);
    }

}
