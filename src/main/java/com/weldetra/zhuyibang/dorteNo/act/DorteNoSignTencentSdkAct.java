/*
 * Shows one meeting activity's details and lets the user sign in to it when the Tencent location
 * SDK places them within range of one of its sign-in positions. On creation it reads the activity
 * id from the intent and loads the meeting detail; that result stores the sign radius, person id
 * and position list, then loads the user's sign records. If a record exists the stored sign-in is
 * shown and no location is requested; otherwise location permission is requested and location
 * updates start, with each fix refreshing the address, nearest position and status. The sign
 * button submits only when the status allows it and the position check passes, and a successful
 * submit reloads the whole chain. The flags hasSignRecords, hasSigned, isLocating and
 * locationSuccess are shared by these callbacks, and refreshSignStatus turns them into signStatus
 * and the button look.
 */
package com.weldetra.zhuyibang.dorteNo.act;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.bean.AttendnaceSignStationBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingAcitivitiesSigAddressBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivitiesSignRecordBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivityRefreshBean;
import com.weldetra.zhuyibang.dorteNo.bean.DorteNoBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.MapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.RoundRectImageView;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import dorteno.repository.DorteNoRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives Tencent location fixes itself, so the same instance is passed to requestLocationUpdates
 * and removeUpdates.
 */
public class DorteNoSignTencentSdkAct extends BaseAppAct implements TencentLocationListener {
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
    @BindView(R.id.iv_meeting_centre_bg)
    RoundRectImageView mIvDorteNoBg;
    @BindView(R.id.tv_meeting_centre_title)
    TextView mTvDorteNoTitle;
    @BindView(R.id.tv_meeting_centre_topic_title)
    TextView mTvDorteNoTopicTitle;
    @BindView(R.id.tv_meeting_centre_time)
    TextView mTvDorteNoTime;
    @BindView(R.id.tv_meeting_centre_sign_counts)
    TextView mTvDorteNoSignCounts;
    @BindView(R.id.tv_meeting_centre_sign_time)
    TextClock mTvDorteNoSignTime;
    @BindView(R.id.tv_meeting_centre_sign_location)
    TextView mTvDorteNoSignLocation;
    @BindView(R.id.tv_meeting_centre_sign_status)
    TextView mTvDorteNoSignStatus;
    @BindView(R.id.iv_meeting_centre_sign_locationing)
    ImageView mIvAttendanceLocationing;
    @BindView(R.id.tv_meeting_centre_sign_re_location)
    TextView mTvDorteNoSignReLocation;
    @BindView(R.id.ll_btn_meeting_centre_sign)
    RelativeLayout mLlBtnDorteNoSign;
    @BindView(R.id.tv_meeting_centre_sign_address_remark)
    TextView mTvDorteNoSignAddressRemark;
    @BindView(R.id.ll_btn_meeting_centre_sign_re_location)
    LinearLayout mLlBtnDorteNoSignReLocation;
    @BindView(R.id.ll_scrollview)
    NestedScrollView mLlScrollview;
    @BindView(R.id.sfl_meeting_centre_sign)
    SmartRefreshLayout mSflDorteNoSign;
    /**
     * Set once a sign-record query succeeds, even when it returns no record; it decides whether a
     * successful fix gives status 1 or status 5.
     */
    private boolean hasSignRecords;
    /**
     * True when a sign record exists or a submit succeeded; it blocks re-location and gives status
     * 4.
     */
    private boolean hasSigned;
    private TencentLocationManager locationManager;
    /**
     * Created in initViews, so it must exist before requestLocationPermission runs after the sign
     * records load.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions locationDialogManager;
    private String poiName;
    /**
     * Keeps location updates from being started twice, because every pull-to-refresh reloads the
     * sign records and asks for permission again.
     */
    private boolean firstPermissionRequest = true;
    private TencentLocationRequest locationRequest;
    private int personId;
    /**
     * Sign-in radius compared with MapUtils.distanceBetween results; the server value replaces it,
     * except that a value of zero or less falls back to 500.
     */
    private double signRadius = 500.0;
    /**
     * Sign-in positions from the meeting detail; null until that request succeeds, in which case
     * isInSignRange returns false.
     */
    private List<MeetingAcitivitiesSigAddressBean> positionList;

