/*
 * Binds LoadPdfAct's views for ButterKnife. The constructor looks up each required view in source
 * by id, casts it, and assigns it to the activity's fields. It gives the two title bar buttons
 * debounced click listeners that forward to onViewClicked. unbind clears those fields and
 * listeners and can run only once.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.SuperTbsReaderView;

public class LoadPdfAct_ViewBinding implements Unbinder {
    private LoadPdfAct target;

    /**
     * These keep the two clickable views so that unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View view2131296940;

    private View view2131297722;

    public LoadPdfAct_ViewBinding(final LoadPdfAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in source; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        view2131296940 = view;
        // A debouncing listener filters out rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the type cast in one step for views that
        // have no click binding.
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
        target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        view2131297722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mWbPdfContainer = Utils.findRequiredViewAsType(source, R.id.fl_content_web, "field 'mWbPdfContainer'", FrameLayout.class);
        target.mCpvStudyTime = Utils.findRequiredViewAsType(source, R.id.cpv_study_time, "field 'mCpvStudyTime'", CircleProgressView.class);
        target.mTvPdfLookTime = Utils.findRequiredViewAsType(source, R.id.tv_pdf_look_time, "field 'mTvPdfLookTime'", TextView.class);
        target.mTvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'mTvStudyTitle'", TextView.class);
        target.mTvStudyMinitunes = Utils.findRequiredViewAsType(source, R.id.tv_study_minitunes, "field 'mTvStudyMinitunes'", TextView.class);
        target.mRlPdfViewLayout = Utils.findRequiredViewAsType(source, R.id.rl_pdf_view_layout, "field 'mRlPdfViewLayout'", RelativeLayout.class);
        target.mLlPdfViewContent = Utils.findRequiredViewAsType(source, R.id.ll_pdf_view_content, "field 'mLlPdfViewContent'", LinearLayout.class);
        target.mTbsPdfView = Utils.findRequiredViewAsType(source, R.id.tbs_pdf_view, "field 'mTbsPdfView'", SuperTbsReaderView.class);
    }

    /**
     * Nulls target first so that a second call throws instead of clearing the bindings twice.
     */
    @Override
    public void unbind() {
        LoadPdfAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mWbPdfContainer = null;
        target.mCpvStudyTime = null;
        target.mTvPdfLookTime = null;
        target.mTvStudyTitle = null;
        target.mTvStudyMinitunes = null;
        target.mRlPdfViewLayout = null;
        target.mLlPdfViewContent = null;
        target.mTbsPdfView = null;

        // Detaches the click listeners so the views no longer hold the activity through them.
        view2131296940.setOnClickListener(null);
        view2131296940 = null;
        view2131297722.setOnClickListener(null);
        view2131297722 = null;
    }
}
