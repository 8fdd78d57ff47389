/*
 * Shows a pager of downloaded images opened from a list of URLs, and a long press offers to save
 * the pressed image to the gallery. onCreate reads the URL list and start index from the intent.
 * loadImages then hands the URLs and the bills list to BitmapUtils.urlsToBitmap, and refreshViews
 * builds one page per non-null bill. bindBill decides for each page whether its bitmap goes into a
 * SubsamplingScaleImageView (tall images) or a PhotoView; both routes lead to showSaveDialog, then
 * through the storage permission request to saveBitmap. RxJava subscriptions are collected in
 * disposables and disposed in onDestroy.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.ixviVel.bean.IxviVelBillBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.adapter.ImagePagerAdapter;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import app.promotion.task.PromotionTaskRepository;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 长图浏览:长按图片可保存到相册
 */
public class ImageLongAct extends BaseAppAct {


    /**
     * URLs from the "image_data" extra; read in readIntent and consumed by loadImages.
     */
    private ArrayList<String> imageUrls;
    /**
     * One inflated page per non-null bill, in bill order. initPager hands this same list instance
     * to the adapter, so pages appended by fillViews reach the pager after notifyDataSetChanged.
     */
    List<View> pageViews = new ArrayList<>();
    private ImagePagerAdapter pagerAdapter;
    /**
     * Zero-based start page from "image_position", default 0; the counter shows it as position +
     * 1.
     */
    private int position;
    public static String TAG = ImageLongAct.class.getSimpleName();
    private ViewPager viewPager;
    private ImageView backButton;
    private TextView indexText;
    private TextView saveButton;
    //存储权限
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;

    /**
     * Holds the permission and save subscriptions so onDestroy can dispose them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    /**
     * Delivers the delayed long-press message (what 24). It is static and holds only a
     * WeakReference, so a pending message does not keep the activity strongly reachable; if the
     * activity has already been collected, the message is dropped.
     */
    private static class LongImageHandler extends Handler {

        WeakReference<ImageLongAct> activityRef;

        LongImageHandler(ImageLongAct activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Null once the activity has been collected; checked before use below.
            ImageLongAct handleActivity = activityRef.get();
            Logutils.i(TAG, "===handleMessage==msg==" + msg.what);
            switch (msg.what) {
                case 24:
                    // obj carries the page's bitmap, set in the ACTION_DOWN branch of
                    // bindTouchListeners.
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (handleActivity != null) {

                        handleActivity.showSaveDialog(bitmap, false);

                    }
                    break;

            }
        }

    }

    /**
     * The touch listener posts to this handler and withdraws from it, always using what 24.
     */
    private LongImageHandler handler = new LongImageHandler(this);


    /**
     * Bills produced from imageUrls during loadImages; read by fillViews.
     */
    private List<IxviVelBillBean> bills = new ArrayList<>();

