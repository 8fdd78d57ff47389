/*
 * Runs a daily attendance sign-in screen. It shows the user's profile, a live clock and today's
 * records, tracks the device position with the Tencent location SDK, and submits a sign with the
 * resolved address. Location fixes arrive in onLocationChanged, which stores coordinates, may
 * refine the address through reverseGeocode, and measures the distance to the station read from
 * the launching intent. The sign status is recomputed from the shared fields locating, locationOk,
 * hasSignedToday and distanceToStation whenever the clock text changes. A sign press runs
 * submitSign, checkSignStation, postSign and loadTodayRecords in turn, with one loading dialog
 * spanning the chain.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.Manifest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.attendancecard.adapter.AttendanceRecordTodayRlvAdapter;
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignCurrentDayRecordBean;
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignSubDayRecordBean;
import com.weldetra.zhuyibang.attendancecard.bean.AttendnaceSignStationBean;
import com.weldetra.zhuyibang.mineStep.act.MineStepAct;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.MapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StepUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import attendance.repository.AttendanceRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the Tencent location listener, so the manager created in startLocation calls
 * onLocationChanged and onStatusUpdate on this activity.
 */
public class AttendanceCardTencentSdkAct extends BaseAppAct implements TencentLocationListener {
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
    @BindView(R.id.iv_attendance_sign_user_icon)
    ImageView mIvAttendanceSignUserIcon;
    @BindView(R.id.tv_attendance_sign_user_name)
    TextView mTvAttendanceSignUserName;
    @BindView(R.id.tv_attendance_user_dept_name)
    TextView mTvAttendanceUserDeptName;
    @BindView(R.id.tv_attendance_sign_date)
    TextView mTvAttendanceSignDate;
    @BindView(R.id.tv_attendance_time)
    TextClock mTvAttendanceTime;
    @BindView(R.id.tv_attendance_status)
    TextView mTvAttendanceStatus;
    @BindView(R.id.iv_attendance_locationing)
    ImageView mIvAttendanceLocationing;
    @BindView(R.id.tv_attendance_locationing_title)
    TextView mTvAttendanceLocationingTitle;
    @BindView(R.id.tv_attendance_location)
    TextView mTvAttendanceLocation;
    @BindView(R.id.ll_btn_attendance_re_location)
    LinearLayout mLlBtnAttendanceReLocation;
    @BindView(R.id.ll_btn_attendance)
    RelativeLayout mLlBtnAttendance;
    @BindView(R.id.tv_attendance_title)
    TextView mTvAttendanceTitle;
    @BindView(R.id.tv_attendance_all_distance)
    TextView mTvAttendanceAllDistance;
    @BindView(R.id.rlv_attendance_sign_record_today)
    RecyclerView mRlvAttendanceSignRecordToday;
    @BindView(R.id.ll_btn_attendance_set)
    LinearLayout mLlBtnAttendanceSet;
    @BindView(R.id.sfl_attendance_sign)
    SmartRefreshLayout mSflAttendanceSign;
    @BindView(R.id.tv_attendance_sign_no_record)
    TextView mTvAttendanceSignNoRecord;
    @BindView(R.id.ll_btn_attendance_record)
    LinearLayout mLlBtnAttendanceRecord;
    @BindView(R.id.tv_current_day_steps)
    TextView mTvCurrentSteps;
    @BindView(R.id.ll_btn_tab_mine_current_steps)
    LinearLayout mLlBtnTabMineCurrentSteps;
    /**
     * RxPermissions helper used to ask for location and storage permissions; its isGranted checks
     * decide whether location starts.
     */
    private RxPermissions permissions;
    private LinearLayoutManager layoutManager;
    private AttendanceRecordTodayRlvAdapter recordAdapter;
    /**
     * Backing list owned by this activity and handed to the adapter once. showDayRecords clears
     * and refills it in place and then notifies the adapter, so this same list instance must be
     * kept.
     */
    private List<AttendanceSignSubDayRecordBean> signRecords = new ArrayList<>();
    //签到状态 1-正常，2-距离签到点过远且已过12点，3-定位失败，4-定位中
    private int status = 1;
    /**
     * Becomes false after a fix arrives with an error or without a location. refreshStatus then
     * shows status 3, and a sign press opens the failure dialog.
     */
    private boolean locationOk = true;
    /**
     * Both coordinates start at 0, so the first fix measures its distance from (0, 0), which is
     * far more than 20 m and forces an address lookup.
     */
    private double longitude;
    private double latitude;
    private String city;//市
    private String province;//省
    /**
     * Taken from the fix only when a lookup is due, and possibly replaced by the geocoder's
     * recommended address. An empty value blocks signing with a relocate hint.
     */
    private String address;
    private String district;
    private String locationName;
    /**
     * Station passed in by the launcher. checkSignStation replaces it when the server reports no
     * usable station, and the settings button forwards it to the station setup screen.
     */
    private AttendnaceSignStationBean signStation;
    /**
     * Stays 0 when the intent carries no station, in which case distanceToStation is measured to
     * (0, 0).
     */
    private double stationLatitude;
    private double stationLongitude;
    /**
     * Whole metres from the latest fix to the station, truncated by the int cast. refreshStatus
     * treats a value below 1000 as within range.
     */
    private int distanceToStation=0;
    /**
     * Set true by showDayRecords when a record with status 2 exists. A signed user always sees the
     * normal status, whatever the distance.
     */
    private boolean hasSignedToday=false;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    /**
     * Starts true, so the screen shows the locating status until the first fix. relocate sets it
     * again, and onLocationChanged clears it on every callback, whether the fix succeeded or not.
     */
    private boolean locating=true;
    /**
     * Gates reverse geocoding. It is cleared once a non-empty geocode result is handled and set
     * again by relocate, so later periodic fixes keep the last address instead of querying again.
     */
    private boolean needAddressLookup=true;
    /**
     * Launches the screen with the given extras. Callers put the station under
     * intent_data_sign_station_data for readIntentStation to find.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AttendanceCardTencentSdkAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Order matters here: views must be bound before initView touches them, and initView creates
     * the RxPermissions object that requestLocationPermission uses. The EventBus registration made
     * here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attendance_card);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        readIntentStation();
        initView();
        requestLocationPermission();
        initRecyclerView();
        initRefresh();
        showDefaultPopup();
    }

    /**
     * Removing this listener means the location manager no longer calls onLocationChanged on the
     * destroyed activity. The null check covers the case where startLocation never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Closes this screen whenever a non-null station bean is posted on EventBus, with delivery on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttendnaceSignStationBean signStationBean) {
        if (signStationBean != null) {
            finish();
        }
    }

    /**
     * Reads the station from the launching intent. A missing intent or extra leaves signStation
     * null and both station coordinates at 0.
     */
    private void readIntentStation() {
        Intent intent = getIntent();
        if (intent != null) {
            AttendnaceSignStationBean station = (AttendnaceSignStationBean) intent.getSerializableExtra("intent_data_sign_station_data");
            signStation = station;
            if (station != null) {
                stationLatitude = signStation.getLat();
                stationLongitude = signStation.getLng();
            }
        }
    }

