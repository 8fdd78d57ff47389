/*
 * Shows the history records in pages of ten with pull-to-refresh, load-more and an empty view.
 * Requests go to DorteNoRepository.loadMeetingListPage together with the meetings list the adapter
 * displays. Refresh resets pageNum to 1 and re-enables load-more, load-more raises it, and the
 * netError and netNoDate callbacks lower it again. Tapping a record opens DorteNoSignTencentSdkAct
 * with its id, and the left title button closes the screen.
 */
package com.weldetra.zhuyibang.dorteNo.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.adapter.DorteNoSignRecordRlvAdapter;
import com.weldetra.zhuyibang.dorteNo.bean.DorteNoBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dorteno.repository.DorteNoRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * History list. It uses the same paging as DorteNoAct but sends no location and loads
 * directly from onCreate.
 */
public class DorteNoSignRecordAct extends BaseAppAct {

	@BindView(R.id.iv_btn_title_bar_left)
	ImageView mIvBtnTitleBarLeft;
	@BindView(R.id.iv_btn_title_bar_left_close)
	ImageView mIvBtnTitleBarLeftClose;
	@BindView(R.id.tv_title_bar)
	TextView mTvTitleBar;
	@BindView(R.id.iv_btn_title_bar_right)
	ImageView mIvBtnTitleBarRight;
	@BindView(R.id.rl_head)
	RelativeLayout mRlHead;
	@BindView(R.id.rlv_meeting_centre)
	RecyclerView mRlvDorteNo;
	@BindView(R.id.sfl_meeting_centre)
	SmartRefreshLayout mSflDorteNo;
	@BindView(R.id.tv_btn_title_bar_right)
	TextView mTvBtnTitleBarRight;
	@BindView(R.id.empt_layout_meet)
	EmptyLayout mEmptyLayout;
	private DorteNoSignRecordRlvAdapter adapter;
	private List<DorteNoBean> meetings = new ArrayList<>();
	private LinearLayoutManager layoutManager;
	private int pageNum = 1;
	/**
	 * True from refreshData until finishLoading.
	 */
	private boolean refreshing = false;

	public static void start(Context context, Bundle bundle) {
		Intent starter = new Intent(context, DorteNoSignRecordAct.class);
		starter.putExtras(bundle);
		context.startActivity(starter);
	}

	private void stopRefreshing() {
		if (mSflDorteNo != null)
			mSflDorteNo.finishLoadMore();
	}

	/**
	 * 完成加载
	 */
	private void finishLoading() {
		// No loading dialog is shown on this screen, so only the flag and the refresh indicator
		// are reset.
		refreshing = false;
		if (mSflDorteNo != null)
			mSflDorteNo.finishRefresh();
	}


	private void refreshData() {
		// A refresh is already marked running; clearing it here means the following pull starts a
		// new request instead of being ignored again.
		if(refreshing) {
			finishLoading();
			return;
		}
		pageNum = 1;
		refreshing = true;
		if (mSflDorteNo != null)
			mSflDorteNo.setNoMoreData(false);
		requestRecords();
	}

	/**
	 * 获取历史记录
	 */
	private void requestRecords() {
		Map<String, String> map = new HashMap<>();
		map.put("pageSize", "10");
		map.put("pageNum", "" + pageNum);
		// Hands over the shared list and the page number; the callbacks below adjust pageNum and
		// the views.
		DorteNoRepository.loadMeetingListPage(map, meetings, pageNum, new INetResultLister() {
			@Override
			public void netError(Throwable throwable, String desc, int errorCode) {
				finishAllRefresh();
				// Roll back so the failed page is requested again on the next load-more.
				--pageNum;
			}

			@Override
			public void netNextNoDate() {
				// End of data: stop offering load-more, then show what is there.
				if(mSflDorteNo != null)mSflDorteNo.finishLoadMoreWithNoMoreData();
				updateList();
				hideEmpty();
			}

			@Override
			public void netSuccess(Result result) {
				updateList();
				hideEmpty();
			}

			@Override
			public void netNoDate() {
				// Empty page: step back and show the empty view.
				--pageNum;
				updateList();
				showEmpty();
			}
		});
		// Runs as soon as loadMeetingListPage returns, without waiting for a callback, so
		// refreshing is already false while the request may still be pending; the callbacks reset
		// it again later.
		finishLoading();
		if (adapter != null) adapter.notifyDataSetChanged();
	}

	private void hideEmpty() {
		mEmptyLayout.hide();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the meeting-centre layout, so the view ids match DorteNoAct.
		setContentView(R.layout.act_meeting_centre);
		ButterKnife.bind(this);

		showDefaultPopup();

		setupTitleBar();
		setupRecyclerView();
		setupRefreshLayout();

		// pageNum is 1 and refreshing is false here, so this requests the first page.
		refreshData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 刷新加载设置
	 */
	private void setupRefreshLayout() {
		mSflDorteNo.setEnableLoadMore(true);
		mSflDorteNo
				.setOnRefreshListener(refreshLayout -> refreshData());
		mSflDorteNo
				.setOnLoadMoreListener(refreshLayout -> {
					// Raised before the request; the failure callbacks roll it back.
					pageNum++;
					requestRecords();
				});
	}

	/**
	 * rv设置
	 */
	private void setupRecyclerView() {
		layoutManager = new LinearLayoutManager(this);
		mRlvDorteNo.setLayoutManager(layoutManager);
		if (adapter == null) {
			adapter = new DorteNoSignRecordRlvAdapter(meetings, this, 1);
			adapter.setClickListener(new DorteNoSignRecordRlvAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					// position indexes the shared meetings list; the id travels as a string under
					// intent_data_meet_activity_id.
					DorteNoBean bean = meetings.get(position);
					if(bean == null) return;
					int activityId = bean.getId();
					Bundle bundle = new Bundle();
					bundle.putString("intent_data_meet_activity_id", activityId+"");
					DorteNoSignTencentSdkAct.start(DorteNoSignRecordAct.this, bundle);
				}
			});
			mRlvDorteNo.setAdapter(adapter);
		}
	}

	/**
	 * 标题
	 */
	private void setupTitleBar() {
		// Only the title is set; the right text button keeps its layout defaults.
		mTvTitleBar.setText(R.string.string_history_record);

	}

	/**
	 * 刷新页面
	 */
	private void updateList() {
		finishAllRefresh();
		if(adapter != null)adapter.notifyDataSetChanged();
	}

	/**
	 * 无数据页面
	 */
	private void showEmpty() {
		mEmptyLayout.showEmpty(R.mipmap.icon_developing_occupation, getString(R.string.string_no_history));
	}
	private void finishAllRefresh() {
		finishLoading();
		stopRefreshing();
	}

	@OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
	public void onViewClicked(View view) {
		// Only the left button has a case, so a click on the bound right button falls through.
		switch (view.getId()) {
			case R.id.iv_btn_title_bar_left:
				finish();
				break;
		}
	}
}
