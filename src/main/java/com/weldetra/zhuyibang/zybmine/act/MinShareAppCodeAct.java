/*
 * Shows a QR code whose link depends on the session and bound flags, and lets the user share a
 * picture of the QR card. onCreate binds the views, sets up the title and a ShareUtils, then
 * starts generating the QR bitmap. The generation subscription is kept in a field so onDestroy can
 * dispose it. The share button snapshots the card layout and hands the picture to the system share
 * sheet when bound, or to the ShareUtils popup when not.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ShareUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import app.repository.account.MineRepository;
import io.reactivex.disposables.Disposable;

public class MinShareAppCodeAct extends BaseAppAct {
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right_two)
    ImageView mIvBtnTitleBarRightTwo;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.iv_app_code_share)
    ImageView mIvAppCodeShare;
    @BindView(R.id.tv_btn_app_code_share)
    TextView mTvBtnAppCodeShare;
    @BindView(R.id.rl_app_code)
    RelativeLayout mrl_app_code;

    private ShareUtils shareUtils;
    /**
     * Held so onDestroy can cancel a pending generation, which stops the callbacks from touching
     * views of a destroyed screen.
     */
    private Disposable qrCodeDisposable;


    /**
     * Starts the screen with no extras, since everything it shows comes from AppState and
     * UrlConfig.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MinShareAppCodeAct.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_share_app_code);
        // Must run before initViews, because the bound view fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        showDefaultPopup();

        initViews();
        loadQrCode();
    }

    private void initViews() {
        mTvTitleBar.setText("分享给同事");
        mTvBtnTitleBarRight.setVisibility(View.GONE);
        shareUtils = new ShareUtils(this);
    }

    private void loadQrCode() {
        // the QR content depends on the session and bound state
        String content = UrlConfig.appInstallUrl;
        // Four cases: session and bound gives xybTestAppUrl, session and unbound gives
        // zybTestAppUrl, no session and bound gives xybInstallUrl, and no session and unbound
        // gives appInstallUrl.
        if (AppState.hasSession) {
            if (AppState.isBound){
                content = UrlConfig.xybTestAppUrl;
            }else{
                content = UrlConfig.zybTestAppUrl;
            }
        }else{
            if (AppState.isBound){
                content = UrlConfig.xybInstallUrl;
            }else{
                content = UrlConfig.appInstallUrl;
            }
        }
        // Both callbacks dismiss this dialog, so it closes on success, on a null bitmap and on
        // error alike.
        showLoadingDialog(false, "");
        qrCodeDisposable = MineRepository.generateQrCode(content)
                .subscribe(bitmap -> {
                    dismissLoadingDialog();
                    if (null != bitmap) {
                        ImageViewUtils.setGlideBitmaoFitXyImage(bitmap,mIvAppCodeShare, R.mipmap.mine_qr_code);
                    }else {
                        // Uses the application context for the toast rather than this activity.
                        CustomToast.create(EasApplication.appContext, "生成二维码失败", Toast.LENGTH_SHORT, 0, 0).show();
                    }
                }, e -> {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    CustomToast.create(EasApplication.appContext, "生成二维码失败", Toast.LENGTH_SHORT, 0, 0).show();
                });
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no result arrives while the activity is being torn
        // down.
        if (qrCodeDisposable != null) {
            qrCodeDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Only the back arrow and the share button are routed here; any other id falls through the
     * switch untouched.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_app_code_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_app_code_share:
                shareAppCode();
                break;
        }
    }

    private void shareAppCode() {
        Bitmap bt = Bitmap.createBitmap(getWindow().getDecorView().getRootView().getWidth(),
                getWindow().getDecorView().getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        // snapshot the QR code card through its drawing cache
        RelativeLayout layout = mrl_app_code;
        // The cache must be enabled and built before getDrawingCache can return the card's current
        // pixels.
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        // Copied so the shared bitmap stays usable after the cache is destroyed at the end of this
        // method.
        Bitmap bitmap = layout.getDrawingCache().copy(Bitmap.Config.ARGB_8888,false);
        try {

            // Bound users get the system share sheet with clearCacheOnDestroy set first; others
            // get the ShareUtils popup, which receives the same bitmap in both picture arguments.
            if(AppState.isBound){
                clearCacheOnDestroy = true;
                FileUtils.systemShareBitmap(this,bitmap);
            }else {
                shareUtils.showShareClickPupPicByte(bitmap, bitmap, "App下载二维码分享", "可将二维码分享给同事", true);
            }

        } catch (Exception e) {
            // Any exception from either share path ends here, and the cache cleanup below still
            // runs because nothing is rethrown.
            CustomToast.create(EasApplication.appContext, "分享失败", Toast.LENGTH_SHORT, 0, 0).show();
        }
        layout.destroyDrawingCache();
        layout.setDrawingCacheEnabled(false);
    }
}
