/*
 * Shows a floating overlay view that is added directly to a WindowManager and moved by touch. The
 * WindowManager constructor stores the manager and the window parameters, registers the view as
 * its own touch listener and inflates the content layout. showFloatWindow then checks the overlay
 * permission on Android 6.0 and later, and either asks for it or adds the view to the window.
 * While the view is touched, horizontal movement past the touch slop recenters the window under
 * the finger through updateViewLayout. An up event after such a move is consumed, so it does not
 * count as a click.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

/**
 * 悬浮窗
 */
public class DragFloatWindowView extends RelativeLayout implements View.OnTouchListener {

    private ViewGroup layout;
    private LayoutInflater inflater;
    private TextView label;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    public DragFloatWindowView(WindowManager windowManager, WindowManager.LayoutParams layoutParams, Context context) {
        super(context);
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.setOnTouchListener(this);
        this.init();
    }

    /**
     * This constructor leaves windowManager and layoutParams null, inflates nothing and sets no
     * touch listener, so adding, removing and dragging do not apply to views built this way.
     */
    public DragFloatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        this.inflater = (LayoutInflater) this.getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        this.inflateLayout();
    }

    private void inflateLayout() {
        // The layout is inflated without a parent, then added to this view at wrap-content size.
        layout = (ViewGroup) inflater.inflate(R.layout.view_flow_window_dafalut, null);
        label = (TextView) layout.findViewById(R.id.tv_dev_describle);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.addView(layout, layoutParams);
    }

    public void hideContent() {
        if (layout != null) {
            layout.setVisibility(GONE);
        }
    }


    public void removeFromWindow() {
        try {
            if (windowManager != null) {
                windowManager.removeView(this);
            }
        } catch (Exception e) {
        }
    }

    private float lastRawX;
    private Boolean moved = false;

    public void showFloatWindow() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getContext())) {  //Android6.0申请悬浮窗权限
                    CustomToast.create(EasApplication.appContext, "请设置悬浮窗权限", Toast.LENGTH_SHORT, 0, 0).show();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    ((Activity) getContext()).startActivityForResult(intent, 22);  //22,自定义的请求码
                } else {
                    addToWindow(true);
                }
            } else {
                addToWindow(true);
            }
            Logutils.i("DragFloatWindowView", "==uild.VERSION.SDK_INT::::===" + Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showContent() {
        if (layout != null) {
            layout.setVisibility(VISIBLE);
        }
    }

    public void addToWindow(boolean paramBoolean) {
        try {
            if (windowManager != null) {
                windowManager.addView(this, layoutParams);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float rawX = event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested, against lastRawX. MOVE never updates
                // lastRawX because it returns early, so lastRawX holds the x of the down event.
                if (Math.abs(rawX - lastRawX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    // Centers the window on the finger: a raw point of (500, 900) with a 200 by
                    // 100 view gives x 400 and y 850.
                    layoutParams.x = (int) (event.getRawX() - getWidth() / 2);
                    layoutParams.y = (int) (event.getRawY() - getHeight() / 2);
                    windowManager.updateViewLayout(DragFloatWindowView.this, layoutParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        lastRawX = rawX;
        // Down events and up events without a drag go to the view's own onTouchEvent, so a tap
        // still reaches the usual press and click handling.
        return super.onTouchEvent(event);
    }

    public void setLableContent(String content) {
        if (label != null) {
            label.setText(content);
        }
    }

    public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        // This only replaces the stored parameters; the window picks them up on the next
        // addToWindow call or drag update.
        this.layoutParams = layoutParams;
    }
}
