package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.geo.PlaceBook;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient. There is no device location here:
 * each fix is the location set in the system property stub.location ("lat,lng[,accuracy]"),
 * with the address of the nearest place of the data file (standin.geo.PlaceBook) when the
 * option asks for one. With no location set, the fix carries error code 13 (location failed).
 * A once-location client answers once; otherwise fixes repeat every interval until stopped.
 */
public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            if (mListener != null) {
                mListener.onLocationChanged(fix(mOption));
            }
            if (mOption.isOnceLocation()) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, mOption.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mTick);
        mStarted = true;
        mHandler.post(mTick);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mTick);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    static AMapLocation fix(AMapLocationClientOption option) {
        AMapLocation location = new AMapLocation("lbs");
        double[] device = PlaceBook.deviceLocation();
        if (device == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            return location;
        }
        location.setLatitude(device[0]);
        location.setLongitude(device[1]);
        location.setAccuracy((float) device[2]);
        location.setTime(System.currentTimeMillis());
        PlaceBook.Place nearest = option.isNeedAddress() ? PlaceBook.nearest(device[0], device[1]) : null;
        if (nearest != null) {
            location.setAddress(nearest.province + nearest.city + nearest.address);
            location.setPoiName(nearest.name);
            location.setProvince(nearest.province);
            location.setCity(nearest.city);
            location.setDistrict(nearest.district);
            location.setStreet(nearest.street);
        }
        return location;
    }
}
