/*
 * Screen that shows a title bar and the device's current address, found with a single location
 * fix. onCreate binds the views, sets the title and creates the permission helper, then asks for
 * location, storage and phone-state permissions. When the permission check passes, startLocation
 * builds the location client and starts it with this activity as its listener. Fixes arrive in
 * onLocationChanged, which writes the address into the location text view on success and ignores
 * failed results. The re-location button clears that text and restarts the same client, and
 * onDestroy releases it.
 */
package com.weldetra.zhuyibang.attendancecard.act;

import android.Manifest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

public class AttendanceCardAct extends BaseAppAct implements AMapLocationListener{

	/**
	 * Replaced on each startLocation call and kept afterwards so the re-location button can reuse
	 * it without rebuilding the options.
	 */
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	/**
	 * Created in initTitleAndPermissions, which must run before requestLocationPermissions reads
	 * this field.
	 */
	private RxPermissions rxPermissions;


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
	@BindView(R.id.tv_attendance_date)
	TextView mTvAttendanceDate;
	@BindView(R.id.tv_attendance_user_name)
	TextView mTvAttendanceUserName;
	@BindView(R.id.ll_btn_attendance_record)
	LinearLayout mLlBtnAttendanceRecord;
	@BindView(R.id.ll_btn_attendance_set)
	LinearLayout mLlBtnAttendanceSet;
	@BindView(R.id.tv_attendance_title)
	TextView mTvAttendanceTitle;
	@BindView(R.id.tv_attendance_time)
	TextClock mTvAttendanceTime;
	@BindView(R.id.tv_attendance_status)
	TextView mTvAttendanceStatus;
	@BindView(R.id.ll_btn_attendance)
	RelativeLayout mLlBtnAttendance;
	@BindView(R.id.tv_attendance_location)
	TextView mTvAttendanceLocation;
	@BindView(R.id.ll_btn_attendance_re_location)
	LinearLayout mLlBtnAttendanceReLocation;



	/**
	 * 创建定位客户端并开始定位
	 */
	private void startLocation(){
		locationClient = new AMapLocationClient(this);
		locationClient.setLocationListener(this);
		locationOption = new AMapLocationClientOption();
		// 设置定位模式为Battery_Saving，低功耗模式。
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		// 获取一次定位结果：
		// 该方法默认为false。
		locationOption.setNeedAddress(true);
		// With once-location on, each start delivers one result and then stops, so a fresh address
		// needs another startLocation call, as the re-location button makes.
		locationOption.setOnceLocation(true);
		locationOption.setWifiActiveScan(true);
		locationOption.setMockEnable(false);
		locationOption.setWifiScan(true);
		// This second mode call replaces the Battery_Saving mode set above, so the client runs in
		// high-accuracy mode.
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// The options are applied before startLocation so that the first request already uses
		// them.
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();
	}

	/**
	 * 初始化标题栏信息,及权限请求
	 */
	private void initTitleAndPermissions() {
		mTvTitleBar.setText(R.string.string_attendance);
		rxPermissions = new RxPermissions(this);
	}

	/**
	 * 申请地理位置权限
	 */
	private void requestLocationPermissions(){
		//.requestEach :请求每个权限，Observable会发射每个权限的请求结果。
		//.request:请求所有权限，Boolean结果，表示所有权限申请是否都同意了。
		rxPermissions
				.request(Manifest.permission.ACCESS_COARSE_LOCATION,
						Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_PHONE_STATE,
						Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(granted -> {
					// granted is true only when all five permissions are allowed; the fallback
					// lets location start when only storage or phone state was refused. For
					// example, with coarse and fine allowed but phone state denied, granted is
					// false but both isGranted checks are true, so startLocation still runs.
					if (granted || (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
							&& rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))) { // 在android 6.0之前会默认返回true
						Logutils.i("AttendanceCardAct", "===granted="+granted);
						// Location starts only when location permission is granted. Otherwise
						// locationClient stays null, so re-location and onDestroy skip it.
						startLocation();
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, and binding must finish before
		// initTitleAndPermissions writes into mTvTitleBar.
		setContentView(R.layout.act_attendance_card);
		ButterKnife.bind(this);
		initTitleAndPermissions();
		requestLocationPermissions();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(null != locationClient){
			locationClient.onDestroy();
		}
	}

	@Override
	public void onLocationChanged(AMapLocation pAMapLocation) {
		Logutils.i("AttendanceCardAct", "==onLocationChanged=pAMapLocation===="+pAMapLocation);
		if (pAMapLocation != null) {
			// Results with any other error code are dropped, so the location text keeps its
			// previous value, which is blank after a re-location.
			if (pAMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
				String lAddress = pAMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
				String lPoiName =pAMapLocation.getPoiName();// 获取当前POI名称。
				int lLocationType = pAMapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表


				double lLatitude = pAMapLocation.getLatitude(); //获取纬度
				double lLongitude = pAMapLocation.getLongitude();//获取经度

				float lAccuracy = pAMapLocation.getAccuracy();// 获取精度信息
				String lCity = pAMapLocation.getCity();

				mTvAttendanceLocation.setText(lAddress);
				Logutils.i("AttendanceCardAct","==onLocationChanged=lAddress===="+lAddress+"==lPoiName===" + lPoiName+"==lCity=="+lCity+"==lAccuracy=="+lAccuracy);
			}
		}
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
	 * One handler for the five clickable views; the binding class forwards each debounced click
	 * here, and the switch picks the action by view id.
	 */
	@OnClick({R.id.iv_btn_title_bar_left, R.id.ll_btn_attendance_record, R.id.ll_btn_attendance_set, R.id.ll_btn_attendance, R.id.ll_btn_attendance_re_location})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_btn_title_bar_left:// 标题返回键
				finish();
				break;
			case R.id.ll_btn_attendance_re_location:// 重新定位
				if(null != locationClient){
					// The old address is cleared first so a stale value is not shown while the new
					// one-shot fix is pending.
					mTvAttendanceLocation.setText("");
					locationClient.startLocation();
				}
				break;
			case R.id.ll_btn_attendance_set://考勤设置
				// Opens the settings screen through AttendanceCardSetAct's static start helper,
				// with this activity as context.
				AttendanceCardSetAct.start(this);
				break;
			default:
				break;
		}
	}
}
