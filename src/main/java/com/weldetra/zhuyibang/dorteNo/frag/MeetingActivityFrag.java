/*
 * Shows a paged list of meeting activities in a RecyclerView with pull-to-refresh and load-more.
 * Loading starts with a permission request: if location is granted, a single Tencent location fix
 * is taken and onLocationChanged stores the coordinates and refreshes, otherwise the list loads
 * straight away with the default 0.0 coordinates. requestMeetings sends the page and coordinates
 * to DorteNoRepository, and its callbacks update the adapter, the empty layout and the refresh
 * indicators. pageNum and loading are shared by refresh, load-more and the callbacks. A
 * MeetingActivityRefreshBean event sets resumeRefresh, which makes the next onResume reload page
 * 1.
 */
package com.weldetra.zhuyibang.dorteNo.frag;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.act.DorteNoSignTencentSdkAct;
import com.weldetra.zhuyibang.dorteNo.adapter.DorteNoRlvAdapter;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivityRefreshBean;
import com.weldetra.zhuyibang.dorteNo.bean.DorteNoBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.frag.BaseWorkFrag;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import dorteno.repository.DorteNoRepository;
import app.permission.request.PermissionRequest2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议直播-互动活动
 */
public class MeetingActivityFrag extends BaseWorkFrag implements TencentLocationListener {
    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    //统一申请权限
    private PermissionRequest2 permissionHelper;
    /**
     * Inflated only once per fragment instance and handed back on every later createView call.
     */
    private View rootView;
    @BindView(R.id.rlv_meeting_centre)
    RecyclerView mRlvDorteNo;
    private LinearLayoutManager layoutManager;
    private DorteNoRlvAdapter adapter;
    @BindView(R.id.sfl_meeting_centre)
    SmartRefreshLayout mSflDorteNo;
    /**
     * The same instance is given to the adapter and to loadMeetingPage, so it must not be replaced
     * by a new list.
     */
    private List<DorteNoBean> meetings = new ArrayList<>();
    /**
     * One-based page. refreshList resets it to 1, load-more raises it, and the no-data and error
     * callbacks lower it again.
     */
    private int pageNum = 1;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays 0.0 until a location fix succeeds; sent as nowLat and nowLng.
     */
    private double latitude;
    private double longitude;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    /**
     * Set by refreshList and cleared by stopLoading and onDestroyView.
     */
    private boolean loading = false;
    @BindView(R.id.empt_layout_meet)
    EmptyLayout mEmptyLayout;
    private boolean resumeRefresh = false;//页面是否onResume的时候刷新列表


