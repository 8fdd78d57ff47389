/*
 * Gives subclass fragments a shared loading HUD, a one-time data load, and a root view that
 * swallows touches. onCreateView has the subclass build its view through createView, then runs
 * initView, then marks the view as created. onResume then calls lazyLoad, which runs loadData the
 * first time both flags allow it. onTouch consumes every event on the root view, so touches do not
 * fall through to views underneath.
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
public abstract class BaseWorkFrag extends Fragment implements View.OnTouchListener {
    public Context context;
    protected ProgressHud loadingDialog; //加载框

    // 是否需要主动配合懒加载
    private boolean lazyLoaded = true;
    private boolean viewCreated = false;

    /**
     * 主动懒加载判断是否需要加载
     */
    private void lazyLoad() {
        // lazyLoaded starts true and is cleared after the first run, so loadData runs at most once
        // per instance, even across later resumes or view rebuilds.
        if (viewCreated && lazyLoaded) {
            loadData();
            lazyLoaded = false;
        }
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    public void cancelLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    public void showLoading(boolean bool, String message) {
        // Dismisses any HUD still showing before the field is replaced, so only the newest one
        // stays tracked.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog =
                ProgressHud.show(this.getActivity(), message, false, null);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();

    /**
     * 初始化fragment时调用此方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        initView();
        viewCreated = true;
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.setOnTouchListener(this);
    }//拦截所有事件

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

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