    /**
     * Turns off load-more, wires pull-to-refresh to reload today's records, and loads them once
     * right away.
     */
    private void initRefresh() {
        mSflAttendanceSign.setEnableLoadMore(false);
        mSflAttendanceSign.setOnRefreshListener(refreshLayout -> loadTodayRecords());
        loadTodayRecords();

    }

    /**
     * The layout manager refuses vertical scrolling, so the records list does not scroll by
     * itself. The adapter is created only once and bound to signRecords, which later updates
     * change in place.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlvAttendanceSignRecordToday.setLayoutManager(layoutManager);
        if (recordAdapter == null) {
            recordAdapter = new AttendanceRecordTodayRlvAdapter(signRecords, this, 1);
            mRlvAttendanceSignRecordToday.setAdapter(recordAdapter);
        }
    }

    /**
     * Fills the title bar, shows the user's name, department and avatar, and hooks the clock. User
     * info comes from AppState when it holds a user with a positive id, and otherwise from JSON
     * saved in shared preferences. With neither, the name fields keep their layout text.
     */
    private void initView() {
        mTvTitleBar.setText(R.string.string_attendance);
        mTvBtnTitleBarRight.setText(R.string.string_attendance_inslution);
        mTvBtnTitleBarRight.setTextSize(14);
        mTvBtnTitleBarRight.setTextColor(this.getResources().getColor(R.color.color_black));
        mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
        permissions = new RxPermissions(this);
        refreshStatus();
        if (AppState.addressBookUser != null && AppState.addressBookUser.getId() > 0) {
            showUserInfo(AppState.addressBookUser);
        } else {
            String userInfoJson = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_data");
            if (!TextUtils.isEmpty(userInfoJson)) {
                AddressBookUserInfoDetailBean userInfoDetailBean = GsonUtil.parseJsonToBean(userInfoJson, AddressBookUserInfoDetailBean.class);
                showUserInfo(userInfoDetailBean);
            }

        }
        String dateS = DateUtils.getCurrentFormatDateS();
        mTvAttendanceSignDate.setText(dateS);
        // The TextClock rewrites its text as time passes, which makes this listener the periodic
        // trigger for refreshStatus. Location callbacks do not call refreshStatus themselves, so a
        // new fix appears in the status only at the next clock change.
        mTvAttendanceTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests coarse and fine location, extra location commands and external storage together.
     * granted is true only if all of them were given; otherwise location still starts when both
     * coarse and fine location are held.
     */
    private void requestLocationPermission() {
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // If location permission is refused, startLocation never runs, locationManager stays
                    // null, locating stays true, and relocate does nothing.
                    if (granted || (permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                            && permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))) {
                        startLocation();
                    }
                });
    }

    /**
     * Configures and registers periodic location updates delivered on the main looper. Privacy
     * consent is declared before getInstance, and coordinates are requested in GCJ-02, the
     * coordinate system the Tencent map SDK works in.
     */
    private void startLocation() {
        TencentLocationManager.setUserAgreePrivacy(true);//个人信息保护协议弹窗时隐私政策合规检查规则类(TencentLocationManager#setUserAgreePrivacy)
        // 获取TencentLocationManager实例
        locationManager = TencentLocationManager.getInstance(EasApplication.appContext);
        // 通过地图SDK或其他在线服务获取的GCJ-02坐标系下的坐标，使用该代码
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        // 创建定位请求对象
        locationRequest = TencentLocationRequest.create();
        // 300000 ms is five minutes between fixes. locationRequest is kept in a field so that
        // relocate can register the same request again.
        locationRequest.setInterval(300000L);//指定定位周期,<1000,代表单次定位;>=1000，代表周期定位
        // The administrative-area level makes fixes carry the province, city and district that
        // onLocationChanged reads.
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        locationRequest.setAllowGPS(true);
        locationRequest.setLocMode(10);
        locationRequest.setIndoorLocationMode(true);
        locationManager.requestLocationUpdates(locationRequest, this, Looper.getMainLooper());// 注册位置监听器
    }

    /**
     * Called for every periodic fix and after relocate. On success it records the place name,
     * province, city and district, moves the stored coordinates and refreshes the station
     * distance. On failure it only marks the location as failed and shows the error text, leaving
     * the previous coordinates in place.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        locating=false;
        if (tencentLocation != null && error == TencentLocation.ERROR_OK) {
            locationOk = true;
            locationName = tencentLocation.getName();
            double latitudeNew = tencentLocation.getLatitude();
            double longitudeNew = tencentLocation.getLongitude();
            double accuracy = tencentLocation.getAccuracy();
            city= tencentLocation.getCity();
            province= tencentLocation.getProvince();
            district= tencentLocation.getDistrict();
            // Distance from the previous fix to this one; on the first fix the previous point is
            // (0, 0).
            int distance = (int) MapUtils.distanceBetween(this.latitude, this.longitude, latitudeNew, longitudeNew);
            this.latitude=latitudeNew;
            this.longitude=longitudeNew;
            // Example: with a lookup still due, a device that moved 35 m takes the fix's address
            // and starts a geocode, while a 10 m move just shows the stored address again.
            if(needAddressLookup&&distance>20){
                address=tencentLocation.getAddress();
                reverseGeocode(true);
            }else{
                mTvAttendanceLocation.setText(address);
            }
            // Computed after the coordinates move, so it uses this fix. The status on screen
            // changes only at the next refreshStatus call.
            distanceToStation = (int) MapUtils.distanceBetween(this.latitude, this.longitude, stationLatitude, stationLongitude);
        } else {
            mTvAttendanceLocation.setText(R.string.string_get_location_address_error);
            locationOk = false;
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Turns the stored coordinates into a readable address with Tencent search, asking for nearby
     * POIs within 5000 m. The only call shown passes true, which shows no dialog and submits
     * nothing. With false it shows a loading dialog and calls submitSign on every outcome,
     * including failure, so the sign goes out with whatever address is stored.
     */
    private void reverseGeocode(boolean autoSubmit) {
        if(!autoSubmit) {
            showLoadingDialog(false, "");
        }
        LatLng location=new LatLng(latitude,longitude);
        TencentSearch tencentSearch = new TencentSearch(this);
        tencentSearch.geo2address(new Geo2AddressParam(location)
                        .getPoi(true)
                        .setPoiOptions(new Geo2AddressParam.PoiOptions()
                                .setRadius(5000)
                                       .setPolicy(2)),
            new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                // A null response object skips every update but still reaches the autoSubmit step
                // below. It also leaves needAddressLookup set, so the next fix that moved more
                // than 20 m tries again.
                if (baseObject != null) {
                    Geo2AddressResultObject result = (Geo2AddressResultObject) baseObject;
                    Geo2AddressResultObject.ReverseAddressResult addressResult =result.result;
                    // With no result body the address from the fix is kept and the method ends
                    // early; the submit still runs when autoSubmit is false.
                    if(addressResult==null){
                        mTvAttendanceLocation.setText(address);
                        if(!autoSubmit) {
                            dismissLoadingDialog();
                            submitSign();
                        }
                        return;
                    }
                    AddressComponent addressComponent = addressResult.address_component;
                    Geo2AddressResultObject.ReverseAddressResult.FormatterAddress formatterAddress = addressResult.formatted_addresses;
                    AdInfo adInfo = addressResult.ad_info;
                    String formatAddress = "";
                    // The recommended formatted address replaces address only when it is
                    // non-empty. In every branch the label ends up showing address.
                    if (formatterAddress != null) {
                        formatAddress = formatterAddress.recommend;
                        if (!TextUtils.isEmpty(formatAddress)) {
                            address=formatAddress;
                            mTvAttendanceLocation.setText(address);
                        }else{
                            mTvAttendanceLocation.setText(address);
                        }
                    }else{
                        mTvAttendanceLocation.setText(address);
                    }
                    // Administrative info takes precedence over the address component. Province,
                    // city and district are each overwritten only by a non-empty value, so a blank
                    // from the geocoder keeps what the location fix gave.
                    if (adInfo != null) {
                        String strCity = "";
                        String strProvince = "";
                        String strDistrict = "";
                        strCity = adInfo.city;
                        strProvince = adInfo.province;
                        strDistrict = adInfo.district;
                        if (!TextUtils.isEmpty(strProvince)) {
                            province = strProvince;
                        }
                        if (!TextUtils.isEmpty(strCity)) {
                            city = strCity;
                        }
                        if (!TextUtils.isEmpty(strDistrict)) {
                            district = strDistrict;
                        }
                    } else if (addressComponent != null) {
                        String strCity = "";
                        String strProvince = "";
                        String strDistrict = "";
                        strCity = addressComponent.city;
                        strProvince = addressComponent.province;
                        strDistrict = addressComponent.district;
                        if (!TextUtils.isEmpty(strProvince)) {
                            province = strProvince;
                        }
                        if (!TextUtils.isEmpty(strCity)) {
                            city = strCity;
                        }
                        if (!TextUtils.isEmpty(strDistrict)) {
                            district = strDistrict;
                        }
                    }
                    // Reached only for a non-null result body, so later fixes skip the lookup
                    // until relocate asks for one again.
                    needAddressLookup=false;
                }
                if(!autoSubmit) {
                    dismissLoadingDialog();
                    submitSign();
                }
            }

            // A failed lookup falls back to the address taken from the fix.
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Logutils.i("AttendanceCardTencentSdkAct", "==onLocationChanged==onFailure==" + throwable);
                mTvAttendanceLocation.setText(address);
                if(!autoSubmit) {
                    dismissLoadingDialog();
                    submitSign();
                }
            }
        });
    }
    /**
     * Restarts location: it drops the current registration, shows the locating text and status 4,
     * and registers the same request again. Because it also sets needAddressLookup, the next fix
     * runs a geocode.
     */
    private void relocate(){
        if (locationManager != null) {
            needAddressLookup = true;
            locationManager.removeUpdates(this);
            mTvAttendanceLocation.setText(R.string.string_get_location_address);
            locating=true;
            setSignStatus(4, R.string.string_attendance_status_locationing, R.mipmap.attentance_sign_nomal_bg,View.VISIBLE);
            locationManager.requestLocationUpdates(locationRequest, this);// 注册位置监听器

        }
    }
    /**
     * Shows the department path, the name and the avatar. The full name is passed through
     * RegularMatch.repalceString with "_" and "/" before display, and empty values blank the
     * fields. A default head icon is passed along with the avatar URL.
     */
    private void showUserInfo(AddressBookUserInfoDetailBean userInfoDetailBean) {
        String fullName = userInfoDetailBean.getFullName();
        String name = userInfoDetailBean.getName();
        fullName = RegularMatch.repalceString(fullName, "_", "/");
        if (TextUtils.isEmpty(fullName)) {
            mTvAttendanceUserDeptName.setText("");
        } else {
            mTvAttendanceUserDeptName.setText(fullName);
        }
        if (TextUtils.isEmpty(name)) {
            mTvAttendanceSignUserName.setText("");
        } else {
            mTvAttendanceSignUserName.setText(name);

        }
        String headImage = userInfoDetailBean.getHeadImage();
        ImageViewUtils.setGlideUrlImageCircle(headImage,mIvAttendanceSignUserIcon,R.mipmap.icon_user_head);
    }


    /**
     * Routes clicks from the back, steps, relocate, sign, station settings, records and rule
     * buttons.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.ll_btn_tab_mine_current_steps, R.id.ll_btn_attendance_re_location, R.id.ll_btn_attendance, R.id.ll_btn_attendance_set,R.id.ll_btn_attendance_record, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.ll_btn_attendance_re_location:
                relocate();
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ReLocationClick", "ui-app-loaction","AttendanceCardTencentSdkAct");
                break;
            case R.id.ll_btn_attendance:
                // Throttle: compares the time saved by postSign's last success against a 60 * 1000
                // ms window, so a second sign within a minute only shows a toast.
                boolean isLessTen=TwoClickTools.isLesssecondsTime(60*1000L, SpfHelp.getLongFormSpf("file_attendance_sign_time","key_attendance_sign_time_nano",0L));
                if(isLessTen){
                    CustomToast.makeFromResource(R.string.string_repead_sign_one_minitune).show();
                }else{
                    // Checks run in this order: a failed location opens the retry dialog, locating
                    // shows a wait toast, and an empty address or a coordinate of 0 or below asks
                    // for a relocate. Only after all of these does submitSign start; status 2
                    // still signs.
                    if (status == 3) {
                        showLocationFailedDialog();
                    } else {
                        if (status == 4) {
                            CustomToast.makeFromResource(R.string.string_attendance_status_locationing).show();
                        } else {
                            if (TextUtils.isEmpty(address)) {
                                CustomToast.makeFromResource(R.string.string_get_address_faild_re_location).show();
                            } else {
                                // Because the coordinates start at 0, this check also blocks
                                // signing before any successful fix.
                                if (latitude <= 0 || longitude <= 0) {
                                    CustomToast.makeFromResource(R.string.string_get_address_faild_re_location).show();
                                } else {
                                    //请求&上报签到
                                    submitSign();
                                }
                            }
                        }
                    }
                }
                break;
            // Passes the current station and jump type 2 to the station setup screen.
            case R.id.ll_btn_attendance_set:
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data_sign_station_data", signStation);
                bundle.putInt("intent_data_sign_station_jump_type", 2);
                AttendanceSignStationSetTencentSdkAct.start(this, bundle);
                break;
            case R.id.ll_btn_attendance_record:
                AttendanceCardAllRecordAct.launch(this, new Bundle());
                break;
            case R.id.tv_btn_title_bar_right:
                openAttendanceRule();
                break;
            case R.id.ll_btn_tab_mine_current_steps:
                MineStepAct.launch(this, new Bundle());
                BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("CurrentDayStepClick", "ui-app-sport","AttendanceCardTencentSdkAct");
                break;
        }
    }

    /**
     * Opens the sign-in rule page in the in-app web view with URL type 8.
     */
    private void openAttendanceRule() {
        Bundle bundle = new Bundle();
        bundle.putString("web_View_Url", UrlConfig.zybSignInUrl);
        bundle.putInt("web_view_url_type", 8);
        StudyParkH5WebAct.start(this, bundle);
    }

    /**
     * Chooses the status from shared state in priority order: locating, failed fix, signed today,
     * within 1000 m, then time of day. Example: not yet signed and 1500 m from the station after
     * noon gives status 2. The same distance before noon gives status 1, and so does 800 m at any
     * time.
     */
    private void refreshStatus() {
        if(locating){
            setSignStatus(4, R.string.string_attendance_status_locationing, R.mipmap.attentance_sign_nomal_bg,View.VISIBLE);
            return;
        }
        if (locationOk) {
            if (hasSignedToday) {
                setSignStatus(1, R.string.string_attendance_status_nommal, R.mipmap.attentance_sign_nomal_bg,View.GONE);
            } else {
                if(distanceToStation<1000){//距离签到点1000米以内
                    setSignStatus(1, R.string.string_attendance_status_nommal, R.mipmap.attentance_sign_nomal_bg,View.GONE);
                }else{
                    boolean moreThanMorning=DateUtils.compareCurrentTimeMore12();
                    if(moreThanMorning){
                        setSignStatus(2, R.string.string_attendance_status_miss_meal, R.mipmap.attentance_sign_miss_meal_bg,View.GONE);
                    }else{
                        setSignStatus(1, R.string.string_attendance_status_nommal, R.mipmap.attentance_sign_nomal_bg,View.GONE);
                    }
                }
            }
        } else {
            setSignStatus(3, R.string.string_attendance_status_error, R.mipmap.attentance_sign_error_bg,View.GONE);
        }
    }

    /**
     * Touches the views only when the status number changes, so the repeated calls from the clock
     * usually do nothing.
     */
    private void setSignStatus(int newStatus, int statusMsgId, int circleBg,int locationingVisible) {
        if (status != newStatus) {
            status = newStatus;
            mTvAttendanceStatus.setText(statusMsgId);
            mLlBtnAttendance.setBackgroundResource(circleBg);
            mIvAttendanceLocationing.setVisibility(locationingVisible);
        }
    }

    /**
     * 签到
     */
    private void submitSign() {
        // Packs the location fields into request parameters. Any of them can be null when no fix
        // or geocode filled it, and coordinates are sent as decimal strings, for example 31.23
        // becomes "31.23". The loading dialog shown here stays up until a later step in the chain
        // dismisses it.
        Map<String, String> params = new HashMap<>();
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("name", locationName);
        params.put("address", address);
        params.put("lng", "" + longitude);
        params.put("lat", "" + latitude);
        showLoadingDialog(false, "");                         //检测有没有签到点
        checkSignStation(params);

    }

    /**
     * Fetches the server's sign station before signing. A null station, or one with an empty
     * address, is stored in signStation, shows the station alert and stops the chain; otherwise
     * postSign sends the parameters. A network error only closes the dialog.
     */
    private void checkSignStation(Map<String, String> params) {
        AttendanceRepository.getSignStations(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                AttendnaceSignStationBean station = (AttendnaceSignStationBean) result.data;
                if (station == null || TextUtils.isEmpty(station.getAddress())) {
                    signStation=station;
                    CustomToast.makeText(EasApplication.appContext.getString(R.string.string_attendance_station_alart)).show();
                    dismissLoadingDialog();
                } else {
                    postSign(params);
                }
            }

            @Override
            public void netError(Throwable throwable, String msg, int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * On success it saves the current time for the one-minute throttle and reloads today's
     * records, and that reload closes the dialog. On error only the dialog is closed.
     */
    private void postSign(Map<String, String> params) {
        AttendanceRepository.signIn(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                CustomToast.makeFromResource(R.string.string_sign_success).show();
                SpfHelp.putLong2Spf("file_attendance_sign_time","key_attendance_sign_time_nano",DateUtils.getUTcTimeMillis());
                loadTodayRecords();
            }

            @Override
            public void netError(Throwable throwable, String msg, int code) {
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Used at start, on pull-to-refresh and after a successful sign. Both outcomes end the refresh
     * animation and close any loading dialog, and an error is treated as having no records, which
     * clears hasSignedToday.
     */
    private void loadTodayRecords() {
        AttendanceRepository.getTodayRecord(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                finishRefresh();
                AttendanceSignCurrentDayRecordBean recordBean = (AttendanceSignCurrentDayRecordBean) result.data;
                showDayRecords(recordBean);
            }

            @Override
            public void netError(Throwable throwable, String msg, int code) {
                hasSignedToday=false;
                dismissLoadingDialog();
                finishRefresh();
                showNoRecord();
            }
        });
    }

    private void finishRefresh() {
        if (mSflAttendanceSign != null) {
            mSflAttendanceSign.finishRefresh();
        }
    }

    /**
     * Rebuilds the shared record list from the response and shows the total mileage as the plain
     * text of the double, for example 3.5 as "3.5". An empty or missing list shows the no-records
     * text and clears hasSignedToday. The step count is read from StepUtils on every call,
     * whatever the response.
     */
    private void showDayRecords(AttendanceSignCurrentDayRecordBean dayRecordBean) {
        signRecords.clear();
        if (dayRecordBean != null) {
            List<AttendanceSignSubDayRecordBean> records = dayRecordBean.getRecords();
            double totalMileage = dayRecordBean.getTotalMileage();
            mTvAttendanceAllDistance.setText(totalMileage + "");
            if (records != null && records.size() > 0) {
                signRecords.addAll(records);
                mRlvAttendanceSignRecordToday.setVisibility(View.VISIBLE);
                mTvAttendanceSignNoRecord.setVisibility(View.GONE);
                if (recordAdapter != null) {
                    recordAdapter.notifyDataSetChanged();
                }
                // The first record with status 2 marks today as signed and ends the loop there.
                for(AttendanceSignSubDayRecordBean recordBean:records){
                    if(recordBean!=null&&recordBean.getStatus()==2){
                        hasSignedToday=true;
                        break;
                    }
                }
            } else {
                hasSignedToday=false;
                showNoRecord();
            }
        } else {
            hasSignedToday=false;
            showNoRecord();
        }
        int currentDaySteps = StepUtils.getCurrentDaySteps();
        mTvCurrentSteps.setText(currentDaySteps+"");
    }

    private void showNoRecord() {
        mTvAttendanceSignNoRecord.setVisibility(View.VISIBLE);
        mRlvAttendanceSignRecordToday.setVisibility(View.GONE);
    }

    /**
     * Builds the failure dialog 100 dp narrower than the screen. For example, with a 1080 px
     * screen and 100 dp mapped to 300 px, the width is 780 px. The callback relocates and sends
     * the same relocate statistic as the relocate button.
     */
    private void showLocationFailedDialog() {
        int screenWidth = ScreenUtils.getDefaultWidth(this);
        int leftToRight=DensityUtil.dip2px(this,100);
        int dialog_width = screenWidth-leftToRight;
        String message = getString(R.string.string_get_loation_faild);
        String title ="";
        float alpha = 0.4f;
        int showRightBtn = View.GONE;
        DialogShowUtils.showAlertDialogWidthColor(this, message, title, alpha, dialog_width, showRightBtn
                 , R.string.string_cancle, R.string.string_re_get_location,
                R.color.color_text_666666, R.color.color_blue_select, new ErrorCallback() {
                    @Override
                    public void onFinish() {
                        relocate();
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ReLocationClick", "ui-app-loaction","AttendanceCardTencentSdkAct");
                    }
                });

    }
}
