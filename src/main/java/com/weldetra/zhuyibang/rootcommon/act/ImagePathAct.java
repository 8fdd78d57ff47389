/*
 * Full-screen image viewer with two modes, chosen by the "show_type" extra. With show_type 1 it
 * shows the save button, turns the "bitmap" extra into a bill image through
 * PromotionTaskRepository.generateIxviVelBillPic and shows it as a single page; the save button
 * writes that bitmap to a file once storage permission is granted. Otherwise it builds one
 * PhotoView page per ImagePath from the "paths" extra, loading each by its type. start() fills
 * only "paths" and "position", so it opens the second mode. Subscriptions are disposed in
 * onDestroy.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.adapter.ImagePagerAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.taskManage.bean.TaskDetailBillPicBean;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;

import app.promotion.task.PromotionTaskRepository;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览:支持路径、网址和位图,也可加载账单图片并保存到相册
 */
public class ImagePathAct extends BaseAppAct {
    //显示保存按钮
    private TextView saveButton;
    /**
     * 1 selects bill mode; any other value, including the default 0, selects the path list.
     */
    private int showType;
    private TaskDetailBillPicBean bill;
    /**
     * Set only by showBitmap; saveBitmap writes this, so saving does nothing before the bill image
     * has loaded.
     */
    private Bitmap bitmap;

    public static String TAG3 = ImagePathAct.class.getSimpleName();
    private ArrayList<ImagePath> paths;
    /**
     * Pages shown by the pager; this is the adapter's own list instance, so appends followed by
     * notifyDataSetChanged become visible.
     */
    List<View> pageViews = new ArrayList<>();
    private ImagePagerAdapter pagerAdapter;
    private int position;
    private ViewPager viewPager;
    private ImageView backButton;
    private TextView indexText;
    //存储权限
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    //path图片路径，url图片地址，bitmap图片则用bimmap展现

    private void fillViews() {
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                PhotoView photoView = new PhotoView(getBaseContext());
                photoView.setScaleType(ImageView.ScaleType.CENTER);
                ImagePath imagePath = paths.get(i);
                String path = imagePath.getImagePath();
                switch (imagePath.getType()) {
                    case PATH:
                        ImageViewUtils.setGlideFileImage(path, photoView);
                        break;
                    case URL:
                        if (path.contains("../")) {
                            ImageViewUtils.setGlideUrlImage(path, photoView);
                        } else {
                            ImageViewUtils.setGlideUrlImage(path, photoView);
                        }
                        break;
                    case BITMAP:
                        int width = photoView.getWidth();
                        Bitmap bitmap = imagePath.getBitmap();
                        Logutils.i(TAG3, "==lBillWidth=" + width);
                        ImageViewUtils.setGlideBitmaoImage(bitmap, photoView, R.mipmap.message_push_error);
                        break;
                    default:
                        break;
                }
                pageViews.add(photoView);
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
        // Views are looked up before readIntent, which may show saveButton.
        viewPager = findViewById(R.id.viewpager_for_imageview);
        backButton = findViewById(R.id.iv_back);
        indexText = findViewById(R.id.tv_index);
        saveButton = findViewById(R.id.tv_btn_pic_save);
        readIntent();
        bindClicks();
        initPager();
        // refreshViews needs the adapter from initPager. In bill mode it only starts the load, and
        // the page appears later through showBitmap.
        refreshViews();
        showDefaultPopup();
    }

    private void readIntent() {
        // If the intent has no "paths" extra this is null, and fillViews adds no pages.
        paths = getIntent().getParcelableArrayListExtra("paths");
        position = getIntent().getIntExtra("position", 0);
        bill = getIntent().getParcelableExtra("bitmap");
        showType = getIntent().getIntExtra("show_type", 0);
        if (showType == 1) {
            saveButton.setVisibility(View.VISIBLE);
        }
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
    }