    @Override
    public View createView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup, Bundle pBundle) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_meeting_live_activity, pViewGroup, false);
        }
        return rootView;
    }

    @Override
    protected void loadData() {
        Logutils.i("MeetingActivityFrag", "==initData==");
        // The views are set up first because requestPermissions ends in the first list request.
        // This step uses the bound views, so initView must already have run ButterKnife.bind.
        initRecyclerView();
        initPlaceholder();
        initRefreshLayout();
        requestPermissions();//加载数据
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        // Keep this paired with the unregister in onDestroyView, because EventBus throws when a
        // subscriber that is already registered registers again.
        EventBus.getDefault().register(this);
        Logutils.i("MeetingActivityFrag", "==initView==");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than dispose() cancels pending permission and network callbacks but keeps
        // the container usable if this instance gets a new view.
        if (disposables != null) {
            disposables.clear();
        }
        loading = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (locationManager != null) {
            // Stops a pending single-location callback from calling refreshList after the views
            // are unbound.
            locationManager.removeUpdates(this);
        }
        EventBus.getDefault().unregister(this);
    }

    private void requestPermissions() {
        permissionHelper = new PermissionRequest2(this);
        Disposable disposable = permissionHelper.request(
                Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // When the combined result is false, both location permissions are checked one
                    // by one, so location still starts if only the storage or extra-commands
                    // permission was refused.
                    if (granted || (permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                            && permissionHelper.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        startLocation();
                    } else {
                        // The list loads anyway, with the default coordinates.
                        refreshList();          //拒绝后也返回列表数据
                    }
                });
        disposables.add(disposable);
    }

    private void initPlaceholder() {
    }

    //开始定位
    private void startLocation() {
        showLoading(false, "");
        TencentLocationManager.setUserAgreePrivacy(true);
        locationManager = TencentLocationManager.getInstance(EasApplication.appContext);
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        locationRequest.setAllowGPS(true);
        locationRequest.setLocMode(10);
        locationRequest.setIndoorLocationMode(true);
        // Asks for one fix, delivered on the main looper so that onLocationChanged can touch views
        // directly.
        locationManager.requestSingleFreshLocation(locationRequest, MeetingActivityFrag.this, Looper.getMainLooper());
    }

    private void initRefreshLayout() {
        mSflDorteNo.setEnableLoadMore(true);
        mSflDorteNo.setOnRefreshListener(refreshLayout -> refreshList());
        mSflDorteNo.setOnLoadMoreListener(refreshLayout -> {
            // Load-more bypasses refreshList and so does not check or set the loading flag.
            pageNum++;
            requestMeetings();
        });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRlvDorteNo.setLayoutManager(layoutManager);
        // The adapter is built only once and keeps pointing at meetings, so a recreated
        // RecyclerView receives the same adapter.
        if (adapter == null) {
            adapter = new DorteNoRlvAdapter<>(meetings, getActivity(), 1);
            adapter.setItemClickListener(position -> {
                // The click position indexes meetings directly. The id is passed to the sign-in
                // activity as a string.
                DorteNoBean dorteNoBean = meetings.get(position);
                if (dorteNoBean != null) {
                    int id = dorteNoBean.getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data_meet_activity_id", id + "");
                    DorteNoSignTencentSdkAct.start(getActivity(), bundle);
                }
            });
            mRlvDorteNo.setAdapter(adapter);
        }
    }

    public static MeetingActivityFrag newInstance(Bundle bundle) {
        MeetingActivityFrag meetingRoomFrag = new MeetingActivityFrag();
        if (bundle != null) {
            meetingRoomFrag.setArguments(bundle);
        }
        return meetingRoomFrag;
    }

    private void refreshList() {
        // If a load is already flagged, this only ends the indicators and clears the flag without
        // making a request. The next refresh then proceeds.
        if (loading) {
            stopLoading();
            return;
        }
        pageNum = 1;
        loading = true;
        requestMeetings();
    }

    private void requestMeetings() {
        // For example, load-more before any fix sends pageSize=10, pageNum=2, nowLng=0.0 and
        // nowLat=0.0.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNum", pageNum + "");
        map.put("nowLng", longitude + "");
        map.put("nowLat", latitude + "");
        Disposable disposable = DorteNoRepository.loadMeetingPage(map, meetings, pageNum, new INetResultLister() {
            @Override
            public void netSuccess(Result pResult) {
              refreshAdapter();
                hideEmptyState();
            }

            @Override
            public void netNextNoDate() {
                if (mSflDorteNo != null) {
                    // Turns off further load-more once the last page has arrived.
                    mSflDorteNo.finishLoadMoreWithNoMoreData();
                }
                refreshAdapter();
                hideEmptyState();
            }

            @Override
            public void netNoDate() {
                // Steps the page back so the next load-more asks for it again. For example, a
                // refresh (page 1) with no data leaves 0, and load-more then asks for page 1.
                pageNum--;
                refreshAdapter();
                showEmptyState();
            }

            @Override
            public void netError(Throwable pE, String pS, int pS1) {
                // Ends both animations but does not notify the adapter. The page is rolled back as
                // in netNoDate.
                finishLoading();
                pageNum--;
            }
        });
        disposables.add(disposable);
    }

    private void finishLoading() {
        stopLoading();
        // finishRefresh only ends the load-more animation. The pull-refresh animation is ended
        // inside stopLoading.
        finishRefresh();
    }

    private void finishRefresh() {
        if (mSflDorteNo != null) {
            mSflDorteNo.finishLoadMore();
        }
    }

    private void stopLoading() {
        loading = false;
        cancelLoading();
        if (mSflDorteNo != null) {
            mSflDorteNo.finishRefresh();
        }
    }

    private void refreshAdapter() {
        finishLoading();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 隐藏空页面
     */
    private void hideEmptyState() {
        mEmptyLayout.hide();
    }

    /**
     * 显示空页面
     */
    private void showEmptyState() {
        mEmptyLayout.showEmpty(R.mipmap.icon_developing_occupation, getString(R.string.string_no_meeting));
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        // A failed fix keeps the earlier coordinates, 0.0 on the first attempt, but still
        // refreshes, so the list loads either way.
        if (tencentLocation != null && error == TencentLocation.ERROR_OK) {
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
        }
        refreshList();
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause, so only an event that arrives while the fragment is paused triggers a
        // reload on the next resume.
        resumeRefresh = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (resumeRefresh) {
            refreshList();
        }
    }


    /**
     * EventBus  回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingActivityRefreshBean meetingActivityRefreshBean) {
        if (meetingActivityRefreshBean != null) {
            // The flag takes the event's value, so an event carrying false cancels a pending
            // reload.
            resumeRefresh = meetingActivityRefreshBean.isResumRefresh();
        }
    }
}
