/*
 * Adds a horizontal ProgressBar as a child of the X5 WebView, drawn with the app's own progress
 * drawable.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.weldetra.zhuyibang.R;

/**
 * The X5 (TBS) WebView with a thin loading bar along its top, like LollipopFixedWebView.
 */
public class X5WebView extends WebView {
    /**
     * Public, and this class never sets its progress; code holding the view drives it.
     */
    public ProgressBar progressBar;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 5 tall; the height is in raw pixels, not dp.
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_webview_style));
        addView(progressBar);
    }
}
