/*
 * Builds and immediately shows a centred loading dialog from the progress_hud layout, in three
 * variants. Each factory applies a theme, inflates the layout, hides or fills the message view,
 * sets the cancel rules and listener, dims the screen behind, and returns the dialog already
 * showing for the caller to dismiss. show and showCancelable keep the layout's spinner, while
 * showTransparent hides the progress bar and shows the circle view that setProgress later drives.
 * The spinner image's frame animation is started on focus changes.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;

public class ProgressHud extends Dialog {
    /**
     * Static and left unset; each ProgressHud looks up the circle view in its own layout instead.
     */
    private static CircleProgressView progressView;

    public ProgressHud(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 显示加载Dialog
     *
     * @param context 上下文环境
     * @param message 提示文本
     * @param cancelable 是否可取消
     * @param cancelListener 取消监听
     * @return 显示中的Dialog
     */
    public static ProgressHud show(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {

        ProgressHud dialog = new ProgressHud(context, R.style.ProgressHUD);
        dialog.setTitle("");
        // Views are looked up only after this inflates the layout into the dialog.
        dialog.setContentView(R.layout.progress_hud);
        // A null or empty message removes the text view with GONE, so the box holds just the
        // indicator.
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setText(message);
        }
        ProgressBar progressBar = dialog.findViewById(R.id.pb_loading);
        // One flag governs both touch-outside and back-key cancelling here, and cancelListener
        // runs on either.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.setCancelable(cancelable);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Gravity was written into this same attributes object, and setAttributes pushes it and
        // the 0.2 dim (20% darkening) to the window before show.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        return dialog;
    }


    /**
     * Like show, but cancelBackGround sets back-key cancelling apart from touch-outside. Since
     * setCanceledOnTouchOutside(true) also marks a dialog cancelable, cancelable true enables
     * back-key cancel whatever cancelBackGround is.
     */
    public static ProgressHud showCancelable(Context context, CharSequence message, boolean cancelable, boolean cancelBackGround,OnCancelListener cancelListener){
        ProgressHud dialog = new ProgressHud(context, R.style.ProgressHUD);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_hud);
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setText(message);
        }
        ProgressBar progressBar = dialog.findViewById(R.id.pb_loading);
        dialog.setCancelable(cancelBackGround);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        return dialog;
    }

    /**
     * 透明背景
     */
    public static ProgressHud showTransparent(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
        ProgressHud dialog = new ProgressHud(context, R.style.ProgressHUD_transparent);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_hud);
        View parentView = dialog.findViewById(R.id.ll_dialog_root_view);
        // In this variant only, a background drawable is set on the layout's root view.
        parentView.setBackgroundResource(R.drawable.progress_hud_bg);
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setVisibility(View.VISIBLE);
            txt.setText(message);
        }
        ProgressBar progressBar = dialog.findViewById(R.id.pb_loading);
        // Swaps the progress bar for the circle view, so setProgress has a visible view to update.
        progressBar.setVisibility(View.GONE);
        CircleProgressView progressView = dialog.findViewById(R.id.cpv_loading_progress);
        progressView.setVisibility(View.VISIBLE);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.setCancelable(cancelable);
        dialog.show();

        // Here the window is adjusted after show, guarded against a null window, with a darker 0.5
        // dim.
        Window window = dialog.getWindow();
        if (window != null) {
            window.getAttributes().gravity = Gravity.CENTER;
            window.setDimAmount(0.5f);
        }

        return dialog;
    }

    /**
     * 设置进度值:
     *
     * @param progress 0-1.0
     * @param duration 动画时长
     */
    public void setProgress(float progress, int duration) {
        // Always uses this dialog's own view.
        CircleProgressView progressView = findViewById(R.id.cpv_loading_progress);

        // Clamps into 0..1: -0.3 becomes 0, 1.4 becomes 1.0, and 0.65 is passed through.
        if (progress <= 0) {
            progress = 0.0f;
        } else if (progress > 1.0f) {
            progress = 1.0f;
        }

        progressView.setProgress(progress, duration);
    }


    /**
     * Runs on each focus gain and loss. The spinnerImageView background must be an
     * AnimationDrawable or the cast throws, and start on a running animation does nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }

}
