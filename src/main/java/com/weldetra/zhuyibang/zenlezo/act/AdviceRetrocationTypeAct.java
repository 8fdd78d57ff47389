/*
 * Lets the user pick a kind of feedback: the advice and suggestion row and the problem sheet row
 * each open their own entry screen, and the right title bar text opens
 * AdviceRetrocationHistoryAct. Each of those three taps also sends a tracking event through
 * BuiredPointStatisUtils with an event name, UrlConfig.helpServiceHost and this class's name.
 * onCreate binds the views before initTitleBar, which makes the right text button visible and
 * labels it.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;

/**
 * <p>
 * 建议反馈-反馈类型
 * </p>
 */

public class AdviceRetrocationTypeAct extends BaseAppAct {

    /**
     * No extras are carried; the screen's content is fixed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AdviceRetrocationTypeAct.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_btn_advice_alarm)
    TextView mTvBtnAdviceAlarm;
    @BindView(R.id.ll_btn_advice_and_suggestion)
    LinearLayout mLlBtnAdviceAndSuggestion;
    @BindView(R.id.ll_btn_problem_sheet)
    LinearLayout mLlBtnProblemSheet;

    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_advice_retroaction);
        // Made visible because this screen uses it as the way into the history list; onViewClicked
        // handles its taps.
        mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
        mTvBtnTitleBarRight.setText(R.string.string_history);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advice_retroaction_type);
        // Binding must come before initTitleBar, which writes to bound views.
        ButterKnife.bind(this);
        initTitleBar();
        showDefaultPopup();
    }

    /**
     * Each row or button case starts the next screen first and then sends its tracking event,
     * named OpinionsAndSuggestionsClick, ProblemWorkOrderClick or HistoryClick and tagged with
     * this class's name. The back arrow only finishes the screen and sends nothing.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.ll_btn_advice_and_suggestion, R.id.ll_btn_problem_sheet, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.ll_btn_advice_and_suggestion:
                AddAdviceAndSuggestionAct.start(AdviceRetrocationTypeAct.this);
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("OpinionsAndSuggestionsClick",
                        UrlConfig.helpServiceHost,"AdviceRetrocationTypeAct");
                break;
            case R.id.ll_btn_problem_sheet:
                AddAdviceProblemSheetAct.start(AdviceRetrocationTypeAct.this);
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ProblemWorkOrderClick",
                        UrlConfig.helpServiceHost,"AdviceRetrocationTypeAct");
                break;
            case R.id.tv_btn_title_bar_right:
                AdviceRetrocationHistoryAct.start(AdviceRetrocationTypeAct.this);
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("HistoryClick",
                        UrlConfig.helpServiceHost,"AdviceRetrocationTypeAct");
                break;
            default:
                break;
        }
    }
}
