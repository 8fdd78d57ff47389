/*
 * Shows a paged list of meetings near the device, with pull-to-refresh, load-more and an empty
 * view. onCreate binds views, registers with EventBus, sets up the title bar, list and refresh
 * layout, then asks for permissions. With location permission it takes one location fix before the
 * first refresh; otherwise it refreshes straight away with zero coordinates. Each request sends
 * page size 10, pageNum and the coordinates to DorteNoRepository.loadMeetingPage, along with the
 * meetings list the adapter also displays. The callbacks close the refresh indicators, notify the
 * adapter and toggle the empty view, and a refresh event received while another screen is in front
 * triggers a reload on the next resume.
 */
package com.weldetra.zhuyibang.dorteNo.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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
import com.weldetra.zhuyibang.dorteNo.adapter.DorteNoRlvAdapter;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivityRefreshBean;
import com.weldetra.zhuyibang.dorteNo.bean.DorteNoBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import dorteno.repository.DorteNoRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TencentLocationListener so the single location request reports back to this activity.
 */
public class DorteNoAct extends BaseAppAct implements TencentLocationListener {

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
	private DorteNoRlvAdapter adapter;
	/**
	 * The one list object shared by the adapter, the item click handler and the repository call;
	 * it is never reassigned, so all three see the same contents.
	 */
	private List<DorteNoBean> meetings = new ArrayList<>();
	private LinearLayoutManager layoutManager;
	/**
	 * One-based page to request. Refresh resets it to 1, load-more raises it before the request,
	 * and netError or netNoDate lower it again, so after a failed load of page 3 it is back at 2
	 * and the next load-more asks for page 3 once more.
	 */
	private int pageNum = 1;
	/**
	 * True from refreshData until finishLoading; while set, further pull-to-refresh gestures only
	 * close the indicator.
	 */
	private boolean refreshing = false;
	/**
	 * Set from onEvent, cleared in onPause and checked in onResume.
	 */
	private boolean needRefresh = false;

	public static void start(Context context, Bundle bundle) {
		Intent starter = new Intent(context, DorteNoAct.class);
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
		// Clearing the flag here is what lets the next refreshData start a request; the dialog
		// dismissed is the one startLocation shows.
		refreshing = false;
		dismissLoadingDialog();
		if (mSflDorteNo != null)
			mSflDorteNo.finishRefresh();
	}


	private void refreshData() {
		// A page-1 request is already running and will update the list, so a second pull only
		// closes its own indicator.
		if(refreshing) {
			if (mSflDorteNo != null)
				mSflDorteNo.finishRefresh();
			return;
		}
		pageNum = 1;
		refreshing = true;
		requestMeetings();
	}

	/**
	 * 获取会议列表
	 */
	private void requestMeetings() {
		Map<String, String> map = new HashMap<>();
		map.put("pageSize", "10");
		map.put("pageNum", "" + pageNum);
		// Doubles default to 0.0, so without a location fix the server receives "0.0" for both
		// values.
		map.put("nowLng", longitude + "");
		map.put("nowLat", latitude + "");
		DorteNoRepository.loadMeetingPage(map, meetings, pageNum, new INetResultLister() {
			@Override
			public void netError(Throwable throwable, String desc, int errorCode) {
				finishAllRefresh();
				// Steps the page back so the same page is requested again on the next load-more.
				--pageNum;
			}

			@Override
			public void netNextNoDate() {
				// Marks the list as complete so load-more stops offering further pages, then still
				// shows what arrived.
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
				// Nothing came back for this page: step back and show the empty view.
				--pageNum;
				updateList();
				showEmpty();
			}
		});
	}

	private void hideEmpty() {
		mEmptyLayout.hide();
	}



	private com.tbruyelle.rxpermissions2.RxPermissions permissionHelper;
	private void requestPermissions() {
		permissionHelper = new com.tbruyelle.rxpermissions2.RxPermissions(this);
		// The combined result is true only when all four are granted; the check below still starts
		// location when both location permissions were granted, for example when only storage was
		// refused.
		permissionHelper
				.request(Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(granted -> {
					if (granted || (permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
							&& permissionHelper.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION))) {
						startLocation();
					} else {
						// Loads the list with zero coordinates.
						refreshData();
					}
				});
	}

	private TencentLocationManager locationManager;// 腾讯地图定位
	private TencentLocationRequest locationRequest;
	private double latitude;
	private double longitude;

