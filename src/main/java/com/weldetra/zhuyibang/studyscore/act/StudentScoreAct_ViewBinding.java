/*
 * Connects the views of the StudentScoreAct layout to that activity's fields and click handler.
 * The constructor looks up each view in source by id, casts it to the field's type and assigns it
 * to target; the five clickable views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked and are kept in fields of their own. unbind clears the target, nulls every
 * assigned field and removes those listeners, and can only be called once.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.SemiCircleProgressView;

public class StudentScoreAct_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private StudentScoreAct target;

    /**
     * References kept solely so unbind can remove the click listeners set in the constructor.
     */
    private View viewTitleBarLeft;
    private View viewSignConfirm;
    private View viewScoreAppeal;
    private View viewLookScoreAppeal;
    private View viewLookScoreDetail;

    public StudentScoreAct_ViewBinding(final StudentScoreAct target, View source) {
        this.target = target;

        // Reused for each clickable view: found with findRequiredView, cast into the field, stored
        // for unbind, then given a listener.
        View view;
        // ButterKnife's findRequiredView throws when the id is missing from source; the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
        target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
        viewTitleBarLeft = view;
        // The debouncing listener ignores clicks that arrive while an earlier one is still being
        // dispatched, so one tap opens a single screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept here.
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
        target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
        target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mTvSynthesizeScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_synthesize_score_title, "field 'mTvSynthesizeScoreTitle'", TextView.class);
        target.mCpvStudentScore = Utils.findRequiredViewAsType(source, R.id.cpv_student_score, "field 'mCpvStudentScore'", SemiCircleProgressView.class);
        target.mTvStudentScore = Utils.findRequiredViewAsType(source, R.id.tv_student_score, "field 'mTvStudentScore'", TextView.class);
        target.mTvStudentScoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_score_status, "field 'mTvStudentScoreStatus'", TextView.class);
        target.mTvStudentExamGroup = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_group, "field 'mTvStudentExamGroup'", TextView.class);
        target.mTvStudentExamTime = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_time, "field 'mTvStudentExamTime'", TextView.class);
        target.mTvStudentExamLocation = Utils.findRequiredViewAsType(source, R.id.tv_student_exam_location, "field 'mTvStudentExamLocation'", TextView.class);
        target.mLlScanSuccessView = Utils.findRequiredViewAsType(source, R.id.ll_scan_success_view, "field 'mLlScanSuccessView'", LinearLayout.class);
        target.mIvStudentSinguture = Utils.findRequiredViewAsType(source, R.id.iv_student_singuture, "field 'mIvStudentSinguture'", ImageView.class);
        target.mLlStudentSingutureView = Utils.findRequiredViewAsType(source, R.id.ll_student_singuture_view, "field 'mLlStudentSingutureView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_sign_confirm, "field 'mTvBtnSignConfirm' and method 'onViewClicked'");
        target.mTvBtnSignConfirm = Utils.castView(view, R.id.tv_btn_sign_confirm, "field 'mTvBtnSignConfirm'", TextView.class);
        viewSignConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_score_appeal, "field 'mTvBtnScoreAppeal' and method 'onViewClicked'");
        target.mTvBtnScoreAppeal = Utils.castView(view, R.id.tv_btn_score_appeal, "field 'mTvBtnScoreAppeal'", TextView.class);
        viewScoreAppeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_look_score_appeal, "field 'mtv_btn_look_score_appeal' and method 'onViewClicked'");
        target.mtv_btn_look_score_appeal = Utils.castView(view, R.id.tv_btn_look_score_appeal, "field 'mtv_btn_look_score_appeal'", TextView.class);
        viewLookScoreAppeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLl_content_view = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'mLl_content_view'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_look_score_detail, "field 'mtv_btn_look_score_detail' and method 'onViewClicked'");
        target.mtv_btn_look_score_detail = Utils.castView(view, R.id.tv_btn_look_score_detail, "field 'mtv_btn_look_score_detail'", TextView.class);
        viewLookScoreDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StudentScoreAct target = this.target;
        // A second unbind fails here instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity after unbinding.
        target.mIvBtnTitleBarLeft = null;
        target.mTvTitleBar = null;
        target.mTvBtnTitleBarRight = null;
        target.mIvBtnTitleBarRight = null;
        target.mRlHead = null;
        target.mTvSynthesizeScoreTitle = null;
        target.mCpvStudentScore = null;
        target.mTvStudentScore = null;
        target.mTvStudentScoreStatus = null;
        target.mTvStudentExamGroup = null;
        target.mTvStudentExamTime = null;
        target.mTvStudentExamLocation = null;
        target.mLlScanSuccessView = null;
        target.mIvStudentSinguture = null;
        target.mLlStudentSingutureView = null;
        target.mTvBtnSignConfirm = null;
        target.mTvBtnScoreAppeal = null;
        target.mtv_btn_look_score_appeal = null;
        target.mLl_content_view = null;
        target.mtv_btn_look_score_detail = null;

        // Listeners are removed before dropping each reference so the views no longer call back
        // into the activity.
        viewTitleBarLeft.setOnClickListener(null);
        viewTitleBarLeft = null;
        viewSignConfirm.setOnClickListener(null);
        viewSignConfirm = null;
        viewScoreAppeal.setOnClickListener(null);
        viewScoreAppeal = null;
        viewLookScoreAppeal.setOnClickListener(null);
        viewLookScoreAppeal = null;
        viewLookScoreDetail.setOnClickListener(null);
        viewLookScoreDetail = null;
    }
}