    /**
     * A loading dialog covers the generation and is dismissed on both success and error. A
     * non-null result becomes the page through showBitmap; an error shows a failure toast.
     */
    private void loadBill(TaskDetailBillPicBean bill) {
        showLoadingDialog(false, "");
        Disposable disposable = PromotionTaskRepository.generateIxviVelBillPic(bill).subscribe(drawable -> {
                    dismissLoadingDialog();
                    if (drawable != null) {
                        showBitmap(drawable);
                    }
                },
                e -> {
                    dismissLoadingDialog();
                    e.printStackTrace();
                    CustomToast.create(ImagePathAct.this, "请求失败", Toast.LENGTH_SHORT, 0, 0).show();
                });
        disposables.add(disposable);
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
                indexText.setText((position + 1) + "/" + pageViews.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * paths is cast to ArrayList for putExtra, so the caller must pass an ArrayList, or a
     * ClassCastException is thrown.
     */
    public static void start(Context context, List<ImagePath> paths, int position) {
        Intent intent = new Intent(context, ImagePathAct.class);
        intent.putExtra("paths", (ArrayList<? extends Parcelable>) paths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void bindClicks() {
        backButton.setOnClickListener(v -> finish());
        saveButton.setOnClickListener(v -> requestSavePermission());
    }

    /**
     * In bill mode, page count and current item are set later by showBitmap. In path mode the
     * counter is shown only with two or more pages; for example, position 0 with 4 paths shows
     * "1/4".
     */
    private void refreshViews() {
        if (showType == 1) {
            if (bill != null) {
                loadBill(bill);
            }
        } else {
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
            viewPager.setCurrentItem(position);
        }

    }

    //请求存储权限
    private void requestSavePermission() {
        // Both permissions are requested together; the boolean is true only if all were granted,
        // and a denial does nothing.
        Disposable disposable = permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        saveBitmap();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Writes the bitmap field set by showBitmap; a null target file or bitmap skips the save
     * without feedback.
     */
    private void saveBitmap() {
        File file = SDCardHelper.getBillPicFilePath();
        if (file != null && bitmap != null) {
            showLoadingDialog(false, "");
            Disposable disposable = PromotionTaskRepository.saveBitmapToSdCard(bitmap, file.getAbsolutePath(),
                    new INetResultLister() {

                        // Each callback dismisses the loading dialog before its toast, and toasts
                        // use the application context.
                        @Override
                        public void netError(Throwable e, String msg,int code) {
                            dismissLoadingDialog();
                            CustomToast.create(EasApplication.appContext, "保存失败", Toast.LENGTH_SHORT, 0, 0).show();
                        }

                        @Override
                        public void netSuccess(Result result) {
                            dismissLoadingDialog();
                            CustomToast.create(EasApplication.appContext, "保存成功，请到相册查看", Toast.LENGTH_SHORT, 0, 0).show();
                            SDCardHelper.notifyCameraRefresh(file);
                        }
                    });
            disposables.add(disposable);
        }
    }

    /**
     * Sizes the single bill page to the default width while keeping the aspect ratio. For example,
     * a width of 1080 and a 540 x 1620 bitmap give m = 3.0 and a 1080 x 3240 layout. A null bitmap
     * still adds a page, handed to setGlideBitmaoImage with the error image.
     */
    private void showBitmap(TaskDetailBillPicBean bean) {
        bitmap = bean.getDownLoadDrawable();
        PhotoView photoView = new PhotoView(getBaseContext());
        int lDefaultWidth = ScreenUtils.getDefaultWidth(this);
        if (bitmap != null) {
            int lWidth = bitmap.getWidth();
            int lHeight = bitmap.getHeight();

            double m = (lHeight * 1.0) / lWidth;
            int lmearSureHeight = (int) (lDefaultWidth * m);
            Logutils.i(TAG3, "==lmearSureHeight==" + lmearSureHeight);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(lDefaultWidth, lmearSureHeight);
            photoView.setLayoutParams(layoutParams);
        }
        ImageViewUtils.setGlideBitmaoImage(bitmap, photoView, R.mipmap.message_push_error);
        pageViews.add(photoView);
        // Updates the counter text only; its visibility is left as the layout set it.
        indexText.setText((position + 1) + "/" + pageViews.size());
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        viewPager.setCurrentItem(position);
    }


    @Override
    protected void onDestroy() {
        // Disposing stops any pending load, permission or save callbacks from running after the
        // activity is destroyed.
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
