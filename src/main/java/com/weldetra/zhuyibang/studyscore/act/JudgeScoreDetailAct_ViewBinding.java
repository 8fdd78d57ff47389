/*
 * Connects JudgeScoreDetailAct's annotated fields and click handler to its layout. The constructor
 * finds each required view in source, casts it, and assigns it to the activity's field. It also
 * routes clicks on the left title-bar button to onViewClicked. unbind reverses all of this once,
 * nulling the fields and removing the listener.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JudgeScoreDetailAct_ViewBinding implements Unbinder {
    private JudgeScoreDetailAct target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View titleBarLeftView;

    public JudgeScoreDetailAct_ViewBinding(final JudgeScoreDetailAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        titleBarLeftView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mSflJudgeScore = Utils.findRequiredViewAsType(source, R.id.sfl_judge_score, "field 'mSflJudgeScore'", SmartRefreshLayout.class);
        target.mRlvScoreItems = Utils.findRequiredViewAsType(source, R.id.rlv_score_items, "field 'mRlvScoreItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JudgeScoreDetailAct target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, which makes any later unbind hit the check
        // above.
        this.target = null;

        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mSflJudgeScore = null;
        target.mRlvScoreItems = null;

        titleBarLeftView.setOnClickListener(null);
        titleBarLeftView = null;
    }
}
