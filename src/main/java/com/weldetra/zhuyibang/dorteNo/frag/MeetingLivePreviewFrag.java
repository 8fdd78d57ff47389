/*
 * Shows a paged list of live sessions requested with status 1. Tapping a row fetches that live
 * record and opens a detail dialog built from its fields and a time span between now and its start
 * time. loadData wires the list and the pull-to-refresh and load-more callbacks, then requests
 * page 1 through DorteNoRepository.loadLiveRecordPage, which receives dataList and pageNum and
 * answers through INetResultLister callbacks. Refresh, load-more and those callbacks share pageNum
 * and loading, and each page outcome posts a MeetingLiveCountsEventBean. A
 * MeetingActivityRefreshBean received from EventBus can arm a reload for the next resume.
 */
package com.weldetra.zhuyibang.dorteNo.frag;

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
import com.weldetra.zhuyibang.dorteNo.adapter.MeetingLivePreviewRlvAdapter;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivityRefreshBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCountsEventBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.frag.BaseWorkFrag;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dorteno.repository.DorteNoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingLivePreviewFrag extends BaseWorkFrag {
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
	 * 1-based page index: load-more raises it before requesting, and error and empty responses
	 * lower it again.
	 */
	private int pageNum = 1;
	/**
	 * True while a pull-to-refresh is outstanding; a second pull during that time only ends the
	 * indicator.
	 */
	private boolean loading = false;
	Unbinder unbinder;
	/**
	 * Cleared on every pause, so a reload on resume needs a MeetingActivityRefreshBean with
	 * isResumRefresh true to arrive after the last pause.
	 */
	private boolean needRefresh = false;
	/**
	 * Tracks in-flight requests so onDestroyView can dispose them before unbind nulls the views.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	public MeetingLivePreviewFrag() {
		// Required empty public constructor
	}

	public static MeetingLivePreviewFrag newInstance(Bundle bundle) {
		MeetingLivePreviewFrag fragment = new MeetingLivePreviewFrag();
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
		mEmptyLayout.showEmpty(R.mipmap.icon_developing_occupation, getString(R.string.string_no_preview));
	}

	/**
	 * Called on every page outcome; the bean is posted with nothing set on it, as a bare signal,
	 * and then both indicators are ended.
	 */
	private void notifyCountsAndFinish() {
		MeetingLiveCountsEventBean bean = new MeetingLiveCountsEventBean();
		EventBus.getDefault().post(bean);
		stopLoading();
		finishRefresh();
	}

	private void showLiveDetail(MeetingLiveRecordBean liveRecord) {
		if (null != liveRecord) {
			String anchorName = liveRecord.getAnchorName();
			String anchorImg = liveRecord.getAnchorHeadImg();
			String liveRecordTitle = liveRecord.getTitle();
			String liveTypeName = liveRecord.getLiveTypeName();
			String synopsis = liveRecord.getSynopsis();
			Date startDate = DateUtils.parse(liveRecord.getStartTime());
			long surplusTime = TimeUtils.getBetweenTimelong(new Date(), startDate);
			float widthScale = 0.9f;
			int dpiTop = 45;
			DialogShowUtils.showAlertDialogLiveDetail(getActivity(),
					liveRecordTitle,
					synopsis,
					surplusTime,
					anchorName,
					anchorImg,
					liveTypeName, widthScale, dpiTop);
		}
	}

	/**
	 * Ends only the load-more indicator; stopLoading ends the refresh indicator.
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
	 * Loads one record by id with status 1; success opens the detail dialog, and failure only
	 * hides the loading indicator.
	 */
	private void loadLiveDetail(int id) {
		Map<String, String> paraMap = new HashMap();
		paraMap.put("liveId", id + "");
		paraMap.put("status", 1 + "");
		showLoading(false, "");
		Disposable disposable = DorteNoRepository.loadLiveRecord(paraMap, new INetResultLister() {
			@Override
			public void netError(Throwable e, String cuowuCode, int dataState) {
				cancelLoading();
			}

			@Override
			public void netSuccess(Result result) {
				cancelLoading();
				MeetingLiveRecordBean liveRecord = (MeetingLiveRecordBean) result.data;
				showLiveDetail(liveRecord);
			}
		});
		disposables.add(disposable);
	}

	/**
	 * Restarts from page 1 unless a refresh is already running, in which case the indicator is
	 * stopped and no request is sent.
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
	 * Asks for page pageNum with 10 items per page; pageType 2 adds a moduleName filter.
	 */
	private void loadPage() {
		Map<String, String> paraMap = new HashMap();
		paraMap.put("pageSize", 10 + "");
		paraMap.put("pageNum", pageNum + "");
		paraMap.put("status", 1 + "");
		if (pageType == 2) {
			paraMap.put("moduleName", "学习园地");

		}
		Disposable disposable = DorteNoRepository.loadLiveRecordPage(paraMap, dataList, pageNum, new INetResultLister() {
			@Override
			public void netError(Throwable e, String cuowuCode, int dataState) {
				// Stepping back keeps retries on the same page: a failed load-more of page 3
				// leaves pageNum at 2, so the next load-more asks for page 3 again.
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
		// Refresh goes through requestRefresh and page 1; load-more bumps pageNum and fetches that
		// page directly.
		mSflDorteNo.setOnRefreshListener(refreshLayout -> requestRefresh());
		mSflDorteNo.setOnLoadMoreListener(refreshLayout -> {
			pageNum++;
			loadPage();
		});
	}

	private void initRecyclerView() {
		layoutManager = new LinearLayoutManager(getActivity());
		mRlvDorteNo.setLayoutManager(layoutManager);
		// The adapter and its click listener are created once and keep dataList as their source,
		// so click positions index straight into dataList.
		if (null == adapter) {
			int viewType = 1;
			adapter = new MeetingLivePreviewRlvAdapter<MeetingLiveRecordBean>(dataList, getActivity(), viewType);
			adapter.setClickListener(position -> {
				MeetingLiveRecordBean live = dataList.get(position);
				if (null != live) {
					int liveId = live.getId();
					loadLiveDetail(liveId);
				}
			});
			mRlvDorteNo.setAdapter(adapter);
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated once and reused, so the adapter set on this view tree survives later createView
		// calls.
		if (null == rootView) {
			rootView = LayoutInflater.from(context).inflate(R.layout.frag_meeting_live_activity, container, false);
		}
		return rootView;
	}

	@Override
	protected void loadData() {
		Logutils.i("MeetingLivePreviewFrag", "==initData==");
		// Uses the bound views directly, so initView must already have bound them; the list and
		// listeners are set up before the first request goes out.
		initRecyclerView();
		initPlaceholder();
		initRefresh();
		requestRefresh();
	}

	@Override
	public void initView() {
		unbinder = ButterKnife.bind(this, rootView);
		EventBus.getDefault().register(this);
		Logutils.i("MeetingLivePreviewFrag", "==initView==");
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// pageType stays 0 when there are no arguments or the key is absent.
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
	public void onEvent(MeetingActivityRefreshBean bean) {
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
