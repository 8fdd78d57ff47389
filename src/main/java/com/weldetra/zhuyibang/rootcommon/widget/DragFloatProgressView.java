/*
 * Lets a view be dragged around inside its parent by the finger, while short taps still go to the
 * normal click handling. A down event records the start point, the press time and the parent size.
 * Each move beyond the touch slop shifts the view by the finger's offset, clamped so the view
 * stays inside the parent. An up event decides whether the gesture was a drag, and a drag is
 * consumed so no click fires.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

public class DragFloatProgressView extends RelativeLayout {
    private long pressTime;
    private int lastX;
    private int lastY;
    private int parentWidth, parentHeight;// 盛放viewGroup的宽和高
    private boolean dragging = false;
    /**
     * Read from ViewConfiguration on the first event and then kept; zero means it has not been
     * loaded yet.
     */
    private int touchSlop;

    public DragFloatProgressView(Context context) {
        super(context);
    }

    public DragFloatProgressView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                // Distance from the last applied point: dx 6 and dy 8 give 10, which passes a slop
                // of 8. Smaller steps leave lastX and lastY unchanged, so they add up until the
                // slop is crossed.
                double length = Math.sqrt(dx * dx + dy * dy);
                if (length > touchSlop) {
                    dragging = true;
                }
                if (length > touchSlop) {
                    float downX = getX() + dx;
                    float downY = getY() + dy;
                    if ((downX < 0)) {// 判断控件是否超出屏幕的边缘
                        downX = 0;
                    } else if ((downX > (parentWidth - getWidth()))) {
                        downX = parentWidth - getWidth();
                    }
                    if ((downY < 0)) {
                        downY = 0;
                    } else if ((downY + getHeight()) > parentHeight) {
                        downY = parentHeight - getHeight();
                    }
                    setX(downX);// 设置控件的位置
                    setY(downY);
                    lastX = rawX;
                    lastY = rawY;
                    Logutils.i("DragFloatProgressView", "==isDrag=" + dragging);
                }
                break;
            case MotionEvent.ACTION_DOWN://0
                pressTime = System.nanoTime();
                setPressed(true);
                dragging = false;
                // Keeps the parent from intercepting the rest of this gesture while the view may
                // be dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                // The parent size is read again on each down event, so the bounds follow any
                // resize between gestures.
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();// 设置拖动的有效区域
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // 按住超过300ms也按拖动处理，不触发点击
                    if (System.nanoTime() - pressTime >= 300 * 1000000L) {
                        dragging = true;
                    }
                }
                if (dragging) {
                    setPressed(false);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                Logutils.i("DragFloatProgressView", "==ACTION_CANCEL===");
                getParent().requestDisallowInterceptTouchEvent(false);
                setPressed(false);
                break;

        }
        Logutils.i("DragFloatProgressView", "==isDrag=" + dragging);
        // Returning true for a drag consumes the event without calling super, so no click is
        // performed. Otherwise the base class handles press and click as usual.
        return dragging ? dragging : super.onTouchEvent(event);
    }


}
