/*
 * Butter Knife view binding for MainTabWorkSpaceV3Frag. The constructor finds each required view
 * by id in source and assigns it to the fragment's fields. It wires only the title-bar add button
 * to target.onViewClicked, through a debouncing listener. unbind nulls every field it set and
 * removes that single listener; calling it twice throws IllegalStateException.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainTabWorkSpaceV3Frag_ViewBinding implements Unbinder {

    private MainTabWorkSpaceV3Frag target;

    /**
     * The only click source here, kept so unbind can detach its listener.
     */
    private View titleBarRightAddView;

    public MainTabWorkSpaceV3Frag_ViewBinding(final MainTabWorkSpaceV3Frag target, View source) {
        this.target = target;

        View view;
        target.mEtWorkSpaceSearch = Utils.findRequiredViewAsType(source, R.id.et_work_space_search, "field 'mEtWorkSpaceSearch'", EditText.class);
        target.mRlWorkSpaceHead = Utils.findRequiredViewAsType(source, R.id.rl_work_space_head, "field 'mRlWorkSpaceHead'", LinearLayout.class);
        target.mTvTabWorkSapceNameTiitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_work_sapce_name_title, "field 'mTvTabWorkSapceNameTiitle'", TextView.class);
        target.miv_name_title = Utils.findRequiredViewAsType(source, R.id.iv_name_title, "field 'miv_name_title'", ImageView.class);
        // Fetched untyped first because it serves as both field and click target; castView then
        // requires an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd' and method 'onViewClicked'");
        target.mIvBtnTitleBarRightAdd = Utils.castView(view, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd'", ImageView.class);
        titleBarRightAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each findRequiredViewAsType throws if the id is absent or the view has another type, so
        // a layout mismatch fails here at bind time.
        target.mRlvMainTabWorkSpace = Utils.findRequiredViewAsType(source, R.id.rlv_main_tab_work_space, "field 'mRlvMainTabWorkSpace'", RecyclerView.class);
        target.mSrfMainTabWorkSpace = Utils.findRequiredViewAsType(source, R.id.srf_main_tab_work_space, "field 'mSrfMainTabWorkSpace'", SmartRefreshLayout.class);
        target.miv_work_space_bg = Utils.findRequiredViewAsType(source, R.id.iv_work_space_bg, "field 'miv_work_space_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainTabWorkSpaceV3Frag target = this.target;
        // target is nulled before the fields are cleared, so a second unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtWorkSpaceSearch = null;
        target.mRlWorkSpaceHead = null;
        target.mTvTabWorkSapceNameTiitle = null;
        target.miv_name_title = null;
        target.mIvBtnTitleBarRightAdd = null;
        target.mRlvMainTabWorkSpace = null;
        target.mSrfMainTabWorkSpace = null;
        target.miv_work_space_bg = null;

        // The listener captures the fragment, so it is removed to keep the view from holding the
        // fragment after unbind.
        titleBarRightAddView.setOnClickListener(null);
        titleBarRightAddView = null;
    }
}
