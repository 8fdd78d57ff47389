/*
 * Shows one of three states over a page: a centred spinner, or a centred column with an icon above
 * a grey message. hide(), showLoading() and the showEmpty/showError calls each set the visibility
 * of the layout itself and of both children, so the last call alone decides what is shown. The
 * constructor ends in hide(), so a new layout stays invisible until one of them runs. showError
 * reads the two flags set by setShowErrorImage and setShowErrorMessageImage at the moment it is
 * called.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A page state overlay: loading (a spinner), empty (an icon and a message) or error (an icon
 * and a message); hide() removes it.
 */
public class EmptyLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private final LinearLayout messageLayout;
    private final ImageView iconView;
    private final TextView messageView;
    private boolean showErrorImage = true;
    private boolean showErrorMessage = true;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageLayout = new LinearLayout(context);
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setGravity(Gravity.CENTER);
        messageLayout.addView(iconView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageLayout.addView(messageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts GONE, taking no space until a state is chosen.
        hide();
    }

    public void hide() {
        loadingView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        // Hiding the layout itself, not only its children, makes it take no space and receive no
        // touches.
        setVisibility(View.GONE);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the empty and error states: it hides the spinner and shows the message column. An
     * iconResId of 0 keeps the previous image but hides the icon view, so showEmpty() never shows
     * a leftover icon.
     */
    private void showMessage(int iconResId, CharSequence message, boolean showIcon, boolean showText) {
        setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        }
        iconView.setVisibility(showIcon && iconResId != 0 ? View.VISIBLE : View.GONE);
        messageView.setText(message);
        messageView.setVisibility(showText ? View.VISIBLE : View.GONE);
    }

    public void showEmpty() {
        showMessage(0, "暂无数据", false, true);
    }

    public void showEmpty(int iconResId, String message) {
        showMessage(iconResId, message, true, true);
    }

    public void showError() {
        // Uses the platform's alert icon; whether the icon and the message show comes from the two
        // flags, both true by default.
        showMessage(android.R.drawable.ic_dialog_alert, "加载失败，请稍后重试", showErrorImage, showErrorMessage);
    }

    /**
     * Whether showError shows its icon.
     */
    public void setShowErrorImage(boolean show) {
        showErrorImage = show;
    }

    /**
     * Whether showError shows its message.
     */
    public void setShowErrorMessageImage(boolean show) {
        showErrorMessage = show;
    }
}
