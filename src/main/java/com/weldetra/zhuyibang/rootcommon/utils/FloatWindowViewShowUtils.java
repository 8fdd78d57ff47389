/*
 * Singleton that owns one DragFloatWindowView, a draggable label placed in an overlay window above
 * other apps. Every show, hide and close method does nothing unless AppState.hasSession is true.
 * The first showFloawWindowLabel call builds the window parameters and creates the view; later
 * calls only show its content again and refresh the label text from AppState.pendingCount.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.widget.DragFloatWindowView;

public class FloatWindowViewShowUtils {

    private DragFloatWindowView mDragFloatWindowView;

    private static FloatWindowViewShowUtils sInstance;

    /**
     * The overlay view lives in this instance, so callers must reach it through getInstance to
     * hide, show or close the same label.
     */
    public static FloatWindowViewShowUtils getInstance() {
        if (sInstance != null) return sInstance;
        else {
            synchronized (FloatWindowViewShowUtils.class) {
                sInstance = new FloatWindowViewShowUtils();
            }
        }
        return sInstance;
    }

    /**
     * 显示浮动标签
     */
    public void showFloawWindowLabel(final Context pContext) {
        if (AppState.hasSession) {
            if (mDragFloatWindowView == null) {
                WindowManager.LayoutParams layoutParams;
                WindowManager windowManager = (WindowManager) pContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                layoutParams = new WindowManager.LayoutParams();
                // Android 8.0 (API 26) and later require TYPE_APPLICATION_OVERLAY for app
                // overlays, and older versions use TYPE_SYSTEM_ALERT. Both need the overlay
                // permission that isSetOverFlowPermission checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//判断如果当前系统版本为安卓26以上需单独处理
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
                int defaultHeight = ScreenUtils.getDefaultHeight(pContext);
                layoutParams.format = PixelFormat.TRANSPARENT;
                // NOT_FOCUSABLE keeps key events and input focus with the windows underneath, so
                // the label does not block typing in the app.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.x = 0;
                // With LEFT|TOP gravity this places the label at the left edge, 400 px above the
                // default height; a height of 1920 gives y = 1520.
                layoutParams.y = defaultHeight - 400;
                //实例化浮动窗口
                mDragFloatWindowView = new DragFloatWindowView(windowManager, layoutParams, pContext);
                mDragFloatWindowView.showFloatWindow();
            } else {
                mDragFloatWindowView.showContent();
            }
            // Only pendingCount values 2 and 3 set the text; other values leave whatever text the
            // view already shows.
            if (AppState.pendingCount == 2) {
                mDragFloatWindowView.setLableContent("内测版");
            }
            if (AppState.pendingCount == 3) {
                mDragFloatWindowView.setLableContent("UAT");
            }
        }
    }

    /**
     * 邀请引导页
     */
    public void showGuideSlide(Activity pActivity) {
    }

    /**
     * Below Android 6.0 (API 23) the overlay permission is granted at install time, so true is
     * returned; a failing check is also treated as permitted.
     */
    public boolean isSetOverFlowPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean lCanDrawOverlays;
        try {
            lCanDrawOverlays = Settings.canDrawOverlays(EasApplication.appContext);
        } catch (Exception e) {
            return true;
        }
        if (lCanDrawOverlays) {
            return true;
        }
        return false;
    }

    /**
     * 隐藏浮动
     */
    public void hideFloawViewLabel() {
        if (AppState.hasSession) {
            if (mDragFloatWindowView != null) {
                mDragFloatWindowView.hideContent();
            }
        }
    }

    public void showFloawViewLabel() {
        if (AppState.hasSession) {
            if (mDragFloatWindowView != null) {
                mDragFloatWindowView.showContent();
            }
        }
    }

    public void closerFloawWindowLabel() {
        if (AppState.hasSession) {
            if (mDragFloatWindowView != null) {
                // The view is taken out of the window manager, but the field keeps its reference,
                // so a later showFloawWindowLabel goes down the showContent path for it.
                mDragFloatWindowView.removeFromWindow();
            }
        }
    }

    /**
     * Detaches pLinearLayout from rootLayout.
     */
    private static void removeGuideView(FrameLayout rootLayout, LinearLayout pLinearLayout, View rootView) {
        rootLayout.removeView(pLinearLayout);
    }
}