    /**
     * Inflates view_pager_image_long once per non-null bill; each page holds both a
     * SubsamplingScaleImageView and a PhotoView, and bindBill picks which one is visible when the
     * bill has a bitmap. Null entries are skipped, so a page index can differ from the matching
     * URL index.
     */
    private void fillViews() {
        if (bills != null) {
            for (int i = 0; i < bills.size(); i++) {
                View guideItem = LayoutInflater.from(this).inflate(R.layout.view_pager_image_long, null);

                SubsamplingScaleImageView imageView = guideItem.findViewById(R.id.viewpager_for_imageview);
                PhotoView photoView = guideItem.findViewById(R.id.photo_view_bill);
                IxviVelBillBean ixviVelBillBean = bills.get(i);
                if (ixviVelBillBean != null) {
                    ixviVelBillBean.getDownLoadDrawable();
                    bindBill(ixviVelBillBean, imageView, photoView);
                    pageViews.add(guideItem);
                }

            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        touchBlockEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_for_urlget_image_path);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_black)
                .init();
        // Views are looked up before readIntent, which already hides saveButton.
        viewPager = findViewById(R.id.viewpager_for_imageview);
        backButton = findViewById(R.id.iv_back);
        indexText = findViewById(R.id.tv_index);
        saveButton = findViewById(R.id.tv_btn_pic_save);
        // Order matters: readIntent sets position for refreshViews, and initPager creates the
        // adapter before loadImages adds pages and calls notifyDataSetChanged.
        readIntent();
        bindClicks();
        initPager();
        showDefaultPopup();
        loadImages();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("image_position", 0);
            imageUrls = intent.getStringArrayListExtra("image_data");
        }
        Logutils.i(TAG, "==mImageUrls==" + imageUrls.size() + "==position=" + position);
        // The save button stays hidden here; saving goes through the long-press dialog.
        saveButton.setVisibility(View.GONE);
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    }

    private void initPager() {
        pagerAdapter = new ImagePagerAdapter(this, pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is the pager's selected index; for example, index 1 of 3 pages shows
                // "2/3".
                indexText.setText((position + 1) + "/" + pageViews.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The caller supplies the bundle; readIntent reads a string list under "image_data" and an
     * optional int under "image_position".
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ImageLongAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Touch-down coordinates, compared against each ACTION_MOVE to detect a drag.
     */
    private int touchDownX;
    private int touchDownY;
    /**
     * Set once a drag beyond 20 px withdraws the pending message, so later moves skip the distance
     * check; reset on each ACTION_DOWN.
     */
    private boolean longPressFired;

    /**
     * PhotoView pages use the normal long-click callback. SubsamplingScaleImageView pages time the
     * long press by hand: ACTION_DOWN posts a message 500 ms ahead, and that message is withdrawn
     * on ACTION_UP, on ACTION_CANCEL or on a move of more than 20 px.
     */
    private void bindTouchListeners(SubsamplingScaleImageView imageView, PhotoView photoView, Bitmap bitmap) {
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog(bitmap, false);
                return false;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                Logutils.i(TAG, "==event==y==" + y);
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        touchDownX = x;
                        touchDownY = y;
                        longPressFired = false;
                        // A new message for each touch; it carries this page's bitmap, so the
                        // dialog saves the page that was pressed.
                        Message message = new Message();
                        message.what = 24;
                        message.obj = bitmap;
                        // If the message is not withdrawn within 500 ms, the handler opens the
                        // save dialog.
                        handler.sendMessageDelayed(message, 500);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!longPressFired) {
                            // Distance is measured on each axis from the touch-down point. For
                            // example, down at (100, 200) and a move to (110, 225) give 10 and 25,
                            // and 25 > 20 cancels the long press.
                            int moveX = Math.abs(touchDownX - x);
                            int moveY = Math.abs(touchDownY - y);
                            // moved more than 20 px: cancel the pending long press
                            if (moveX > 20 || moveY > 20) {
                                longPressFired = true;
                                handler.removeMessages(24);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Lifting or cancelling before 500 ms removes the pending message, so a
                        // short tap never opens the dialog.
                        handler.removeMessages(24);

                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the image view itself, so panning and
                // zooming still work while the long press is being timed.
                return false;
            }
        });
    }

    private void bindClicks() {
        backButton.setOnClickListener(v -> finish());
        saveButton.setOnClickListener(v -> {


        });
    }


    /**
     * Builds the pages, then sets the counter and start page. The counter is shown only with two
     * or more pages. setCurrentItem is guarded, so a start index past the end (for example
     * position 3 with 3 pages) leaves the pager on its first page.
     */
    private void refreshViews() {
        fillViews();
        int size = pageViews.size();
        if (size > 1) {
            indexText.setVisibility(View.VISIBLE);
        } else {
            indexText.setVisibility(View.GONE);
        }
        indexText.setText((position + 1) + "/" + pageViews.size());
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (pageViews.size() > position) {
            viewPager.setCurrentItem(position);
        }
    }

    //请求存储权限
    private void requestSavePermission(Bitmap bitmap) {
        // Both storage permissions are requested together, and the single emitted boolean is true
        // only if every one was granted; on denial nothing happens.
        Disposable disposable = permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        saveBitmap(bitmap);
                    }
                });
        disposables.add(disposable);
    }

    private void saveBitmap(Bitmap bitmap) {
        // A null target file or a null bitmap skips the save with no dialog and no toast.
        File file = SDCardHelper.getBillPicFilePath();
        if (file != null && bitmap != null) {
            showLoadingDialog(false, "");
            Disposable disposable = PromotionTaskRepository.saveBitmapToSdCard(bitmap, file.getAbsolutePath(),
                    new INetResultLister() {
                        @Override
                        public void netSuccess(Result result) {
                            // Each callback dismisses the loading dialog first. Toasts use the
                            // application context rather than this activity.
                            dismissLoadingDialog();
                            CustomToast.create(EasApplication.appContext, "保存成功，请到相册查看", Toast.LENGTH_SHORT, 0, 0).show();
                            SDCardHelper.notifyCameraRefresh(file);
                        }

                        @Override
                        public void netError(Throwable e, String msg, int code) {
                            dismissLoadingDialog();
                            CustomToast.create(EasApplication.appContext, "保存失败", Toast.LENGTH_SHORT, 0, 0).show();
                        }
                    });
            disposables.add(disposable);
        }
    }

    /**
     * Binds the touch listeners first, even when the bill has no bitmap, then picks the viewer by
     * height. A bitmap at least as tall as the default screen height goes to the
     * SubsamplingScaleImageView, sized to the default width with the same aspect ratio. A shorter
     * bitmap goes to the PhotoView.
     */
    private void bindBill(IxviVelBillBean bean, SubsamplingScaleImageView imageView, PhotoView photoView) {
        Bitmap drawable = bean.getDownLoadDrawable();
        bindTouchListeners(imageView, photoView, drawable);
        int lDefaultWidth = ScreenUtils.getDefaultWidth(this);
        int lDefaultHeight = ScreenUtils.getDefaultHeight(this);
        if (drawable != null) {
            int lWidth = drawable.getWidth();
            int lHeight = drawable.getHeight();
            Logutils.i(TAG, "==lDefaultHeight==" + lDefaultHeight + "===lHeight===" + lHeight);
            // Aspect ratio as height over width. Example: a default size of 1080 x 1920 and a 1000
            // x 3000 bitmap give m = 3.0 and a 1080 x 3240 view; an 800 x 600 bitmap is under 1920
            // and takes the PhotoView branch.
            double m = (lHeight * 1.0) / lWidth;
            if (lHeight >= lDefaultHeight) {
                int lmearSureHeight = (int) (lDefaultWidth * m);
                Logutils.i(TAG, "==lmearSureHeight==" + lmearSureHeight);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = lmearSureHeight;
                layoutParams.width = lDefaultWidth;
                imageView.setLayoutParams(layoutParams);
                imageView.setImage(ImageSource.bitmap(drawable));
                // Zoom range for the tall-image viewer, from 0.5 to 4.
                imageView.setMaxScale(4.0f);
                imageView.setMinScale(0.5f);
                imageView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                ImageViewUtils.setGlideBitmaoImage(drawable, photoView, R.mipmap.message_push_error);
            }
        }
    }

    /**
     * Only the first option acts: it starts the permission-then-save path with the pressed page's
     * bitmap. The save flag picks VISIBLE or GONE for the argument after the two numbers; both
     * callers here pass false.
     */
    private void showSaveDialog(Bitmap bitmap, boolean save) {
        DialogShowUtils.showAlertPhotoDialog(this, 0.3f, 30, save ? View.VISIBLE : View.GONE, View.GONE, View.GONE, "保存到相册", "识别图中二维码", new OptionClickCallback() {
            @Override
            public void onFirstOption() {
                requestSavePermission(bitmap);
            }

            @Override
            public void onSecondOption() {
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Disposing stops any pending permission or save callbacks from running after the activity
        // is destroyed.
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }


    }

    /**
     * Passes the URL list and the bills list to BitmapUtils.urlsToBitmap, then builds pages from
     * bills as it stands when that call returns.
     */
    private void loadImages() {
        BitmapUtils.urlsToBitmap(imageUrls, bills);
        refreshViews();
    }
}
