/*
 * Lets the user pick an attendance location on a map: it takes one location fix, lists points of
 * interest around wherever the map camera comes to rest, offers keyword suggestions, and draws a
 * 500 m check-in circle around the fix. onCreate binds views, prepares the list and search box,
 * and asks for permissions. The map is fetched and wired in setupMap once location access is
 * granted, and the map then calls activate to start a single high-accuracy fix. onLocationChanged
 * stores the fix, city and search centre. Each settled camera position then resets pageIndex and
 * starts a nearby search whose replies arrive in onPoiSearched, which fills the lists shared with
 * the adapter.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.content.BroadcastReceiver;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.adapter.AttendanceSearchTipAdapter;
import com.weldetra.zhuyibang.attendancecard.adapter.AttendanceSelectStationLocationRlvAdapter;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.MapUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AttendanceCardSetAct extends BaseAppAct implements LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {
    private static final String TAG = "AttendanceCardSetAct";
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null,
     * so a fix that arrives after deactivate is dropped.
     */
    private OnLocationChangedListener mListener;
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates of the last successful fix; addPoiItems measures every POI distance from this
     * point, not from the search centre.
     */
    private double latitude;
    private double longitude;
    /**
     * Centre of the check-in circle; drawFenceCircle does nothing until a fix has set it.
     */
    private LatLng currentLatLng;
    /**
     * Stays null until the first successful fix, and onCameraChangeFinish only searches when it is
     * non-null, so camera moves before the fix start no POI search.
     */
    private LatLng targetLatLng;
    /**
     * One-based page of the nearby search: reset to 1 when the camera settles, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with each query and compared against the size of each returned page.
     */
    private int pageSize = 10;
    private PoiSearch poiSearch;
    /**
     * Centre of the 5000 m POI search; set by the fix and then by every settled camera position.
     */
    private LatLonPoint searchCenter;
    /**
     * Latest query sent; onPoiSearched applies a reply only when its query equals this one, so
     * replies to superseded searches are ignored.
     */
    private PoiSearch.Query poiQuery;
    /**
     * Rows shown by locationAdapter; onPoiSearched and addPoiItems change this list in place and
     * then notify the adapter.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * After a successful first page it is reset to hold only the first POI; moveToFirstPoi reads
     * its element at index 0.
     */
    private List<PoiItem> selectedPoiItems = new ArrayList<>();
    /**
     * Backs tipAdapter; each tips reply clears it and refills it only on success.
     */
    private List<Tip> tipList = new ArrayList<>();
    private AttendanceSelectStationLocationRlvAdapter locationAdapter;
    private AttendanceSearchTipAdapter tipAdapter;
    /**
     * City of the last fix, used as the region of keyword suggestion queries; null before any fix.
     */
    private String city;
    /**
     * 用来标记屏幕中心点
     */
    private Marker centerMarker;
    /**
     * Only one circle is kept: drawFenceCircle removes the previous circle before adding a new
     * one.
     */
    private Circle fenceCircle;
    private Polyline polyline;
    private GeofenceReceiver geofenceReceiver;
    /**
     * Created in initViews, which onCreate runs before requestPermissions uses it.
     */
    private RxPermissions permissionHelper;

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
    @BindView(R.id.tv_attendance_station_location)
    TextView mTvAttendanceStationLocation;
    @BindView(R.id.rlv_attendance_select_location)
    RecyclerView mRlvlAttendanceSelectLocation;
    @BindView(R.id.sfl_attendance_select_location)
    SmartRefreshLayout mSflAttendanceSelectLocation;
    @BindView(R.id.mapv_attendance_location_set)
    MapView mMapvAttendanceLocationSet;
    @BindView(R.id.et_attendance_location_search)
    AutoCompleteTextView mEtAttendanceLocationSearch;
    @BindView(R.id.ll_key_search_view)
    LinearLayout mLlKeySearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before any setup touches them, MapView.onCreate
        // must be forwarded before the map is used, and initViews must create permissionHelper
        // before requestPermissions.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attendance_location_set);
        ButterKnife.bind(this);
        mMapvAttendanceLocationSet.onCreate(savedInstanceState);
        initViews();
        initRecyclerView();
        initSearchView();
        requestPermissions();
        registerGeofenceReceiver();
    }

    /**
     * Zero-width, fully transparent stroke and fill hide the accuracy circle so only the custom
     * icon marks the device; the camera is positioned explicitly in onLocationChanged.
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_gps_point));// 设置小蓝点的图标
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
    }

    /**
     * Delayed by 50 ms so the scroll is posted after the adapter refresh that onPoiSearched makes
     * just before calling this.
     */
    private void scrollListToTop() {
        mRlvlAttendanceSelectLocation.postDelayed(() -> {
            mRlvlAttendanceSelectLocation.scrollToPosition(0);
        }, 50);
    }

    /**
     * Both the add-fence button and the search button end here; it only redraws the circle around
     * the current fix.
     */
    private void addFence() {
        drawFenceCircle();
    }

    private void removeFence() {
    }

    private void clearLine() {
    }

    /**
     * Draws a 500 m circle centred on the device fix, not on the camera centre; skipped when the
     * map is not ready or no fix exists yet.
     */
    private void drawFenceCircle() {
        if (aMap == null || currentLatLng == null) {
            return;
        }
        if (fenceCircle != null) {
            fenceCircle.remove();
        }
        fenceCircle = aMap.addCircle(new CircleOptions().center(currentLatLng).radius(500)
                .fillColor(ContextCompat.getColor(this, R.color.color_blue_search_bg))
                .strokeColor(ContextCompat.getColor(this, R.color.color_login_out_red))
                .strokeWidth(5));
    }

    /**
     * Runs when the map finishes loading: the camera target is turned into screen pixels and the
     * marker is pinned by pixels, so it stays at that spot on screen as the map pans and keeps
     * pointing at the camera centre.
     */
    private void addCenterMarker() {
        LatLng cameraLatlng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(cameraLatlng);
        //构造MarkerOption，用于在地图上添加Marker
        MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_large_purple_pin));
        //在地图上添加marker
        centerMarker = aMap.addMarker(markerOptions);
        // The 0.5/0.5 anchor set above centres the icon on this pixel.
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }

    private void finishRefresh() {
        // Null-checked so a reply that arrives after the layout is gone does not fail.
        if (mSflAttendanceSelectLocation != null) {
            mSflAttendanceSelectLocation.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (mSflAttendanceSelectLocation != null) {
            mSflAttendanceSelectLocation.finishLoadMore();
        }
    }

    /**
     * Builds a fresh query for every request with the current pageIndex, so poiQuery always names
     * the latest request. For example, a settled camera gives page 1 and one load-more gives page
     * 2 around the same centre.
     */
    private void searchNearbyPois() {
        /**
         * 第一个参数表示查询关键字 为空代表搜索所有类型
         * 第二个表示POI搜索类型，多个类型使用|分割
         * 第三个表示POI搜索区域编码
         * */
        poiQuery = new PoiSearch.Query("", "", "");
        poiQuery.setPageSize(pageSize);
        poiQuery.setPageNum(pageIndex);
        Logutils.d(TAG, "===getNearLocationAddress====mPageIndex==" + pageIndex);
        // Without a centre nothing is sent; the bound is a 5000 m circle around searchCenter, and
        // the true flag asks for results sorted by distance.
        if (searchCenter != null) {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(searchCenter, 5000, true));
            // 设置搜索区域为以searchCenter为圆心，其周围5000米范围
            poiSearch.searchPOIAsyn();
            // 异步搜索
        }
    }


    @Override
    protected void onDestroy() {
        // Forwards destruction to the MapView and removes the receiver registered in onCreate.
        super.onDestroy();
        mMapvAttendanceLocationSet.onDestroy();
        unregisterReceiver();
    }

    /**
     * 注册广播
     */
    private void registerGeofenceReceiver() {
        // The filter also matches connectivity changes, but GeofenceReceiver acts only on the
        // custom geofence action.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.weldetra.zhuyibang.broadcast.geofence");
        geofenceReceiver = new GeofenceReceiver();
        registerReceiver(geofenceReceiver, filter);
    }

    /**
     * 注销广播
     */
    private void unregisterReceiver() {
        if (geofenceReceiver != null) {
            unregisterReceiver(geofenceReceiver);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // MapView requires the host to forward pause, resume and save-state calls, as done in
        // these three methods.
        mMapvAttendanceLocationSet.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapvAttendanceLocationSet.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapvAttendanceLocationSet.onSaveInstanceState(outState);
    }


    /**
     * The search button removes any polyline and redraws the check-in circle at the current fix.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_attendance_add_fence, R.id.tv_btn_attendance_remove_fence,
            R.id.tv_btn_attendance_location_search, R.id.tv_btn_attendance_clear_line, 2131231515})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_attendance_add_fence:
                addFence();
                break;
            case R.id.tv_btn_attendance_remove_fence:
                removeFence();
                break;
            case R.id.tv_btn_attendance_location_search:
                if (polyline != null) {
                    polyline.remove();
                }
                addFence();
                break;
            case R.id.tv_btn_attendance_clear_line:
                clearLine();
            default:
                break;
        }
    }

    /**
     * The map calls this once setupMap enables the location layer. The client is built only when
     * none exists, and with one-time location set it delivers a single fix to onLocationChanged.
     * After deactivate clears the client, the next activate builds a new one.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * The marker's position is converted to screen pixels, moved 125 dp up and converted back to a
     * map point as the animation target. The interpolator rises along 0.5 - 2(0.5 - t)² to 0.5 at
     * the midpoint (t = 0.25 gives 0.375), then falls along 0.5 - √((t - 0.5)(1.5 - t)) back to 0
     * at t = 1. The marker therefore hops about half of the 125 dp and lands where it started,
     * over 600 ms.
     */
    public void startJumpAnimation() {
        if (centerMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = centerMarker.getPosition();
            Logutils.i(TAG, "====startJumpAnimation===" + latLng);
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= ScreenUtils.dip2px(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            TranslateAnimation translateAnimation = new TranslateAnimation(target);
            translateAnimation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            translateAnimation.setDuration(600);
            //设置动画
            centerMarker.setAnimation(translateAnimation);
            //开始动画
            centerMarker.startAnimation();
        } else {
            Logutils.e(TAG, "screenMarker is null");
        }
    }

    /**
     * Stops and destroys the client and drops the listener, so later fixes are ignored and the
     * next activate starts from scratch.
     */
    @Override
    public void deactivate() {
        Logutils.i(TAG, "====deactivate==");
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only successful fixes are used; failed fixes leave all stored position state unchanged.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // 定位回调监听
                String strAddress = aMapLocation.getAddress();
                String lPoiName = aMapLocation.getPoiName();
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                float lAccuracy = aMapLocation.getAccuracy();

                currentLatLng = new LatLng(latitude, longitude);
                // Setting targetLatLng here is what lets later camera settles trigger nearby
                // searches.
                targetLatLng = currentLatLng;
                city = aMapLocation.getCity();
                searchCenter = new LatLonPoint(latitude, longitude);
                // Zoom level 15 is used for this and every other camera jump in this class.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15));
                mTvAttendanceStationLocation.setText(strAddress);
                // Passing the fix to the map's listener is what draws the location dot.
                mListener.onLocationChanged(aMapLocation);
                Logutils.i(TAG, "==onLocationChanged=lAddress====" + strAddress + "==lPoiName===" + lPoiName
                        + "==lCity==" + city + "==lAccuracy==" + lAccuracy);
            }
        }
    }

    /**
     * Order matters: the dot style is set before the layer is enabled, and this activity must be
     * the location source before setMyLocationEnabled(true), which is what makes the map call
     * activate.
     */
    private void setupMap() {
        setupLocationStyle();
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addCenterMarker();
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                if (fenceCircle != null) {
                    if (fenceCircle.contains(latLng)) {
                        CustomToast.create(AttendanceCardSetAct.this, "进入打卡范围内", Toast.LENGTH_SHORT, 0, 0).show();
                    } else {
                        CustomToast.create(AttendanceCardSetAct.this, "离开打卡范围", Toast.LENGTH_SHORT, 0, 0).show();
                    }
                }
                if (cameraPosition != null && targetLatLng != null) {
                    targetLatLng = latLng;
                    searchCenter = new LatLonPoint(latLng.latitude, latLng.longitude);
                    pageIndex = 1;
                    searchNearbyPois();
                }
                Logutils.i(TAG, "====onCameraChangeFinish===" + latLng);
                startJumpAnimation();
            }
        });
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                Logutils.i(TAG, "====setOnMyLocationChangeListener===" + location);
            }
        });
    }

    /**
     * permissionHelper is created here because requestPermissions, which runs next in onCreate,
     * needs it.
     */
    private void initViews() {
        mTvTitleBar.setText(R.string.string_attendance);
        permissionHelper = new RxPermissions(this);
    }

    /**
     * Every text change sends a suggestion request; choosing a suggestion hands its position in
     * tipList to selectTip.
     */
    private void initSearchView() {
        mEtAttendanceLocationSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logutils.d(TAG, "===onTextChanged====s===" + s);
                searchInputTips();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String lSearchWords = mEtAttendanceLocationSearch.getText().toString().trim();
                Logutils.d(TAG, "===afterTextChanged====lSearchWords===" + lSearchWords);
            }
        });
        tipAdapter = new AttendanceSearchTipAdapter(tipList, this);
        mEtAttendanceLocationSearch.setAdapter(tipAdapter);
        mEtAttendanceLocationSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectTip(position);
            }
        });
    }

    /**
     * The position indexes tipList, which backs the dropdown adapter. setText fires the
     * TextWatcher, so a new suggestion request for the chosen name follows. The camera only moves
     * when the tip carries a point.
     */
    private void selectTip(int position) {
        Tip tip = tipList.get(position);
        if (tip != null) {
            String lAddress = tip.getName();
            if (!TextUtils.isEmpty(lAddress)) {
                mEtAttendanceLocationSearch.setText(lAddress);
                mEtAttendanceLocationSearch.setSelection(lAddress.length());
            }
            LatLonPoint latLonPoint = tip.getPoint();
            if (latLonPoint != null) {
                double latitude = latLonPoint.getLatitude();
                double longitude = latLonPoint.getLongitude();
                LatLng targetLatLng = new LatLng(latitude, longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 15));
            }
        }
    }

    /**
     * The city of the fix is passed as the region, but setCityLimit(false) keeps results from
     * being restricted to it.
     */
    private void searchInputTips() {
        String lKeyWork = mEtAttendanceLocationSearch.getText().toString().trim();
        Logutils.d(TAG, "===mSearchPoisList====lKeyWork===" + lKeyWork);
        //第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区域名称
        InputtipsQuery inputquery = new InputtipsQuery(lKeyWork, city);
        inputquery.setCityLimit(false);
        //不限制在当前城市
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tips, int rCode) {
                // Clearing first means a failed or empty reply leaves the dropdown empty rather
                // than showing older suggestions.
                tipList.clear();
                if (rCode == AMapException.CODE_AMAP_SUCCESS && tips != null) {// 正确返回
                    tipList.addAll(tips);
                }
                Logutils.d(TAG, "===mSearchPoisList====" + tipList.size());
                if (tipAdapter != null) {
                    tipAdapter.notifyDataSetChanged();
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * Pull-to-refresh is off and load-more is on: each load-more raises pageIndex and fetches the
     * next page around the same centre. A row click ignores its position and moves to the first
     * selected POI.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRlvlAttendanceSelectLocation.setLayoutManager(layoutManager);
        locationAdapter = new AttendanceSelectStationLocationRlvAdapter(poiItems, this, 1, selectedPoiItems);
        mRlvlAttendanceSelectLocation.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(position -> moveToFirstPoi());
        mSflAttendanceSelectLocation.setEnableLoadMore(true);
        mSflAttendanceSelectLocation.setEnableRefresh(false);

        mSflAttendanceSelectLocation.setOnLoadMoreListener(refreshLayout -> {
            pageIndex = pageIndex + 1;
            searchNearbyPois();
        });
    }

    /**
     * Guarded by aMap so setupMap runs at most once.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapvAttendanceLocationSet.getMap();
            setupMap();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * RxPermissions emits true only when every listed permission is granted; the fallback also
     * accepts coarse plus fine location, so the map still starts when only storage or phone-state
     * access is denied.
     */
    private void requestPermissions() {
        permissionHelper.request(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(isAllgranted -> {
                    // The map is set up only when location permission is granted. Otherwise aMap
                    // stays null and nothing map-related runs.
                    if (isAllgranted || (permissionHelper.isGranted("android.permission.ACCESS_COARSE_LOCATION")
                            && permissionHelper.isGranted("android.permission.ACCESS_FINE_LOCATION"))) {
                        initMap();
                    }
                });
    }

    /**
     * Does nothing when no POI is selected or it has no coordinates; otherwise it centres the
     * camera on it at zoom 15.
     */
    private void moveToFirstPoi() {
        if (selectedPoiItems.size() > 0) {
            PoiItem lPoiItem = selectedPoiItems.get(0);
            if (lPoiItem != null) {
                LatLonPoint latLonPoint = lPoiItem.getLatLonPoint();
                if (latLonPoint != null) {
                    double latitude = latLonPoint.getLatitude();
                    double longitude = latLonPoint.getLongitude();
                    LatLng targetLatLng = new LatLng(latitude, longitude);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 15));
                }
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult pPoiResult, int pPoiSearchCode) {
        // On page 1 the list is emptied and the no-more-data flag reset before the reply is
        // checked, so a failed first page leaves the list empty.
        finishRefresh();
        if (pageIndex == 1) {
            if (mSflAttendanceSelectLocation != null) {
                mSflAttendanceSelectLocation.setNoMoreData(false);
            }
            poiItems.clear();
        }

        Logutils.i(TAG, "==onPoiSearched==pPoiResult==" + pPoiResult);
        if (pPoiSearchCode == AMapException.CODE_AMAP_SUCCESS) {
            if (pPoiResult != null && pPoiResult.getQuery() != null) {
                PoiSearch.Query query = pPoiResult.getQuery();
                // Replies to any query other than the latest are dropped here, so an older page
                // cannot mix into a newer search.
                if (query.equals(poiQuery)) {
                    List<PoiItem> pois = pPoiResult.getPois();
                    finishLoadMore();
                    if (pois != null) {
                        addPoiItems(pois);
                        if (pois.size() < pageSize) {
                            finishLoadMore();
                        }
                    } else {
                        finishLoadMore();
                    }
                    // Only a fresh first page resets the selection to its first POI and scrolls
                    // the list back to the top.
                    if (pageIndex == 1) {
                        if (poiItems.size() > 0) {
                            selectedPoiItems.clear();
                            selectedPoiItems.add(poiItems.get(0));
                        }
                    }
                    if (locationAdapter != null) {
                        locationAdapter.notifyDataSetChanged();
                    }
                    if (pageIndex == 1) {
                        scrollListToTop();
                    }
                }
            } else {
                finishLoadMore();
                // A failed later page lowers pageIndex so the next load-more asks for the same
                // page again: if page 3 fails, pageIndex returns to 2 and the next load-more
                // requests 3 again.
                if (pageIndex > 1) {
                    --pageIndex;
                }
            }
        } else {
            finishLoadMore();
            if (pageIndex > 1) {
                --pageIndex;
            }
        }
    }

    /**
     * Each distance is measured from the last fix and truncated to whole metres by the int cast.
     * Items that are null or lack coordinates are still appended, just without a distance.
     */
    private void addPoiItems(List<PoiItem> mPoiItems) {
        for (PoiItem lPoiItem : mPoiItems) {
            if (lPoiItem != null) {
                LatLonPoint latLonPoint = lPoiItem.getLatLonPoint();
                if (latLonPoint != null) {
                    double latitude = latLonPoint.getLatitude();
                    double longitude = latLonPoint.getLongitude();
                    int lDistanceBetween = (int) MapUtils.distanceBetween(this.latitude, this.longitude, latitude, longitude);
                    lPoiItem.setDistance(lDistanceBetween);
                    Logutils.e(TAG, "====lDistanceBetween==" + lDistanceBetween);
                }
            }
            poiItems.add(lPoiItem);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Acts only on the custom geofence action; event values 1, 2 and 4 show the enter, leave and
     * stay toasts, any other value is only logged.
     */
    private class GeofenceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收到广播
            if (intent != null && "com.weldetra.zhuyibang.broadcast.geofence".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                int status = bundle.getInt("event");
                String customId = bundle.getString("customId");
                final String fenceId = bundle.getString(GeoFence.BUNDLE_KEY_FENCEID);
                final GeoFence fence = bundle.getParcelable(GeoFence.BUNDLE_KEY_FENCE);
                switch (status) {
                    case 1:
                        CustomToast.create(AttendanceCardSetAct.this, "进入围栏", Toast.LENGTH_SHORT, 0, 0).show();
                        break;
                    case 2:
                        CustomToast.create(AttendanceCardSetAct.this, "离开围栏", Toast.LENGTH_SHORT, 0, 0).show();
                        break;
                    case 4:
                        CustomToast.create(AttendanceCardSetAct.this, "停留围栏", Toast.LENGTH_SHORT, 0, 0).show();
                        break;
                    default:
                        break;
                }
                Logutils.i(TAG, "==fengce=status==" + status + "===customId===" + customId + "==fenceId=" + fenceId);
            }
        }
    }

    /**
     * Launches this activity from the given context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AttendanceCardSetAct.class));
    }
}