    /**
     *  签到状态：1-可签到  2-定位失败  3-定位中   4-已经签到  5-定位成功但未获取到签到记录
     */
    private int signStatus=1;
    /**
     * Starts true, but status 1 also needs isLocating to be false, which only a location callback
     * sets, so no sign-in happens before the first fix.
     */
    private boolean locationSuccess = true;
    /**
     * Distance to the position last checked by isInSignRange, sent with the sign request.
     */
    private int distance = 0;
    /**
     * Starts true, so the first status refresh in initViews shows the locating state (status 3).
     */
    private boolean isLocating = true;
    private String activityId;
    /**
     * Id of the first position found in range, set by isInSignRange just before the request
     * parameters are built.
     */
    private int positionId;
    private String province;
    private String city;
    private String address;
    /**
     * Latitude and longitude start at 0.0, so the first fix always lies far from the stored point
     * and triggers reverse geocoding.
     */
    private double latitude;
    private double longitude;
    private AlertDialog errorDialog;
    /**
     * Stays true until a reverse-geocode reply carries a result; restartLocation sets it again so
     * the next fix can resolve a fresh address.
     */
    private boolean shouldReverseGeocode = true;


    /**
     * The order matters: views are bound before initViews uses them, and the activity id is read
     * before initRefresch starts the first detail request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_meeting_centre_sign);
        ButterKnife.bind(this);
        getIntentData();
        initViews();
        showDefaultPopup();
        initRefresch();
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
     * Stops location callbacks so the manager does not keep calling this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null){
            locationManager.removeUpdates(this);
        }
    }

    /**
     * The sign button checks the blocking statuses 2, 3, 4 and 5 first, then a missing address,
     * and only then calls signIn. Re-location works only while unsigned.
     */
    @OnClick({R.id.iv_btn_title_bar_left,R.id.ll_btn_meeting_centre_sign,R.id.ll_btn_meeting_centre_sign_re_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.ll_btn_meeting_centre_sign:
                if (signStatus == 2) {
                    CustomToast.makeFromResource(R.string.string_get_loation_faild_re_location).show();
                }else if (signStatus == 3) {
                    CustomToast.makeFromResource(R.string.string_attendance_status_locationing).show();
                }else if (signStatus == 4) {
                    CustomToast.makeFromResource(R.string.string_signed).show();
                } else if (signStatus == 5) {
                    CustomToast.makeFromResource(R.string.string_get_sign_error).show();
                }else if (TextUtils.isEmpty(address)){
                    CustomToast.makeFromResource(R.string.string_get_address_faild_re_location).show();
                }else  {
                    signIn();
                }
                break;
            case R.id.ll_btn_meeting_centre_sign_re_location:
                if (!hasSigned){
                    // Does nothing until location updates have started, because restartLocation
                    // needs the location manager.
                    restartLocation();
                    BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ReLocationClick", "ui-app-loaction", DorteNoSignTencentSdkAct.class.getSimpleName());
                }
                break;
        }
    }

