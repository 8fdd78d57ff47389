/*
 * Butter Knife view binding for MainTabWorkSpaceV2Frag. The constructor looks up each required
 * view by id in source, stores it in the fragment's fields, and routes clicks on three views to
 * target.onViewClicked. unbind reverses this, nulling the fragment's fields and detaching the
 * click listeners. Construct it once per inflated view and unbind it at most once; a second unbind
 * throws IllegalStateException.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.LollipopFixedWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainTabWorkSpaceV2Frag_ViewBinding implements Unbinder {

    private MainTabWorkSpaceV2Frag target;

    /**
     * These click views are held only so unbind can remove their listeners; the two BI views have
     * no field in the fragment.
     */
    private View titleBarRightAddView;

    private View biDataManageIconView;

    private View biDataManageTextView;

    public MainTabWorkSpaceV2Frag_ViewBinding(final MainTabWorkSpaceV2Frag target, View source) {
        this.target = target;

        View view;
        target.mEtWorkSpaceSearch = Utils.findRequiredViewAsType(source, R.id.et_work_space_search, "field 'mEtWorkSpaceSearch'", EditText.class);
        target.mRlWorkSpaceHead = Utils.findRequiredViewAsType(source, R.id.rl_work_space_head, "field 'mRlWorkSpaceHead'", LinearLayout.class);
        target.mTvTabWorkSapceNameTiitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_work_sapce_name_title, "field 'mTvTabWorkSapceNameTiitle'", TextView.class);
        target.mTvTabWorkSapceName = Utils.findRequiredViewAsType(source, R.id.tv_tab_work_sapce_name, "field 'mTvTabWorkSapceName'", TextView.class);
        target.mTvTabWorkSpaceTime = Utils.findRequiredViewAsType(source, R.id.tv_tab_work_space_time, "field 'mTvTabWorkSpaceTime'", TextView.class);
        target.mSrfMainTabWorkSpace = Utils.findRequiredViewAsType(source, R.id.srf_main_tab_work_space, "field 'mSrfMainTabWorkSpace'", SmartRefreshLayout.class);
        // Looked up as a plain View first because it is both a field and a click source; castView
        // then checks that it is an ImageView and throws if it is not.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd' and method 'onViewClicked'");
        target.mIvBtnTitleBarRightAdd = Utils.castView(view, R.id.iv_btn_title_bar_right_add, "field 'mIvBtnTitleBarRightAdd'", ImageView.class);
        titleBarRightAddView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWorkSpaceBannerModule = Utils.findRequiredViewAsType(source, R.id.work_space_banner_module, "field 'mWorkSpaceBannerModule'", Banner.class);
        target.webViewWorkSpace = Utils.findRequiredViewAsType(source, R.id.web_view_work_space, "field 'webViewWorkSpace'", LollipopFixedWebView.class);
        target.mScrollViewWorkSpace = Utils.findRequiredViewAsType(source, R.id.scroll_view_work_space, "field 'mScrollViewWorkSpace'", NestedScrollView.class);
        // findRequiredView throws when the id is missing, so a layout without this view fails at
        // bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.iv_btn_bi_data_manage, "method 'onViewClicked'");
        biDataManageIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_bi_data_manage, "method 'onViewClicked'");
        biDataManageTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a repeated call hits the null check and throws instead of
        // clearing twice.
        MainTabWorkSpaceV2Frag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtWorkSpaceSearch = null;
        target.mRlWorkSpaceHead = null;
        target.mTvTabWorkSapceNameTiitle = null;
        target.mTvTabWorkSapceName = null;
        target.mTvTabWorkSpaceTime = null;
        target.mSrfMainTabWorkSpace = null;
        target.mIvBtnTitleBarRightAdd = null;
        target.mWorkSpaceBannerModule = null;
        target.webViewWorkSpace = null;
        target.mScrollViewWorkSpace = null;

        // Each anonymous listener captures target, so leaving a listener on a view would keep the
        // fragment reachable from that view after unbind.
        titleBarRightAddView.setOnClickListener(null);
        titleBarRightAddView = null;
        biDataManageIconView.setOnClickListener(null);
        biDataManageIconView = null;
        biDataManageTextView.setOnClickListener(null);
        biDataManageTextView = null;
    }
}
