/*
 * Shows the result of a student's score appeal for one project and lets the student withdraw a
 * pending appeal or accept or reject a reply. onCreate binds views and reads the project id from
 * the launching intent, then loadAppealDetail fetches the appeal through JudgeScoreRepository.
 * bindDetail turns the response into one or two list rows for AppealDetailAdapter and decides
 * which button bar is visible. The appeal id taken from that response is what cancelAppeal and
 * submitAgreement send, so those calls depend on a detail load having succeeded first. Each
 * request's Disposable is collected and disposed in onDestroy.
 */
package com.weldetra.zhuyibang.studyscore.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreAppealDetailBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreAppealDetailRepealBean;
import com.weldetra.zhuyibang.studyscore.bean.ScoreNotifyRefreshEventBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.judge.adapter.AppealDetailAdapter;
import app.judge.repository.JudgeScoreRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 关于作品评价详情 申述
 * @name StudentAppealDetailAct
 */
public class StudentAppealDetailAct extends BaseAppAct {

	@BindView(R.id.iv_btn_title_bar_left)
	ImageView mIvBtnTitleBarLeft;

	@BindView(R.id.iv_btn_title_bar_left_close)
	ImageView mIvBtnTitleBarLeftClose;

	@BindView(R.id.tv_title_bar)
	TextView mTvTitleBar;

	@BindView(R.id.tv_btn_title_bar_right)
	TextView mTvBtnTitleBarRight;

	@BindView(R.id.iv_btn_title_bar_right)
	ImageView mIvBtnTitleBarRight;

	@BindView(R.id.rlv_score_appeal_detail)
	RecyclerView mRlvScoreAppealDetail;

	@BindView(R.id.sfl_score_appeal_detail)
	SmartRefreshLayout mSflScoreAppealDetail;

	@BindView(R.id.iv_agree)
	ImageView mIvAgree;

	@BindView(R.id.tv_agree_title)
	TextView mIvAgreeTitle;

	@BindView(R.id.rl_btn_agree)
	RelativeLayout mRlBtnAgree;

	@BindView(R.id.iv_disagree)
	ImageView mIvDisagree;

	@BindView(R.id.tv_disagree_title)
	TextView mIvDisagreeTitle;

	@BindView(R.id.rl_btn_disagree)
	RelativeLayout mRlBtnDisagree;

	/**
	 * Accept/reject bar: bindDetail shows it only for status 2 with no recorded answer, and a
	 * successful submitAgreement hides it.
	 */
	@BindView(R.id.ll_submit_btn_view)
	LinearLayout mLlSubmitBtnView;

	/**
	 * Shown when bindDetail sees appeal status 1 and hidden for status 2.
	 */
	@BindView(R.id.ll_backout_view)
	LinearLayout mll_backout_view;

	private  String projectId;
	/**
	 * Filled from the detail response in bindDetail, not from the intent; it is the key sent by
	 * cancelAppeal and submitAgreement.
	 */
	private  String appealId;
	private int appealStatus;
	private AppealDetailAdapter adapter;
	/**
	 * Boxed so the response can leave it null; bindDetail treats only a non-null value as an
	 * answer already given.
	 */
	private Boolean helpStatis;

	/**
	 * Collects every network request so onDestroy can cancel them and no callback runs against
	 * views after the activity is gone.
	 */
	private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

	/**
	 * Backing list shared with the adapter; bindDetail clears and refills it in place, so the
	 * adapter must keep this same instance.
	 */
	private List<JudgeScoreAppealDetailRepealBean> replyList = new ArrayList<>();

	/**
	 * Extras are copied only when intentData is non-null; the project id is expected under
	 * intent_data_score_project_id.
	 */
	public static void start(Activity context, Bundle intentData){
		Intent intent = new Intent(context, StudentAppealDetailAct.class);
		if(intentData != null){
			intent.putExtras(intentData);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_student_score_appeal_detail);
		// Views must be bound before the init steps below touch them, and readIntentData must run
		// before initRefresh because the first load sends projectId.
		ButterKnife.bind(this);
		showDefaultPopup();
		readIntentData();
		initTitleBar();
		initRecyclerView();
		initRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (disposables != null) {
			disposables.dispose();
		}
	}

