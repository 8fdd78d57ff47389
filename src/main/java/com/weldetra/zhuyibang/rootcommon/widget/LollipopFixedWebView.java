/*
 * WebView that uses a configuration context on API 21 and 22, places a thin horizontal progress
 * bar inside itself, and pauses or resumes with the window's visibility. When the window becomes
 * GONE it pauses the page and the timers and records this in paused. A later detach while paused
 * destroys the WebView.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.weldetra.zhuyibang.R;

import java.lang.reflect.Method;

public class LollipopFixedWebView extends WebView {
    public ProgressBar progressBar;
    public LollipopFixedWebView(Context context)
    {
        this(createCompatContext(context), null);


    }

    /**
     * On API 21 to 22 this returns a context built from an empty Configuration; every other
     * version gets the given context back unchanged.
     */
    public static Context createCompatContext(final Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            Context ctx = context.createConfigurationContext(new Configuration());
            return ctx;
        }
        else
        {
            return context;
        }
    }

    /**
     * Only this constructor, which the one-argument constructor also reaches, creates progressBar;
     * the three-argument constructor leaves it null.
     */
    public LollipopFixedWebView(Context context, AttributeSet attrs)
    {
        super(createCompatContext(context), attrs);


        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 5 px high, placed at the top-left corner of the WebView.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,5,0,0);

        progressBar.setLayoutParams(params);//使用layoutparam对象来设置View的参数
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_webview_style);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);//注意：此处一定要把progressBar加入到WebView容器中，否则progressBar不会显示出来


    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(createCompatContext(context), attrs, defStyle);
    }
    /**
     * Set when the window goes GONE and cleared when it becomes VISIBLE; INVISIBLE leaves it
     * unchanged.
     */
    private boolean paused = false;
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (paused) {
            try {
                destroy();
            } catch (Exception ex) { }
        }
    }
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // onPause and onResume are called through reflection, and any failure is ignored;
        // pauseTimers and resumeTimers act on every WebView in the process.
        if (visibility == GONE) {
            try {
                Method m = WebView.class.getMethod("onPause");
                m.invoke(this);
            } catch (Exception ex) { }
            pauseTimers();
            paused = true;
        }
        else if (visibility == VISIBLE) {
            try {
                Method m = WebView.class.getMethod("onResume");
                m.invoke(this);
            } catch (Exception ex) { }
            resumeTimers();
            paused = false;
        }
    }

}
