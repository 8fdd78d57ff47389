/*
 * Offers the same loading HUD helpers and touch-swallowing root view as BaseWorkFrag, but data
 * setup goes through initData, which is called from onActivityCreated rather than lazily on
 * resume. onCreateView returns the subclass's createView result with no extra step.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.weldetra.zhuyibang.rootcommon.widget.ProgressHud;

/**
 * 功能描述:fragment基类
 */
public abstract class LoadingFragment extends Fragment implements View.OnTouchListener {
    public Context context;
    protected ProgressHud loadingDialog; //加载框
    public void cancelLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    public void showLoading(boolean bool, String message) {
        // A HUD that is already showing is dismissed before a new one is created and stored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog =
                ProgressHud.show(this.getActivity(), message, false, null);
    }
    /**
     * 初始化数据
     */
    protected abstract void initData();

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so initData may use views built in createView; no flag
        // guards it, so it runs again on every onActivityCreated the fragment receives.
        initData();
    }

    /**
     * 初始化fragment时调用此方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is whatever getActivity returns at creation time and is never refreshed in this
        // class.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.setOnTouchListener(this);
    }//拦截所有事件

    /**
     * 消费根视图上的所有触摸事件，防止其穿透到下层视图
     *
     * @param v     view
     * @param event 触屏事件
     * @return 始终为 true
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }


}