	/**
	 * The loading dialog shown here stays until finishLoading runs from a list callback; the
	 * request asks for one GCJ-02 fix delivered on the main looper to onLocationChanged.
	 */
	private void startLocation() {
		showLoadingDialog(false, "");
		locationManager = TencentLocationManager.getInstance(EasApplication.appContext);
		locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);//国测局
		locationRequest = TencentLocationRequest.create();
		locationRequest.setRequestLevel(3);//定位+周边poi信息
		locationRequest.setAllowGPS(true);//允许使用GPS定位。
		locationRequest.setIndoorLocationMode(false);//不启用室内定位模式
		locationManager.requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper());
	}

	@Override
	public void onLocationChanged(TencentLocation tencentLocation, int error, String pS) {
		// On failure the previous coordinates stay (0.0 on the first call); refreshData runs
		// either way, so the list loads without a fix.
		if (tencentLocation != null && error == TencentLocation.ERROR_OK) {//定位成功
			latitude = tencentLocation.getLatitude();//获取纬度
			longitude = tencentLocation.getLongitude();//获取经度
		}
		refreshData();
		Logutils.i("DorteNoAct", "==onLocationChanged===pS" + pS);
	}


	@Override
	public void onStatusUpdate(String s, int i, String s1) {
		Logutils.i("DorteNoAct", "==onStatusUpdate===pS" + s);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_meeting_centre);
		ButterKnife.bind(this);
		// Registration lets onEvent receive refresh markers; onDestroy unregisters.
		EventBus.getDefault().register(this);

		showDefaultPopup();

		setupTitleBar();
		setupRecyclerView();
		setupRefreshLayout();

		// The first load starts from the permission result, not from here.
		requestPermissions();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(DorteNoAct.this);
		if (locationManager != null) {
			// Detaches this activity from the location manager.
			locationManager.removeUpdates(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MeetingActivityRefreshBean bean) {
		if(bean != null) {
			// Only records the request; the reload happens in onResume.
			this.needRefresh = bean.isResumRefresh();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Because the flag is cleared on pause, only an event arriving while another screen is in
		// front causes a reload on return.
		needRefresh = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(needRefresh) {
			refreshData();
		}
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
		// Lets load-more trigger even when the items do not fill the screen.
		mSflDorteNo.setEnableLoadMoreWhenContentNotFull(true);
		mSflDorteNo
				.setOnRefreshListener(refreshLayout -> refreshData());
		mSflDorteNo
				.setOnLoadMoreListener(refreshLayout -> {
					// Raised before the request; the failure callbacks roll it back.
					pageNum++;
					requestMeetings();
				});
	}

	/**
	 * rv设置
	 */
	private void setupRecyclerView() {
		layoutManager = new LinearLayoutManager(this);
		mRlvDorteNo.setLayoutManager(layoutManager);
		if (adapter == null) {
			adapter = new DorteNoRlvAdapter(meetings, this, 1);
			adapter.setItemClickListener(new DorteNoRlvAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					// position indexes the shared meetings list; the id goes on as a string under
					// intent_data_meet_activity_id.
					DorteNoBean bean = meetings.get(position);
					if(bean == null) return;
					int activityId = bean.getId();
					Bundle bundle = new Bundle();
					bundle.putString("intent_data_meet_activity_id", activityId+"");
					DorteNoSignTencentSdkAct.start(DorteNoAct.this, bundle);
				}
			});
			mRlvDorteNo.setAdapter(adapter);
		}
	}

	/**
	 * 标题
	 */
	private void setupTitleBar() {
		mTvTitleBar.setText(R.string.string_meeting_centre);

		mTvBtnTitleBarRight.setText(R.string.string_history_record);
		mTvBtnTitleBarRight.setTextSize(14);
		mTvBtnTitleBarRight.setTextColor(getResources().getColor(R.color.color_black));
		mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
	}

	/**
	 * 刷新页面
	 */
	private void updateList() {
		// Ends both the refresh and load-more indicators, then redraws the whole list from the
		// shared meetings.
		finishAllRefresh();
		if(adapter != null)adapter.notifyDataSetChanged();
	}

	/**
	 * 无数据页面
	 */
	private void showEmpty() {
		mEmptyLayout.showEmpty(R.mipmap.icon_developing_occupation, getString(R.string.string_no_meeting));
	}
	private void finishAllRefresh() {
		finishLoading();
		stopRefreshing();
	}

	@OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
	public void onViewClicked(View view) {
		// The left button closes the screen; the right one opens the history list with an empty
		// bundle.
		switch (view.getId()) {
			case R.id.iv_btn_title_bar_left:
				finish();
				break;
			case R.id.tv_btn_title_bar_right:
				DorteNoSignRecordAct.start(DorteNoAct.this, new Bundle());
				break;
		}
	}
}
