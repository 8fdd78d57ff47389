/*
 * Binds views from the video play screen's layout into fields of ALiYunVideoPlayAct, and later
 * clears them again. The constructor looks up each view in the given root by its resource id and
 * assigns it to the matching field on the target. unbind nulls those same fields, so the activity
 * stops holding the views. The instance keeps the target only between these two calls, and unbind
 * may run once per instance.
 */
package com.weldetra.zhuyibang.telteZa.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.telteZa.widget.AliYunViewV2.AliyunVodPlayerViewV2;
import com.weldetra.zhuyibang.rootcommon.widget.CircleProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.DragFloatProgressView;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 阿里云播放器
 */
public class ALiYunVideoPlayAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private ALiYunVideoPlayAct target;

    /**
     * Every lookup runs against source, so it must already contain the inflated layout with all
     * fifteen ids below. If a lookup throws, construction stops partway and the fields assigned
     * before it stay set.
     */
    public ALiYunVideoPlayAct_ViewBinding(ALiYunVideoPlayAct target, View source) {
        this.target = target;

        // Per ButterKnife, each call finds the view by id and casts it to the given class. If the
        // view is missing, it throws IllegalStateException, and the quoted field text appears in
        // that error.
        target.mIvBtnTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mRlAliPlayerRootView = Utils.findRequiredViewAsType(source, R.id.rl_ali_palyer_root_view, "field 'mRlAliPlayerRootView'", RelativeLayout.class);
        target.mAliVideoView = Utils.findRequiredViewAsType(source, R.id.ali_video_view, "field 'mAliVideoView'", AliyunVodPlayerViewV2.class);
        target.mRlStudyTimeLayout = Utils.findRequiredViewAsType(source, R.id.rl_study_time_layout, "field 'mRlStudyTimeLayout'", DragFloatProgressView.class);
        target.mCpvStudyTime = Utils.findRequiredViewAsType(source, R.id.cpv_study_time, "field 'mCpvStudyTime'", CircleProgressView.class);
        target.mTvPdfLookTime = Utils.findRequiredViewAsType(source, R.id.tv_pdf_look_time, "field 'mTvPdfLookTime'", TextView.class);
        target.mTvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'mTvStudyTitle'", TextView.class);
        target.mTvStudyMinitunes = Utils.findRequiredViewAsType(source, R.id.tv_study_minitunes, "field 'mTvStudyMinitunes'", TextView.class);
        target.mRlvVideoRecommendLessons = Utils.findRequiredViewAsType(source, R.id.rlv_video_recommend_lessons, "field 'mRlvVideoRecommendLessons'", RecyclerView.class);
        target.mSflVideoRecommendLessons = Utils.findRequiredViewAsType(source, R.id.sfl_video_recommend_lessons, "field 'mSflVideoRecommendLessons'", SmartRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empt_layout_recommend_lessson, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        ALiYunVideoPlayAct target = this.target;
        // A second call to unbind lands here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the binding no longer holds the activity, even while
        // the fields below are being cleared.
        this.target = null;

        // Releases every view reference set in the constructor, in the same order, leaving each of
        // the activity's fields null.
        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mRlAliPlayerRootView = null;
        target.mAliVideoView = null;
        target.mRlStudyTimeLayout = null;
        target.mCpvStudyTime = null;
        target.mTvPdfLookTime = null;
        target.mTvStudyTitle = null;
        target.mTvStudyMinitunes = null;
        target.mRlvVideoRecommendLessons = null;
        target.mSflVideoRecommendLessons = null;
        target.mEmptyLayout = null;
    }
}
