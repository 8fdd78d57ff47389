/*
 * Refresh header for the SmartRefresh layout that shows a prompt text and a frame animation. The
 * constructor inflates the header layout and finds the title and the image whose background
 * animation is used. onStateChanged switches the title as the user pulls, passes the release point
 * and starts refreshing, and starts the animation on refresh. onFinish stops the animation half a
 * second later.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class MyRefreshHeader extends InternalAbstract implements RefreshHeader {



    /**
     * These prompts are static, so assigning new text changes it for every header instance,
     * including ones already created.
     */
    public static String pullDownText = "下拉可以刷新";
    public static String releaseText = "释放立即刷新";
    public static String loadingText = "正在加载";

    private ImageView refreshImage;
    private RelativeLayout headerLayout;
    private TextView headerTitle;
    private AnimationDrawable loadingAnimation;
    public MyRefreshHeader(Context context, int defStyleAttr) {
        this(context, null, defStyleAttr);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // Other states, such as finishing or none, leave the title and the animation as they are.
        switch (newState){
            case PullDownToRefresh:
                headerTitle.setText(pullDownText);
                break;
            case ReleaseToRefresh:
                headerTitle.setText(releaseText);
                break;
            case Refreshing:
                Logutils.i("MyRefreshHeader","====onStateChanged==Refreshing====");
                headerTitle.setText(loadingText);
                if(loadingAnimation!=null){
                    loadingAnimation.start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        super.onStartAnimator(refreshLayout, height, extendHeight);
        Logutils.i("MyRefreshHeader","==onStartAnimator====");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The stop is delayed by the same 500 ms that is returned, and the refresh layout keeps
        // the header shown for that time before closing it, so the animation runs until about when
        // the header starts to close.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(loadingAnimation!=null){
                    loadingAnimation.stop();
                }
            }
        };
        handler.postDelayed(runnable, 500);
        return 500;
    }
    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, 0, defStyleAttr);
    }
    public MyRefreshHeader(Context context, AttributeSet attrs, int type, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.include_refresh_header, this);
        refreshImage = (ImageView) view.findViewById(R.id.iv_refresh_header);
        headerLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh_header);
        headerTitle = (TextView) view.findViewById(R.id.tv_header_load);
        // The image in the inflated layout must have an AnimationDrawable background; any other
        // drawable makes this cast throw.
        loadingAnimation = (AnimationDrawable) refreshImage.getBackground();
    }
}