    /**
     * Turns the flags into a status. With records loaded: signed gives 4, locating gives 3, and
     * otherwise a fix gives 1 and a failed fix gives 2. Without loaded records (for example after
     * the record query failed), locating gives 3 and a fix gives 5. For example, hasSignRecords
     * false, isLocating false and locationSuccess true give 5, so the sign button only shows the
     * sign-record error.
     */
    private void refreshSignStatus() {
        if (hasSignRecords){
            if (hasSigned) {
                updateSignStatusUi(4, R.string.string_attendance_status_nommal,R.mipmap.ic_meeting_centre_sign_signed_bg,View.GONE);
            }else {
                if (isLocating) {
                    updateSignStatusUi(3, R.string.string_attendance_status_nommal,R.mipmap.attentance_locationing_bg,View.VISIBLE);
                }else {
                    if (locationSuccess) {
                        updateSignStatusUi(1, R.string.string_attendance_status_nommal,R.mipmap.ic_meeting_centre_sign_nomal_bg,View.GONE);
                    }else {
                        // Only this branch passes a different text resource, but
                        // updateSignStatusUi does not use the text id, so only the status,
                        // background and animation visibility change.
                        updateSignStatusUi(2, R.string.string_attendance_status_error,R.mipmap.ic_meeting_centre_sign_nomal_bg,View.GONE);
                    }
                }
            }

        }else {
            if (isLocating) {
                updateSignStatusUi(3, R.string.string_attendance_status_nommal,R.mipmap.attentance_locationing_bg,View.VISIBLE);
            }else {
                if (locationSuccess) {
                    updateSignStatusUi(5, R.string.string_attendance_status_nommal,R.mipmap.attentance_locationing_bg,View.VISIBLE);
                }else {
                    updateSignStatusUi(2, R.string.string_attendance_status_nommal,R.mipmap.attentance_locationing_bg,View.VISIBLE);
                }
            }
        }
    }

