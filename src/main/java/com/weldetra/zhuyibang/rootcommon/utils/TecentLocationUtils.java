/*
 * Wraps the Tencent location SDK for one-shot location requests and passes each result to the
 * LocationListener given at construction. initCustomLocation builds the manager and request on
 * first use and asks for a single fresh fix. Later calls to it, or to refreshAndUpdateLocation,
 * reuse that manager and request. removeLocation unregisters and clears the manager. After that,
 * initCustomLocation rebuilds everything, while refreshAndUpdateLocation does nothing.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.os.Looper;

import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.dialog.LocationListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * 腾讯地图单次定位工具
 */
public class TecentLocationUtils implements TencentLocationListener {
    private static final String TAG = "TecentLocationUtils";

    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;

    private LocationListener mTencentLocationListener;
    private TecentLocationUtils instance;

    public TecentLocationUtils(LocationListener listener) {
        mTencentLocationListener = listener;
    }

    public void initCustomLocation() {
        if(locationManager == null){
            TencentLocationManager.setUserAgreePrivacy(true);
            locationManager = TencentLocationManager.getInstance(EasApplication.appContext);
            locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
            locationRequest = TencentLocationRequest.create();
            locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
            locationRequest.setAllowGPS(true); // Allow gps
            locationRequest.setLocMode(10);
            locationRequest.setIndoorLocationMode(true);
            // Passing the main Looper makes onLocationChanged run on the main thread.
            locationManager.requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper());
        }else{
            refreshAndUpdateLocation();
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // The error code and reason are passed through unchanged. With a null listener the result
        // is dropped.
        if(mTencentLocationListener != null){
            mTencentLocationListener.onLocationChanged(tencentLocation, i, s);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    public void refreshAndUpdateLocation() {
        if(locationManager != null){
            locationManager.requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper());
        }

    }

    public void removeLocation() {
        if(locationManager != null){
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }
}