	@OnClick({R.id.iv_btn_title_bar_left, R.id.rl_btn_agree, R.id.rl_btn_disagree, R.id.tv_btn_reback, R.id.tv_btn_backout_appeal})
	public void onViewClicked(View view) {
		// The title-bar back icon and the reback button both just close the screen.
		switch (view.getId()) {
			case R.id.iv_btn_title_bar_left:
			case R.id.tv_btn_reback:
				finish();
				break;
			case R.id.rl_btn_agree:
				submitAgreement(true);
				break;
			case R.id.rl_btn_disagree:
				submitAgreement(false);
				break;
			case  R.id.tv_btn_backout_appeal:
				showCancelAppealDialog();
				break;
			default:
				break;
		}
	}

	private void readIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Without this extra projectId stays null and the detail request is sent with a null
			// projectId.
			projectId = intent.getStringExtra("intent_data_score_project_id");
		}
		Logutils.i("StudentAppealDetailAct", "=mProjectId==" + projectId+"===mAppealId=="+appealId);
	}

	private void initTitleBar() {
		mTvTitleBar.setText("申诉结果");
	}

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRlvScoreAppealDetail.setLayoutManager(layoutManager);
		// The adapter reads replyList directly, so rows appear only after bindDetail fills it and
		// calls notifyDataSetChanged.
		adapter = new AppealDetailAdapter<>(this, replyList);
		// Look-detail opens JudgeScoreDetailAct for the same project id.
		adapter.setLookDetailListener(() -> {
			Bundle intentData = new Bundle();
			intentData.putString("intent_data_score_project_id", projectId);
			JudgeScoreDetailAct.launch(this, intentData);
		});
		mRlvScoreAppealDetail.setAdapter(adapter);
	}

	private void initRefresh(){
		// Only pull-to-refresh is used; each refresh reruns the full detail load.
		mSflScoreAppealDetail.setEnableLoadMore(false);
		mSflScoreAppealDetail.setOnRefreshListener(refreshLayout -> {
			loadAppealDetail();
		});
		// Initial load when the screen opens, independent of the refresh gesture.
		loadAppealDetail();
	}

	private void loadAppealDetail() {
		Map<String, String> params = new HashMap<>();
		params.put("projectId", projectId);
		showLoadingDialog(false, "");
		io.reactivex.disposables.Disposable disposable = JudgeScoreRepository.getJudgeScoreAppealDetail(params, new INetResultLister() {
			@Override
			public void netSuccess(Result result) {
				dismissLoadingDialog();
				// The cast relies on the repository putting a JudgeScoreAppealDetailBean into
				// result.data for this request.
				JudgeScoreAppealDetailBean data = (JudgeScoreAppealDetailBean) result.data;
				bindDetail(data);
				finishRefreshing();
			}

			@Override
			public void netError(Throwable throwable, String msg, int fromType) {
				dismissLoadingDialog();
				finishRefreshing();
				// A failed detail load shows the message and closes the screen when the dialog's
				// callback fires, since nothing here is usable without the data.
				DialogShowUtils.showAlertDialogWarnCertern(StudentAppealDetailAct.this, msg, "",
						0.5f, 100, View.GONE, new ErrorCallback() {
							@Override
							public void onFinish() {
								finish();
							}
						});
			}
		});
		disposables.add(disposable);
	}

	private void finishRefreshing() {
		// The null check keeps a late callback from failing if the field has already been cleared.
		if(mSflScoreAppealDetail!=null){
			mSflScoreAppealDetail.finishRefresh();
		}
	}

	/**
	 * Rebuilds the rows from scratch on every load. Example: status 2 yields two rows, the reply
	 * (message type 0, replyContent) first and the student's appeal (message type 1, appealReason
	 * plus files) second; status 1 yields only the appeal row. For statuses other than 1 and 2 the
	 * rows are built but neither button bar's visibility is changed.
	 */
	private void bindDetail(JudgeScoreAppealDetailBean data) {
		replyList.clear();
		// Converted to a string for the parameter maps used by cancelAppeal and submitAgreement.
		appealId = data.getId()+"";
		appealStatus = data.getAppealStatus();
		helpStatis = data.isHelpStatis();
		if (appealStatus == 2) {
			JudgeScoreAppealDetailRepealBean reply = new JudgeScoreAppealDetailRepealBean();
			reply.setAppealId(data.getId());
			reply.setAppealStatus(appealStatus);
			reply.setGradeShow(data.isGradeShow());
			reply.setReplyContent(data.getReplyContent());
			reply.setMessageType(0);
			replyList.add(reply);
		}
		JudgeScoreAppealDetailRepealBean repealBean = new JudgeScoreAppealDetailRepealBean();
		repealBean.setAppealId(data.getId());
		repealBean.setAppealStatus(appealStatus);
		repealBean.setGradeShow(data.isGradeShow());
		repealBean.setReplyContent(data.getAppealReason());
		repealBean.setFiles(data.getFiles());
		repealBean.setMessageType(1);
		replyList.add(repealBean);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// Status 1: the withdraw view is shown and the accept/reject bar hidden.
		if(appealStatus == 1){
			mll_backout_view.setVisibility(View.VISIBLE);
			mLlSubmitBtnView.setVisibility(View.GONE);
		}else if(appealStatus == 2){
			// 申诉结果展示
			mll_backout_view.setVisibility(View.GONE);
			if(helpStatis==null){
				// 等待用户接受或拒绝
				mLlSubmitBtnView.setVisibility(View.VISIBLE);
			}else {
				mLlSubmitBtnView.setVisibility(View.GONE);
			}
		}
	}

	private void showCancelAppealDialog() {
		// The callback's onFinish starts the withdraw request.
		DialogShowUtils.showAlertDialog(this, "是否撤销申诉", "",
				0.4f, 66, View.GONE, R.string.string_cancle,
				R.string.string_confirm, new ErrorCallback() {
					@Override
					public void onFinish() {
						cancelAppeal();
					}
				});
	}

	private void cancelAppeal() {
		Map<String, String> params = new HashMap<>();
		// appealId is set only by bindDetail, so this request needs a detail load to have
		// succeeded.
		params.put("appealId", appealId);
		showLoadingDialog(false, "");
		io.reactivex.disposables.Disposable disposable = JudgeScoreRepository.getScoreResult(params, new INetResultLister() {
			@Override
			public void netSuccess(Result result) {
				dismissLoadingDialog();
				//撤销成功后刷新
				ScoreNotifyRefreshEventBean scoreNotifyRefreshEvent = new ScoreNotifyRefreshEventBean();
				// The posted event lets EventBus subscribers reload their data before this screen
				// closes.
				scoreNotifyRefreshEvent.setResurem(true);
				EventBus.getDefault().post(scoreNotifyRefreshEvent);
				finish();
			}

			@Override
			public void netError(Throwable throwable, String msg, int fromType) {
				dismissLoadingDialog();
				// Errors keep the screen open; the empty callback leaves the student free to try
				// again.
				DialogShowUtils.showAlertDialogWarnCertern(StudentAppealDetailAct.this, msg, "",
						0.5f, 100, View.GONE, new ErrorCallback() {
							@Override
							public void onFinish() {
							}
						});
			}
		});
		disposables.add(disposable);
	}

	private void submitAgreement(boolean isAgree){
		Map params = new HashMap<>();
		params.put("appealId",appealId);
		// The answer is sent as the text true or false.
		params.put("helpStatis",isAgree+"");
		showLoadingDialog(false, "");
		io.reactivex.disposables.Disposable disposable = JudgeScoreRepository.postJudgeScoreResult(params, new INetResultLister() {
			@Override
			public void netSuccess(Result result) {
				dismissLoadingDialog();
				// Hiding the bar on success stops a second answer from this screen until a reload
				// rebinds the data.
				mLlSubmitBtnView.setVisibility(View.GONE);
			}

			@Override
			public void netError(Throwable throwable, String msg, int fromType) {
				dismissLoadingDialog();
				DialogShowUtils.showAlertDialogWarnCertern(StudentAppealDetailAct.this, msg, "",
						0.5f, 100, View.GONE, new ErrorCallback() {
							@Override
							public void onFinish() {
							}
						});
			}
		});
		disposables.add(disposable);
	}
}