    /**
     * The bundle should carry the activity id under "intent_data_meet_activity_id", the key
     * getIntentData reads.
     */
    public static void start(Context context, Bundle bundle){
        Intent intent = new Intent(context,DorteNoSignTencentSdkAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 签到
     */
    private void signIn() {
        //判断签到范围
        boolean inSignRange = isInSignRange();
        // Checks the range before any network call, so an out-of-range user only gets a toast. The
        // check also sets distance and positionId, which the parameters below depend on.
        if (!inSignRange){
            CustomToast.makeFromResource(R.string.string_beyongd_sign_location).show();
            return;
        }
        //请求参数
        Map<String, String> params = new HashMap<>();
        // Numbers go in as strings by concatenation; province and city come from the latest
        // location fix and address may be the reverse-geocoded one.
        params.put("personId",""+personId);
        params.put("activityId", activityId);
        params.put("positionId", "" + positionId);
        params.put("province",province);
        params.put("city",city);
        params.put("address",address);
        params.put("lng",""+longitude);
        params.put("lat",""+latitude);
        params.put("distance",""+distance);

        // The loading dialog is dismissed only by submitSign's error path or, after success, by
        // the sign-record callbacks of the reload.
        showLoadingDialog(false,"");
        submitSign(params);
    }

    /**
     * 更新界面
     * //2、数据服务器没有异常，进入正常流程
     */
    private void onMeetingLoaded(DorteNoBean result) {
        // The position list is stored before bindMeetingInfo runs, because that method reads the
        // field to choose the address remark.
        signRadius = result.getRadius(); //签到范围
        personId = result.getPersonId();
        positionList = result.getActivityPositionVOList();
        if (signRadius<= 0){
            signRadius = 500;
        }
        bindMeetingInfo(result);

        // Sign records need the personId just taken from the detail, so they are loaded only after
        // the detail arrives.
        loadSignRecords();
    }

    private void finishRefresh() {
        if (mSflDorteNoSign != null){
            mSflDorteNoSign.finishRefresh();
        }
    }

    /**
     * activityId stays null if the extra is missing, and is sent as-is in every request.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            activityId = intent.getStringExtra("intent_data_meet_activity_id");
        }
    }

    /**
     * The success path does not close the loading dialog; the dialog stays up until
     * loadSignRecords finishes. On error, the status is still refreshed so the button leaves its
     * earlier state.
     */
    private void loadMeetingDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        showLoadingDialog(false,"");
        DorteNoRepository.loadMeetingDetail(params, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String result, int lastId) {
                dismissLoadingDialog();
                finishRefresh();
                refreshSignStatus();
            }

            @Override
            public void netSuccess(Result result) {
                DorteNoBean beanData = (DorteNoBean) result.data;
                onMeetingLoaded(beanData);
            }
        });
    }

    /**
     * Ends the loading and refresh started by loadMeetingDetail. An error with lastId of -1 hides
     * the content and shows a blocking dialog that closes the screen on confirm; other errors only
     * refresh the status.
     */
    private void loadSignRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("personId",""+personId);
        DorteNoRepository.loadSignRecords(params, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String result, int lastId) {
                dismissLoadingDialog();
                finishRefresh();
                refreshSignStatus();
                if (lastId == -1){
                    mLlScrollview.setVisibility(View.GONE);
                    showErrorDialog(result);
                }
            }

            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                finishRefresh();
                List<MeetingActivitiesSignRecordBean> beanData = (List<MeetingActivitiesSignRecordBean>) result.data;
                showSignRecord(beanData);

            }
        });
    }
    /**
     * On success the user is marked as signed, a refresh event with resumRefresh set is posted to
     * other EventBus subscribers, and the detail is reloaded so the new sign record replaces the
     * location view.
     */
    private void submitSign(Map<String, String> params) {

        DorteNoRepository.fetchBooleanResult(params, new INetResultLister() {
            @Override
            public void netError(Throwable throwable, String result, int lastId) {
                dismissLoadingDialog();
            }

            @Override
            public void netSuccess(Result result) {
                CustomToast.makeFromResource(R.string.string_sign_success).show();
                hasSigned = true;
                MeetingActivityRefreshBean refreshBean = new MeetingActivityRefreshBean();
                refreshBean.setResumRefresh(true);
                EventBus.getDefault().post(refreshBean);
                loadMeetingDetail();
            }
        });
    }

    /**
     * The privacy consent flag is set before the manager instance is obtained. Fixes use GCJ-02
     * coordinates and arrive every 5 * 60 * 1000 = 300000 ms, on the main looper so the callbacks
     * can touch views. The admin-area level lets the fix carry the province, city and district
     * that signIn sends.
     */
    private void startLocationUpdates() {
        TencentLocationManager.setUserAgreePrivacy(true);
        locationManager = TencentLocationManager.getInstance(EasApplication.appContext);
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        locationRequest = TencentLocationRequest.create();
        locationRequest.setInterval(5 * 60 * 1000);//获取坐标时间间隔
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        locationRequest.setAllowGPS(true);//传入是否允许使用 GPS。
        locationRequest.setLocMode(10);
        locationRequest.setIndoorLocationMode(true);
        locationManager.requestLocationUpdates(locationRequest,this, Looper.getMainLooper());
    }

    /**
     * The time line is built from start and end time through a format string. The address remark
     * shows a generic multi-position text for two or more positions, the position name for exactly
     * one, and is cleared otherwise.
     */
    private void bindMeetingInfo(DorteNoBean result) {
        String title = result.getTitle();
        String synopsis = result.getSynopsis();
        String img = result.getImg();
        String startTime = result.getStartTime();
        String endTime = result.getEndTime();
        int attendance = result.getAttendance();
        ImageViewUtils.setGlideUrlImage(img, mIvDorteNoBg,R.mipmap.ic_application_loading_bg);
        startTime = String.format(getString(R.string.string_format_to), startTime,endTime);
        String signer = String.format(getString(R.string.string_format_person_sign), ""+attendance);

        mTvTitleBar.setText(title);
        mTvDorteNoTitle.setText(title);
        mTvDorteNoTopicTitle.setText(synopsis);
        mTvDorteNoTime.setText(startTime);
        mTvDorteNoSignCounts.setText(signer);
        if (positionList != null && positionList.size() > 0){
            if (positionList.size() > 1) {
                mTvDorteNoSignAddressRemark.setText(R.string.string_more_meeting_sign);
            }else {
                MeetingAcitivitiesSigAddressBean signAddressBean = positionList.get(0);
                if (signAddressBean != null) {
                    mTvDorteNoSignAddressRemark.setText(signAddressBean.getName());
                }else {
                    mTvDorteNoSignAddressRemark.setText("");
                }
            }

        }else {
            mTvDorteNoSignAddressRemark.setText("");
        }
    }

    /**
     * Load-more is disabled; pull-to-refresh and the first load both go through loadMeetingDetail.
     */
    private void initRefresch() {
        mSflDorteNoSign.setEnableLoadMore(false);
        mSflDorteNoSign.setOnRefreshListener(refresh -> {
            loadMeetingDetail();
        });
        loadMeetingDetail();
    }

    /**
     * The first refreshSignStatus here shows the locating animation (status 3), because isLocating
     * starts true.
     */
    private void initViews() {
        mTvTitleBar.setText("");
        mTvBtnTitleBarRight.setText(R.string.string_attendance_inslution);

        locationDialogManager = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        ImageViewUtils.setGlideGif(mIvAttendanceLocationing,R.mipmap.attentance_locationing_bg);
        refreshSignStatus();
        mTvDorteNoSignTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    //2 判断当前位置在签到范围内
    private boolean isInSignRange() {
        // Returns the first position within signRadius in list order, not the nearest one. With
        // radius 500 and positions at 600 and 300, the first fails, the second matches, and
        // positionId becomes its id with distance 300. If none match, distance keeps the last
        // value computed.
        if (positionList != null) {
            for (int i = 0; i < positionList.size() ; i++) {
                MeetingAcitivitiesSigAddressBean signAddressBean = positionList.get(i);
                if (signAddressBean != null) {
                    double activityLat = signAddressBean.getLat();
                    double activityLng = signAddressBean.getLng();
                    distance = (int) MapUtils.distanceBetween(latitude, longitude, activityLat, activityLng);
                    if (distance <= signRadius) {
                        positionId = signAddressBean.getId();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Asks Tencent search for the current coordinates with POIs within 5000 m. The recommended
     * formatted address replaces the SDK address when non-empty. In every other case the view
     * falls back to the address already held.
     */
    private void reverseGeocode() {
        LatLng latLng = new LatLng(latitude, longitude);
        TencentSearch tencentSearch = new TencentSearch(this);
        Geo2AddressParam param = new Geo2AddressParam(latLng).getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(5000).setPolicy(2));
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject != null) {
                    Geo2AddressResultObject result = (Geo2AddressResultObject) baseObject;
                    Geo2AddressResultObject.ReverseAddressResult reverseAddressResult = result.result;
                    if (reverseAddressResult == null){
                        mTvDorteNoSignLocation.setText(address);
                        return;
                    }
                    Geo2AddressResultObject.ReverseAddressResult.FormatterAddress formatted_addresses = reverseAddressResult.formatted_addresses;
                    if (formatted_addresses != null) {
                        String recommend = formatted_addresses.recommend;
                        if (!TextUtils.isEmpty(recommend)) {
                            address = recommend;
                            mTvDorteNoSignLocation.setText(address);
                        } else {
                            mTvDorteNoSignLocation.setText(address);
                        }
                    } else {
                        mTvDorteNoSignLocation.setText(address);
                    }
                    // Reached only when a result object arrived, so failures and empty results
                    // leave the flag set and the next fix far enough away retries.
                    shouldReverseGeocode = false;
                } else {
                    mTvDorteNoSignLocation.setText(address);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                mTvDorteNoSignLocation.setText(address);
            }
        });
    }

    /**
     * 重启定位
     */
    private void restartLocation() {
        // Clears the stored address display and forces status 3 right away, then registers again.
        // Without a looper argument, callbacks use the calling thread's looper, which is the main
        // thread for this click path.
        if (locationManager != null) {
            shouldReverseGeocode = true;
            locationManager.removeUpdates(this);
            mTvDorteNoSignLocation.setText(R.string.string_get_location_address);
            isLocating = true;
            updateSignStatusUi(3, R.string.string_attendance_status_nommal,R.mipmap.attentance_locationing_bg,View.VISIBLE);
            locationManager.requestLocationUpdates(locationRequest,this);
        }
    }

    /**
     * The background and animation visibility change only when the status differs from the current
     * one, so repeated calls with the same status have no visual effect. The log prints the old
     * status before it is replaced.
     */
    private void updateSignStatusUi(int pSignStatusInt, int pStatusStrId, int pBgId, int pVisibity) {
        Logutils.i(DorteNoSignTencentSdkAct.class.getSimpleName(),"==showSignNomalStatusUi==mIsLocationIng=="+isLocating+"===mSignStatus=="+signStatus+"==pStatus="+pSignStatusInt);
        if (signStatus != pSignStatusInt){
            mIvAttendanceLocationing.setVisibility(pVisibity);
            signStatus = pSignStatusInt;
            mLlBtnDorteNoSign.setBackgroundResource(pBgId);
        }
    }

    /**
     * Any successful query counts as loaded records. The first record, if present and non-null, is
     * shown as the sign-in and sets hasSigned without starting location. A null first entry or an
     * empty or null list starts the location path and shows the re-location control instead.
     */
    private void showSignRecord(List<MeetingActivitiesSignRecordBean> pDataBeans) {
        hasSignRecords = true;
        if (pDataBeans != null && pDataBeans.size() > 0){
            //1、签到记录不为空，用户已经签到，不需要进行定位，返回签到地址显示
            MeetingActivitiesSignRecordBean signRecordBean = pDataBeans.get(0);
            if (signRecordBean != null) {
                String address = signRecordBean.getAddress();
                String signTime = signRecordBean.getSignTime();
                String positionName = signRecordBean.getPositionName();
                signTime = String.format(getString(R.string.string_format_signed), signTime);
                String positionRemark = String.format(getString(R.string.string_format_signed_s), positionName);

                mTvDorteNoSignReLocation.setVisibility(View.GONE);
                mTvDorteNoSignLocation.setText(address);
                mTvDorteNoSignStatus.setText(signTime);
                mTvDorteNoSignStatus.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(positionName)){
                    mTvDorteNoSignAddressRemark.setText(positionRemark);
                }
                hasSigned = true;
                refreshSignStatus();
            }else{
                //没有有效的签到记录，申请定位权限并显示重新定位
                requestLocationPermission();
                mTvDorteNoSignReLocation.setVisibility(View.VISIBLE);
                refreshSignStatus();
            }
        }else {
            //2、没有签到记录，申请定位权限并显示重新定位
            requestLocationPermission();
            mTvDorteNoSignReLocation.setVisibility(View.VISIBLE);
            refreshSignStatus();
        }

    }

    /**
     * 申请获取位置信息的权限
     */
    private void requestLocationPermission() {
        // The subscriber proceeds if every permission was granted or at least coarse location was.
        // The first-request flag then starts location updates only once for the life of the
        // activity.
        locationDialogManager.request(Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                ,Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted || locationDialogManager.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if (firstPermissionRequest) {
                            firstPermissionRequest = false;
                            startLocationUpdates();
                        }
                    }
                });

    }

    /**
     * Returns early while an error dialog is already showing, so repeated errors do not stack
     * dialogs. The dialog cannot be cancelled, and its only button closes the activity.
     */
    private void showErrorDialog(String pText) {
        if (errorDialog != null && errorDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        //加载自定义的View
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.popup_login_out, null);
        alertDialog.setView(view);

        TextView confirmBtn = view.findViewById(R.id.pub_tv_btn_confirm);
        TextView cancleBtn = view.findViewById(R.id.pub_tv_btn_cancle);
        TextView titleView = view.findViewById(R.id.pub_tv_title);
        TextView contentTextView = view.findViewById(R.id.pub_tv_content);
        View alertView = view.findViewById(R.id.alert_view_line);

        confirmBtn.setText(R.string.string_confirm);
        titleView.setText(R.string.string_alert);
        contentTextView.setText(pText);

        cancleBtn.setVisibility(View.GONE);
        alertView.setVisibility(View.GONE);
        contentTextView.setVisibility(View.VISIBLE);

        errorDialog = alertDialog.create();
        confirmBtn.setOnClickListener((pView) -> {
            errorDialog.dismiss();
            finish();
        });
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        errorDialog.show();

        // The width is applied after show(), as the window attributes are adjusted once the dialog
        // is shown. The dialog is the screen width minus 80 dp, with its height wrapping the
        // content.
        int clientWidth = ScreenUtils.getWidth(this) - DensityUtil.dip2px(this, 80);
        Window window = errorDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setDimAmount(0.3f);
            //设置弹出的布局的宽和高，弹框自己调节
            attributes.width = clientWidth;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * Every callback ends the locating state, success or not. The distance from the previous
     * stored point is computed before the fields are overwritten. With shouldReverseGeocode set
     * and a move of more than 20, the SDK address is taken and reverse geocoding starts. Otherwise
     * the old address is kept, so re-locating within 20 of the last fix shows the same text.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String pS) {

        isLocating = false;
        if (tencentLocation != null && error == TencentLocation.ERROR_OK) {
            locationSuccess = true;
            poiName = tencentLocation.getName();
            // These locals shadow the fields, which is why the old position is read through the
            // qualified this references below.
            double latitude = tencentLocation.getLatitude();
            double longitude = tencentLocation.getLongitude();
            float accuracy = tencentLocation.getAccuracy();

            city = tencentLocation.getCity();
            province = tencentLocation.getProvince();
            String district = tencentLocation.getDistrict();
            int mDistanceBetween = (int) MapUtils.distanceBetween(DorteNoSignTencentSdkAct.this.latitude, DorteNoSignTencentSdkAct.this.longitude, latitude, longitude);
            this.latitude = latitude;
            this.longitude = longitude;
            if (shouldReverseGeocode && mDistanceBetween > 20) {
                address = tencentLocation.getAddress();
                reverseGeocode();
            } else {
                mTvDorteNoSignLocation.setText(address);
            }
            //找出最近的签到地点
            if (positionList != null && positionList.size() > 1) {
                MeetingAcitivitiesSigAddressBean addressBean = null;
                for (int i = 0; i < positionList.size(); i++) {
                    MeetingAcitivitiesSigAddressBean signAddressBean = positionList.get(i);
                    if (i > 0 && addressBean != null){
                        double activityLat = addressBean.getLat();
                        double activityLng = addressBean.getLng();
                        int disance = (int) MapUtils.distanceBetween(this.latitude, this.longitude, activityLat, activityLng);
                        if (signAddressBean != null) {
                            double activityLat2 = signAddressBean.getLat();
                            double activityLng2 = signAddressBean.getLng();
                            int disance2 = (int) MapUtils.distanceBetween(this.latitude, this.longitude, activityLat2, activityLng2);
                            if (disance <= disance2) {
                                continue;
                            }
                        }else {
                            continue;
                        }
                    }
                    addressBean = signAddressBean;
                }
                if (addressBean != null){
                    String name = addressBean.getName();
                    mTvDorteNoSignAddressRemark.setText(name+"(最近签到地点)");
                }
            }
            Logutils.i(DorteNoSignTencentSdkAct.class.getSimpleName(), "==onLocationChanged=lAddress====" + address + "==lPoiName===" + poiName + "==lCity==" + city+"==lAccuracy=="+accuracy+"===mDistanceBetween=="+distance);
        } else {
            // A failed fix clears locationSuccess, so the refresh below gives status 2, which
            // blocks sign-in until a later fix succeeds.
            mTvDorteNoSignLocation.setText(R.string.string_get_location_address_error);
            locationSuccess = false;
        }
        refreshSignStatus();
        Logutils.i(DorteNoSignTencentSdkAct.class.getSimpleName(),"==onLocationChanged==mIsLocationIng=="+isLocating);
    }

    @Override
    public void onStatusUpdate(String pS, int pI, String pS1) {

    }

    /**
     * Any non-null AttendnaceSignStationBean event delivered on the main thread closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttendnaceSignStationBean bean) {
        if (bean != null){
            finish();
        }
    }

}
