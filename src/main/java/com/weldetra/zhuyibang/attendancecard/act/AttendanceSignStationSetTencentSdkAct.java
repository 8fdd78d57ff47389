/*
 * Lets the user pick an attendance station location on a Tencent map and submit it. onCreate reads
 * an optional station bean from the intent, and bindStationInfo picks one of three view modes from
 * it. The map is only obtained after location permission is granted; the activity then serves as
 * the map's location source and moves the camera to a single location fix. Every finished camera
 * move, whether from that fix, a map tap or a picked search suggestion, reverse-geocodes the
 * camera centre into shared fields. confirmSetStation and submitStation send those fields to the
 * repository, and the signMode stored by updateViewState decides which call is used.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.adapter.LocationSuggestAdapter;
import com.weldetra.zhuyibang.attendancecard.bean.AttendnaceSignStationBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.InputUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.utils.StatusBarUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PhoneInfoUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomPopup;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import attendance.repository.AttendanceRepository;
import app.permission.request.PermissionRequest2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功    能:考勤考点设置（腾讯地图SDK）
 */
public class AttendanceSignStationSetTencentSdkAct extends BaseAppAct implements LocationSource, TencentLocationListener {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so no method may touch them before
     * that call.
     */
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.line_attendance_sign)
    View mLineAttendanceSign;
    @BindView(R.id.tv_btn_map_zoom_large)
    ImageView mTvBtnMapZoomLarge;
    @BindView(R.id.iv_btn_map_current_location)
    ImageView mIvBtnMapCurrentLocation;
    @BindView(R.id.iv_btn_map_zoom_small)
    ImageView mIvBtnMapZoomSmall;
    @BindView(R.id.tv_attendance_sign_station_alart)
    TextView mTvAttendanceSignStationAlart;
    @BindView(R.id.tv_attendance_station_location)
    TextView mTvAttendanceStationLocation;
    @BindView(R.id.tv_btn_attendance_update_station)
    TextView mTvBtnAttendanceUpdateStation;
    @BindView(R.id.tv_btn_attendance_set_station)
    TextView mTvBtnAttendanceSetStation;
    @BindView(R.id.ll_attendance_station_location_show)
    LinearLayout mll_attendance_station_location_show;

    @BindView(R.id.tv_attendance_current_location)
    TextView mTvAttendanceCurrentLocation;
    @BindView(R.id.ll_attendance_current_location_show)
    LinearLayout mll_attendance_current_location_show;
    @BindView(R.id.et_attendance_location_search)
    AutoCompleteTextView mEtAttendanceLocationSearch;
    @BindView(R.id.search_bar_layout)
    RelativeLayout mSearchBarLayout;
    @BindView(R.id.mapv_attendance_location_set)
    MapView mMapvAttendanceLocationSet;

    @BindView(R.id.tv_attendance_sign_user_phone)
    TextView mTvAttendanceSignUserPhone;
    @BindView(R.id.tv_attendance_sign_user_email)
    TextView mTvAttendanceSignUserEmail;

    @BindView(R.id.ll_sign_alert_view_show)
    LinearLayout mll_sign_alert_view_show;
    @BindView(R.id.ll_attendance_location_show_view)
    LinearLayout mLlAttendanceLocationShowView;
    @BindView(R.id.ll_key_search_view)
    LinearLayout mLlKeySearchView;
    /**
     * The adapter is built from this list. searchSuggestions clears and refills this same list and
     * then notifies the adapter, and onSuggestionSelected indexes it by the clicked row position.
     */
    private List<SuggestionResultObject.SuggestionData> suggestions = new ArrayList<>();
    //权限请求对象
    private PermissionRequest2 permissionRequester;


    /**
     * Set only by updateViewState: 1 means no station bean, 2 means a bean without an address, and
     * 3 means a bean with an address. submitStation maps 1 to updateStation and 2 to addStation;
     * any other value submits nothing.
     */
    private int signMode = 1;
    /**
     * The address fields below are written by the reverseGeocode callback and by applyPoi, and
     * submitStation reads them as request parameters. Any field not yet written goes out as null.
     */
    private String cityName;
    private String provinceName;
    private String districtName;
    private String stationAddress;
    private AttendnaceSignStationBean signStationBean;
    private int stationId;
    private int personId;
    private int updateCount;
    private String recommendAddress;
    private String poiName;
    /**
     * This is the point that will be saved. It stays 0.0 until a geocode result sets it, and
     * confirmSetStation refuses values that are not positive.
     */
    private double latitude;
    private double longitude;

    /**
     * Taken from the last accepted location fix. currentCity limits suggestion searches and is
     * null until the first fix arrives.
     */
    private double currentLatitude;
    private double currentLongitude;
    private String currentCity;

    private TencentMap tencentMap;
    private CustomPopup alertDialog;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private LatLng locationLatLng;
    /**
     * Stays null until the first location fix, and onCameraChangeFinished only geocodes when it is
     * non-null. Camera moves before the first fix therefore leave the address fields unset.
     */
    private LatLng cameraTarget;  // 相机中心位置(动态更新)

    private Marker centerMarker;
    private TencentLocationManager locationManager;
    private LocationSuggestAdapter suggestionAdapter;
    private TencentLocationRequest locationRequest;

    /**
     * The order matters. The views must be bound before initViews writes to them, and readIntent
     * must run before initViews because bindStationInfo reads signStationBean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attendance_sign_station_set_tencent);
        ButterKnife.bind(this);
        readIntent();
        initViews();
        setupSearch();
        requestLocationPermission();
        StatusBarUtil.StatusBarLightMode(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView gets each lifecycle callback forwarded from the matching activity callback.
        mMapvAttendanceLocationSet.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMapvAttendanceLocationSet.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMapvAttendanceLocationSet.onStop();
    }
    /**
     * The extras are optional. When they are null, the activity opens with no station bean and
     * starts in mode 1.
     */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, AttendanceSignStationSetTencentSdkAct.class);
        if (null != extras) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // If this extra is absent, signStationBean stays null and bindStationInfo chooses mode
            // 1.
            signStationBean = (AttendnaceSignStationBean) intent.getSerializableExtra("intent_data_sign_station_data");
            intent.getIntExtra("intent_data_sign_station_jump_type", 1);
        }

    }
    private void initViews() {
        mTvTitleBar.setText(R.string.string_attendance_station_set);
        permissionRequester = new PermissionRequest2(this);
        bindStationInfo(signStationBean);
    }

    /**
     * Every text change sends a new suggestion request. This includes the setText call in
     * onSuggestionSelected, so picking a row fires one more search for the picked title.
     */
    private void setupSearch() {

        mEtAttendanceLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logutils.d("AttendanceSignStationSetTencentSdkAct","===onTextChanged====s==="+s);
                searchSuggestions();
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logutils.d("AttendanceSignStationSetTencentSdkAct","===afterTextChanged====lSearchWords==="+mEtAttendanceLocationSearch.getText().toString().trim());
            }
        });

        suggestionAdapter = new LocationSuggestAdapter(suggestions, this);
        mEtAttendanceLocationSearch.setAdapter(suggestionAdapter);

        mEtAttendanceLocationSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSuggestionSelected(position);
            }
        });
    }
    /**
     * Moving the camera to the suggestion at zoom 15 ends in onCameraChangeFinished. Once a
     * location fix has set cameraTarget, that reverse-geocodes the chosen point.
     */
    private void onSuggestionSelected(int position) {
        SuggestionResultObject.SuggestionData suggestionData = suggestions.get(position);
        if (suggestionData != null) {
            String address = suggestionData.title;
            if (!TextUtils.isEmpty(address)) {
                mEtAttendanceLocationSearch.setText(address);
                // Places the cursor at the end of the inserted title.
                mEtAttendanceLocationSearch.setSelection(address.length());
            }
            LatLng latLng = suggestionData.latLng;
            if (latLng != null) {
                tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                InputUtils.hideInput(this);
            }
        }
    }
    /**
     * Builds and shows the explanation popup that the update button opens when a station address
     * already exists.
     */
    private void showAlertPopup() {
        // 1、使用LayoutInflater实例化popup的布局文件
        LayoutInflater inflater = (LayoutInflater) AttendanceSignStationSetTencentSdkAct.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_station_set_alert, null);
        bindAlertView(popupView);
        // 2、弹窗宽高
        int popupWidth = ScreenUtils.getDefaultWidth(AttendanceSignStationSetTencentSdkAct.this)-DensityUtil.dip2px(AttendanceSignStationSetTencentSdkAct.this,80f);
        // On tablets the width is also capped at dp_300. If that dimension resolves to 600px, the
        // 840px above becomes 600px.
        if (PhoneInfoUtils.isPad(AttendanceSignStationSetTencentSdkAct.this)) {
            int padMaxWidth = (int) getResources().getDimension(R.dimen.dp_300);
            if (popupWidth > padMaxWidth) {
                popupWidth = padMaxWidth;
            }
        }
        // 创建Popup实例
        CustomPopup.PopupBuilder builder = new CustomPopup.PopupBuilder(AttendanceSignStationSetTencentSdkAct.this);
        builder.setView(popupView);
        builder.size(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setFocusable(false);
        builder.setOutsideTouchable(true);
        alertDialog = builder.create();
        // Centred on the decor view. Because the popup is not focusable but is outside-touchable,
        // a tap outside it can dismiss it.
        alertDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    /**
     * Wires the popup's own views, which are looked up in popupView rather than bound to the
     * activity. The same ids on the activity layout are separate views.
     */
    private void bindAlertView(View popupView) {

        TextView btnConfirm = popupView.findViewById(com.weldetra.zhuyibang.R.id.pub_tv_btn_confirm);

        TextView tvTitle = popupView.findViewById(R.id.pub_tv_title);
        TextView tvPhone = popupView.findViewById(R.id.tv_attendance_sign_user_phone);
        TextView tvEmail = popupView.findViewById(R.id.tv_attendance_sign_user_email);
        TextView tvUpdateAddressAlert = popupView.findViewById(R.id.pup_tv_update_address_alert);

        tvTitle.setText(com.weldetra.zhuyibang.R.string.string_set_illustration);
        // The update-limit notice is hidden only when a station exists and updateCount is 2 or
        // less. With no bean, or with a count of 3 or more, it stays visible.
        if (signStationBean != null && updateCount <= 2) {
            tvUpdateAddressAlert.setVisibility(View.GONE);
        }
        btnConfirm.setOnClickListener(view -> {
            if (null != alertDialog) {
                alertDialog.dismiss();
            }
        });
        tvPhone.setOnClickListener(view -> {
            // Dials the number the popup itself displays, then closes the popup.
            callPhone(tvPhone.getText().toString().trim());
            if (null != alertDialog) {
                alertDialog.dismiss();
            }
        });
        tvEmail.setOnClickListener(view -> {
        });
    }

    /**
     * The map calls this once setMyLocationEnabled(true) has run with this activity as its source.
     * A manager is built only when none exists, so a second call while one exists only swaps the
     * listener.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationManager == null) {
            // The privacy consent flag is set before the manager instance is obtained.
            TencentLocationManager.setUserAgreePrivacy(true);
            locationManager = TencentLocationManager.getInstance(EasApplication.appContext);
            // Requests GCJ-02 coordinates, which is the coordinate system the positions fed to the
            // map are given in.
            locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
            locationRequest = TencentLocationRequest.create();
            // 设置请求级别（定位+地址）
            locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
            locationRequest.setAllowGPS(true);
            // Only one fresh fix is requested, delivered to onLocationChanged on this thread's
            // looper. Later fixes come only after deactivate and a new activate.
            locationRequest.setLocMode(10);
            locationRequest.setIndoorLocationMode(true);
            // 请求单次定位
            locationManager.requestSingleFreshLocation(locationRequest, this, Looper.myLooper());
        }
    }

    @Override
    public void deactivate() {
        // The manager and request are nulled below so that the next activate builds them again and
        // asks for a new fix.
        Logutils.i("AttendanceSignStationSetTencentSdkAct","====deactivate==");
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
            locationRequest = null;
        }
        locationChangedListener = null;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        Logutils.i("AttendanceSignStationSetTencentSdkAct","====onLocationChanged=="+tencentLocation);
        // A fix is ignored once deactivate has cleared the listener, or when the location is null
        // or reports an error.
        if (locationChangedListener != null && tencentLocation != null && error == TencentLocation.ERROR_OK) {
            tencentLocation.getAddress();
            tencentLocation.getName();
            currentLatitude = tencentLocation.getLatitude();
            currentLongitude = tencentLocation.getLongitude();
            float accuracy = tencentLocation.getAccuracy();
            locationLatLng = new LatLng(currentLatitude,currentLongitude);
            // Setting cameraTarget here turns on geocoding in onCameraChangeFinished. The
            // moveCamera that follows then geocodes the device position.
            cameraTarget = locationLatLng;
            currentCity = tencentLocation.getCity();
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationLatLng, 15));
            // The Tencent fix is copied into a platform Location with the same provider,
            // coordinates and accuracy, so the map's own location dot can be drawn from it.
            Location location = new Location(tencentLocation.getProvider());
            location.setLatitude(currentLatitude);
            location.setLongitude(currentLongitude);
            location.setAccuracy(accuracy);
            locationChangedListener.onLocationChanged(location);
        }
    }
    private void requestLocationPermission() {
        permissionRequester.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(allGranted -> {
            // The map is obtained only when location permission is granted. If it is refused,
            // tencentMap stays null and location and geocoding never start.
            if (allGranted || (permissionRequester.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && permissionRequester.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))) {
                ensureMap();
            }
        });
    }
    /**
     * The null check makes setupMap run only once, even if the permission callback fires more than
     * once.
     */
    private void ensureMap() {
        if (tencentMap == null) {
            tencentMap = mMapvAttendanceLocationSet.getMap();
            setupMap();
        }
    }

    @OnClick({R.id.tv_btn_attendance_update_station, R.id.tv_btn_attendance_set_station,
            R.id.iv_btn_title_bar_left,R.id.tv_btn_map_zoom_large,R.id.iv_btn_map_zoom_small,
            R.id.iv_btn_map_current_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                this.finish();
                break;
            case R.id.tv_btn_map_zoom_large:
                break;
            case R.id.iv_btn_map_zoom_small:
                break;
            case R.id.iv_btn_map_current_location:
                // Recentres on the map's own location dot without changing the zoom level, unlike
                // the fixed zoom 15 used elsewhere.
                if(tencentMap!=null && tencentMap.getMyLocation()!=null){
                    LatLng location = new LatLng(tencentMap.getMyLocation().getLatitude(), tencentMap.getMyLocation().getLongitude());
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLng(location));
                }
                break;
            case R.id.tv_btn_attendance_set_station:
                confirmSetStation();
                break;
            // With no saved address, the update button goes straight to the confirm dialog.
            // Otherwise it first shows the explanation popup.
            case R.id.tv_btn_attendance_update_station:
                if (TextUtils.isEmpty(stationAddress)) {
                    confirmSetStation();
                } else {
                    showAlertPopup();
                }
                break;
        }
    }

    private void setupMap() {

        // The style is set before location is enabled, so the first dot already uses the scaled
        // icon.
        setupLocationStyle();
        tencentMap.getUiSettings().setMyLocationButtonEnabled(false);
        // The source is installed before setMyLocationEnabled(true), because enabling is what
        // makes the map call activate on this activity.
        tencentMap.setLocationSource(this);
        tencentMap.setMyLocationEnabled(true);
        // 监听相机变化，实时更新位置
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // 相机停止移动时触发
                LatLng lNewCenter = cameraPosition.target;
                // cameraTarget is null until the first fix, so only moves after that point update
                // it and trigger a geocode.
                if(cameraPosition!=null && cameraTarget!=null){
                    cameraTarget = lNewCenter;
                    // 逆地理编码获取新中心点地址
                    reverseGeocode();
                }
            }
        });
        // The marker is added only after the map has loaded, because addCenterMarker needs a valid
        // camera position and projection to place it on screen.
        tencentMap.addOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // 添加固定中心Marker
                addCenterMarker();
            }
        });
        // 添加地图点击事件
        tencentMap.setOnMapClickListener(new TencentMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Logutils.i("AttendanceSignStationSetTencentSdkAct","====onMapClick==="+latLng);
                if(latLng!=null && tencentMap!=null){
                    // Falls back to zoom 15 when no camera position is available. Otherwise the
                    // tapped point becomes the centre at the current zoom, which leads to a
                    // geocode of that point.
                    float lZoomLevle = 15;
                    CameraPosition cameraPosition = tencentMap.getCameraPosition();
                    if(cameraPosition!=null){
                        lZoomLevle = cameraPosition.zoom;
                    }
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, lZoomLevle));
                }
            }
        });
    }
    /**
     * Pins the marker to a fixed screen pixel rather than a map coordinate, so it stays put while
     * the map pans beneath it. The geocoded point is always the camera centre.
     */
    private void addCenterMarker() {
        LatLng centerLatLng = tencentMap.getCameraPosition().target;
        Point point = tencentMap.getProjection().toScreenLocation(centerLatLng);
        // 添加Marker
        centerMarker = tencentMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_large_purple_pin)));  // 自定义Marker图标
        // The marker is pinned 50px above the centre pixel. For example, a centre at (540, 900)
        // pins it at (540, 850).
        centerMarker.setFixingPoint(point.x, point.y-50);
    }
    private void setupLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(R.drawable.location_gps_point)));
        // The transparent stroke and fill, together with a zero stroke width, hide the accuracy
        // circle, so only the 60x60 icon is drawn.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.strokeWidth(0);
        locationStyle.fillColor(Color.argb(0, 0, 0, 0));
        tencentMap.setMyLocationStyle(locationStyle);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Turns the current camera centre into province, city, district, name, address and coordinates
     * for submitStation. The search also asks for POIs within 5000 metres.
     */
    private void reverseGeocode() {
        TencentSearch mTencentSearch = new TencentSearch(this);
        // The centre is captured in a final local before the request goes out. If the camera moves
        // again before the reply, the coordinates saved are still those that were geocoded.
        final LatLng geocodeTarget = cameraTarget;
        Geo2AddressParam param = new Geo2AddressParam(geocodeTarget).getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(5000).setPolicy(2));
        mTencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                // The result is cast on the assumption that geo2address replies with a
                // Geo2AddressResultObject.
                Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                Geo2AddressResultObject.ReverseAddressResult result = obj.result;
                if (result == null) {
                    return;
                }
                AddressComponent addressComponent = result.address_component;
                AdInfo adInfo = result.ad_info;
                Geo2AddressResultObject.ReverseAddressResult.FormatterAddress formatterAddress = result.formatted_addresses;

                // Administrative names come from ad_info when present, otherwise from
                // address_component. poiName is only set by the ad_info branch or by applyPoi.
                if(adInfo!=null){
                     cityName = adInfo.city;
                     provinceName = adInfo.province;
                     districtName = adInfo.district;
                     poiName = adInfo.name;
                }else if (addressComponent!=null){
                     cityName = addressComponent.city;
                     provinceName = addressComponent.province;
                     districtName = addressComponent.district;
                }
                // Only the recommended-address branch writes to mTvAttendanceCurrentLocation. When
                // there is no recommended address, the first POI supplies the address, name and
                // coordinates.
                if(formatterAddress!=null){
                     recommendAddress = formatterAddress.recommend;
                    if(!TextUtils.isEmpty(recommendAddress)){
                        // With a recommended address, the saved point is the camera centre that
                        // was geocoded. The POI fallback takes its coordinates from the result.
                        latitude = geocodeTarget.getLatitude();
                        longitude = geocodeTarget.getLongitude();
                        mTvAttendanceCurrentLocation.setText(recommendAddress);
                    }else{
                        List<Poi> listPois = result.pois;
                        if (listPois != null && listPois.size() > 0) {
                            Poi poi = listPois.get(0);
                            applyPoi(poi);
                        }
                    }
                }else{
                    List<Poi> listPois = result.pois;
                    if (listPois != null && listPois.size() > 0) {
                        Poi poi = listPois.get(0);
                        applyPoi(poi);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Logutils.e("AttendanceSignStationSetTencentSdkAct","error code:" + statusCode + ", msg:" + responseString);
            }
        });
    }
    /**
     * If the POI has no coordinates, latitude and longitude keep their earlier values, which stay
     * 0.0 when no geocode has set them.
     */
    private void applyPoi(Poi poi) {
        recommendAddress = poi.address;
        poiName = poi.title;
        LatLng latLng = poi.latLng;
        if (latLng != null) {
            latitude = latLng.getLatitude();
            longitude = latLng.getLongitude();
        }
    }
    private void callPhone(String account) {
        // Asks for CALL_PHONE first and only dials if it is granted. A refusal silently does
        // nothing.
        permissionRequester.request(Manifest.permission.CALL_PHONE).subscribe(allGranted -> {
            if (allGranted) {
                dialPhone(account);
            }
        });
    }

    private void dialPhone(String account) {
        // ACTION_CALL places the call directly, without opening the dialer first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + account);
        intent.setData(data);
        startActivity(intent);
    }
    private void confirmSetStation() {
        // Before any geocode has succeeded, both values are 0.0, so this shows the not-found
        // toast. Any non-positive value is rejected as well.
        if (latitude <= 0 || longitude <= 0) {
            CustomToast.makeText(getString(R.string.string_un_search_address)).show();
            return;
        }
        int dialogWidth = ScreenUtils.getDefaultWidth(this)-DensityUtil.dip2px(this,80f);
        // The HTML joins the grey alert text and the blue illustration label into one styled
        // message for the dialog.
        Spanned dialogContent = Html.fromHtml("<font color='#606266'>" + getString(R.string.string_set_location_alert) + "</font> <font color='#1989FA'>" + getString(R.string.string_set_illustration) + "</font>。");
        DialogShowUtils.showAlertDialogWidthColor(this, getString(R.string.string_confirm_set), dialogContent, 0.4f, dialogWidth, View.VISIBLE,
                R.string.string_cancle, R.string.string_confirm, R.color.color_text_666666, R.color.color_blue_select, new ErrorCallback() {
                    @Override
                    public void onFinish() {
                        // Only the confirm button leads here; submitStation runs once the user
                        // confirms.
                        submitStation();
                    }
                });
    }

    /**
     * The coordinates are turned into decimal strings, for example 116.397 gives "116.397". Mode 2
     * also sends the station id and personId taken from the intent bean, which are 0 when that
     * bean or its person is absent.
     */
    private void submitStation() {
        Map<String, String> params = new HashMap<>();
        params.put("province", provinceName);
        params.put("city", cityName);
        params.put("district", districtName);
        params.put("name", poiName);
        params.put("address", recommendAddress);
        params.put("lng", longitude + "");
        params.put("lat", latitude + "");
        if (signMode == 1) {
            updateStation(params);
        } else if (signMode == 2) {
            params.put("id", stationId + "");
            params.put("personId", personId + "");
            addStation(params);
        } else {
            dismissLoadingDialog();
        }
    }

    private void bindStationInfo(AttendnaceSignStationBean signStationInfo) {
        // The placeholder stays until a geocode with a recommended address replaces it.
        mTvAttendanceCurrentLocation.setText(R.string.string_location_getting);
        if (signStationInfo != null) {
            stationAddress = signStationInfo.getAddress();
            signStationInfo.getLat();
            signStationInfo.getLng();
            stationId = signStationInfo.getId();
            updateCount = signStationInfo.getUpdateCount();
            AttendnaceSignStationBean.PersonDOBean personDO = signStationInfo.getPersonDO();
            if (personDO != null) {
                personId = personDO.getId();
            }

            if (!TextUtils.isEmpty(stationAddress)) {
                // The three cases are: an address shows it, with the alert hidden and the update
                // button shown; a bean without an address shows the no-location text, the alert
                // and the update button; no bean hides the location row and the alert's update
                // button, leaving only the set button.
                updateViewState(3, stationAddress, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
            } else {
                updateViewState(2, getString(R.string.string_no_location_and_set), View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
            }
        } else {
            updateViewState(1, getString(R.string.string_no_location_and_set), View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        }
    }

    /**
     * The stationAddress parameter shadows the field. Only the label text changes, and the field
     * itself keeps the value set in bindStationInfo.
     */
    private void updateViewState(int signMode, String stationAddress, int showLayout, int alartVisibel, int updateVisibel, int setVisibel) {
        this.signMode = signMode;
        mTvAttendanceStationLocation.setText(stationAddress);
        mll_attendance_station_location_show.setVisibility(showLayout);
        mTvAttendanceSignStationAlart.setVisibility(alartVisibel);
        mTvBtnAttendanceUpdateStation.setVisibility(updateVisibel);
        mTvBtnAttendanceSetStation.setVisibility(setVisibel);
    }


    private void updateStation(Map<String, String> params) {
        AttendanceRepository.submitSignData(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // Closes the screen on success. On failure the screen stays open after the loading
                // dialog is dismissed.
                finish();
            }

            @Override
            public void netError(Throwable error, String errorMsg, int errorCode) {
                dismissLoadingDialog();
            }
        });

    }


    private void addStation(Map<String, String> params) {
        AttendanceRepository.getSignStatus(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // Posts an empty station bean on the default EventBus so that subscribers know to
                // refresh, and then closes the screen.
                AttendnaceSignStationBean attendnaceSignStationBean = new AttendnaceSignStationBean();
                EventBus.getDefault().post(attendnaceSignStationBean);
                finish();
            }

            @Override
            public void netError(Throwable error, String errorMsg, int errorCode) {
                dismissLoadingDialog();
            }
        });
    }

    private void searchSuggestions() {
        // Even an empty keyword is sent. currentCity is null until the first location fix, so
        // early searches go out without a city.
        String lKeyWork = mEtAttendanceLocationSearch.getText().toString().trim();
        Logutils.d("AttendanceSignStationSetTencentSdkAct","===mSearchPoisList====lKeyWork==="+lKeyWork);
        TencentSearch mTencentSearch = new TencentSearch(this);
        SuggestionParam params = new SuggestionParam(lKeyWork, currentCity);
        mTencentSearch.suggestion(params, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                SuggestionResultObject obj = (SuggestionResultObject) baseObject;
                // Each success replaces the whole list, so the adapter shows whichever reply
                // arrives last, even if it belongs to an earlier keyword.
                suggestions.clear();

                if (obj != null) {
                    List<SuggestionResultObject.SuggestionData> listData = obj.data;
                    if (listData != null) {
                        suggestions.addAll(listData);
                    }
                }
                if (suggestionAdapter != null) {
                    suggestionAdapter.notifyDataSetChanged();
                }
                Logutils.e("AttendanceSignStationSetTencentSdkAct","error code:" + statusCode + ", msg:" + baseObject);
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Logutils.e("AttendanceSignStationSetTencentSdkAct","error code:" + statusCode + ", msg:" + responseString);
            }
        });
    }

    /**
     * Scales the decoded resource to exactly 60x60 pixels without keeping its aspect ratio. For
     * example, a 30x40 image gets scale factors of 2.0 and 1.5.
     */
    private Bitmap createMarkerIcon(int resourceId) {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), resourceId);
        int markerWidth = 60;
        int markerHeight = 60;
        int width = icon.getWidth();
        int height = icon.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(markerWidth / (float) width, markerHeight / (float) height);
        // The last argument turns on bitmap filtering, which smooths the scaled pixels.
        return Bitmap.createBitmap(icon, 0, 0, width, height, matrix, true);
    }
}
