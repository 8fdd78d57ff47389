/*
 * Shows a paged list of live sessions requested with status 2. Tapping a row posts a live event
 * for that record and starts LivePlayerActV2 with a play URL, the live id and pageType. loadData
 * wires the list and the refresh and load-more callbacks, then requests page 1 through
 * DorteNoRepository.loadLiveRecordPage, which receives dataList and pageNum and reports through
 * INetResultLister. pageNum and loading are shared between refresh, load-more and those callbacks,
 * and each page outcome posts a MeetingLiveCountsEventBean. A MeetingLivingRefreshEventBean can
 * arm a reload for the next resume.
 */
package com.weldetra.zhuyibang.dorteNo.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.liveplay.act.LivePlayerActV2;
import com.weldetra.zhuyibang.dorteNo.adapter.MeetingLivePreviewRlvAdapter;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCountsEventBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLivingRefreshEventBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.frag.BaseWorkFrag;
import com.weldetra.zhuyibang.rootcommon.utils.EventBusUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dorteno.repository.DorteNoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingLivingFrag extends BaseWorkFrag {
	private View rootView;
	@BindView(R.id.rlv_meeting_centre)
	RecyclerView mRlvDorteNo;
	@BindView(R.id.sfl_meeting_centre)
	SmartRefreshLayout mSflDorteNo;
	@BindView(R.id.empt_layout_meet)
	EmptyLayout mEmptyLayout;
	private int pageType;
	private LinearLayoutManager layoutManager;
	private MeetingLivePreviewRlvAdapter adapter;
	private List<MeetingLiveRecordBean> dataList = new ArrayList<>();
	/**
	 * 1-based page, raised by load-more and lowered again by error and empty responses.
	 */
	private int pageNum = 1;
	/**
	 * Guards requestRefresh: a pull while this is true only ends the indicator.
	 */
	private boolean loading = false;
	Unbinder unbinder;
	/**
	 * Cleared on every pause and set by a MeetingLivingRefreshEventBean, so only an event arriving
	 * after the last pause causes a reload on resume.
	 */
	private boolean needRefresh = false;
	/**
	 * Holds in-flight page requests so onDestroyView can dispose them.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	public MeetingLivingFrag() {
		// Required empty public constructor
	}

	public static MeetingLivingFrag newInstance(Bundle bundle) {
		MeetingLivingFrag fragment = new MeetingLivingFrag();
		if (bundle != null) {
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	private void refreshList() {
		notifyCountsAndFinish();
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
	}

	private void showEmptyView() {

		mEmptyLayout.showEmpty(R.mipmap.icon_developing_occupation, getString(R.string.string_no_living));
	}

	/**
	 * Reached from every page outcome: posts the counts bean with nothing set on it, then ends the
	 * refresh and load-more indicators.
	 */
	private void notifyCountsAndFinish() {
		MeetingLiveCountsEventBean bean = new MeetingLiveCountsEventBean();
		EventBus.getDefault().post(bean);
		stopLoading();
		finishRefresh();
	}

	/**
	 * Ends only the load-more indicator; the refresh indicator is ended in stopLoading.
	 */
	private void finishRefresh() {
		if (null != mSflDorteNo) {
			mSflDorteNo.finishLoadMore();
		}
	}

	private void stopLoading() {
		loading = false;
		cancelLoading();
		if (null != mSflDorteNo) {
			mSflDorteNo.finishRefresh();
		}
	}

	private void initPlaceholder() {
	}

	private void readArguments() {
		Bundle bundle = getArguments();
		if (null != bundle) {
			pageType = bundle.getInt("intent_data_meet_page_type", 0);
		}
	}

	/**
	 * Starts over at page 1 unless a refresh is running, in which case that refresh is stopped and
	 * no new request is made.
	 */
	private void requestRefresh() {
		if (loading) {
			stopLoading();
			return;
		}
		pageNum = 1;
		loading = true;
		loadPage();
	}

	/**
	 * Same query shape as the preview list but with status 2; pageType 2 adds the moduleName
	 * filter.
	 */
	private void loadPage() {
		Map<String, String> paraMap = new HashMap();
		paraMap.put("pageSize", 10 + "");
		paraMap.put("pageNum", pageNum + "");
		paraMap.put("status", 2 + "");
		if (pageType == 2) {
			paraMap.put("moduleName", "学习园地");

		}
		Disposable disposable = DorteNoRepository.loadLiveRecordPage(paraMap, dataList, pageNum, new INetResultLister() {
			@Override
			public void netError(Throwable e, String cuowuCode, int dataState) {
				notifyCountsAndFinish();
				pageNum--;
			}

			@Override
			public void netSuccess(Result result) {
				refreshList();
				showContent();
			}

			@Override
			public void netNextNoDate() {
				if (null != mSflDorteNo) {
					mSflDorteNo.finishLoadMoreWithNoMoreData();
				}

				refreshList();
				showContent();
			}

			@Override
			public void netNoDate() {
				pageNum--;
				refreshList();
				showEmptyView();
			}
		});
		disposables.add(disposable);
	}

	private void showContent() {
		mEmptyLayout.hide();
	}

	private void initRefresh() {
		mSflDorteNo.setEnableLoadMore(true);
		mSflDorteNo.setOnRefreshListener(refreshLayout -> requestRefresh());
		mSflDorteNo.setOnLoadMoreListener(refreshLayout -> {
			pageNum++;
			loadPage();
		});
	}

	private void initRecyclerView() {
		layoutManager = new LinearLayoutManager(getActivity());
		mRlvDorteNo.setLayoutManager(layoutManager);
		// Built once over dataList; each click takes the record at that position.
		if (null == adapter) {
			int viewtype = 2;
			adapter = new MeetingLivePreviewRlvAdapter<MeetingLiveRecordBean>(dataList, getActivity(), viewtype);
			adapter.setClickListener(position -> {
				MeetingLiveRecordBean liveRecordBean = dataList.get(position);
				if (null != liveRecordBean) {
					int liveId = liveRecordBean.getId();
					// Posts a live event for this id before the player screen opens.
					EventBusUtils.getInstance().eventLive(liveId, 1);
					String playUrl = "http://liteavapp.qcloud.com/live/liteavdemoplayerstreamid.flv";
					// The player screen receives the play URL, the live id and this fragment's
					// pageType.
					Intent intent = new Intent(context, LivePlayerActV2.class);
					intent.putExtra("intent_url", playUrl);
					intent.putExtra("intent_data_meet_live_id", liveId);
					intent.putExtra("intent_data_meet_page_type", pageType);
					startActivity(intent);
				}
			});
			mRlvDorteNo.setAdapter(adapter);
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated once; later calls reuse the same view tree.
		if (null == rootView) {
			rootView = LayoutInflater.from(context).inflate(R.layout.frag_meeting_live_activity, container, false);
		}
		return rootView;
	}

	@Override
	protected void loadData() {
		Logutils.i("MeetingLivingFrag", "==initData==");
		// Needs the views bound by initView; the list and listeners are set up before the first
		// page is requested.
		initRecyclerView();
		initPlaceholder();
		initRefresh();
		requestRefresh();
	}

	@Override
	public void initView() {
		unbinder = ButterKnife.bind(this, rootView);
		EventBus.getDefault().register(this);
		Logutils.i("MeetingLivingFrag", "==initView==");
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (null != disposables) {
			disposables.clear();
		}
		loading = false;
		if (null != unbinder) {
			unbinder.unbind();
		}
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MeetingLivingRefreshEventBean bean) {
		if (null != bean) {
			needRefresh = bean.isResumRefresh();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		needRefresh = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needRefresh) {
			requestRefresh();
		}
	}

}
