package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.geo.PlaceBook;

/**
 * Stand-in for the Tencent location SDK's TencentLocationManager. There is no device location
 * here: each fix is the location set in the system property stub.location ("lat,lng[,accuracy]"),
 * with its address and nearby places taken from the nearest places of the data file
 * (see standin.geo.PlaceBook). With no location set, each request reports ERROR_UNKNOWN.
 * Single requests answer once; updates repeat at the request's interval until removeUpdates.
 */
public class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    private static final int NEARBY_RADIUS_M = 1000;

    private static TencentLocationManager sInstance;
    private static boolean sUserAgreePrivacy;
    private int mCoordinateType = COORDINATE_TYPE_GCJ02;
    private final Map<TencentLocationListener, Runnable> mUpdates = new HashMap<>();

    private TencentLocationManager() {
    }

    /**
     * The context is ignored.
     */
    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        sUserAgreePrivacy = agree;
    }

    /**
     * The type is stored but never read, so fixes come back in whatever coordinates the property
     * gives, with none of the SDK's conversion between WGS84 and GCJ-02.
     */
    public void setCoordinateType(int coordinateType) {
        mCoordinateType = coordinateType;
    }

    /** Returns 0 when the request is accepted, 1 (no consent) when the user has not agreed to the privacy policy. */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        if (!sUserAgreePrivacy) {
            return 1;
        }
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> deliver(listener));
        return 0;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper();
        return requestLocationUpdates(request, listener, looper != null ? looper : Looper.getMainLooper());
    }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (!sUserAgreePrivacy) {
            return 1;
        }
        removeUpdates(listener);
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        final long interval = request.getInterval() < 1000 ? 0 : request.getInterval();
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (mUpdates.get(listener) != this) {
                    return;
                }
                deliver(listener);
                if (interval > 0) {
                    handler.postDelayed(this, interval);
                } else {
                    mUpdates.remove(listener);
                }
            }
        };
        mUpdates.put(listener, tick);
        handler.post(tick);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        if (listener == null) {
            mUpdates.clear();
        } else {
            mUpdates.remove(listener);
        }
    }

    private static void deliver(TencentLocationListener listener) {
        double[] device = PlaceBook.deviceLocation();
        if (device == null) {
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location: set system property " + PlaceBook.LOCATION_PROPERTY);
            return;
        }
        listener.onLocationChanged(new Fix(device), TencentLocation.ERROR_OK, "OK");
    }

    /** A fix at the configured location. */
    private static final class Fix implements TencentLocation {
        private final double[] mDevice;
        private final PlaceBook.Place mNearest;
        private final List<TencentPoi> mPois = new ArrayList<>();
        /**
         * The time is when this fix object is built, not when any position was measured.
         */
        private final long mTime = System.currentTimeMillis();

        Fix(double[] device) {
            mDevice = device;
            mNearest = PlaceBook.nearest(device[0], device[1]);
            for (final PlaceBook.Place p : PlaceBook.nearby(device[0], device[1], NEARBY_RADIUS_M)) {
                mPois.add(new TencentPoi() {
                    @Override
                    public String getName() {
                        return p.name;
                    }

                    @Override
                    public String getAddress() {
                        return p.province + p.city + p.address;
                    }

                    @Override
                    public String getCatalog() {
                        return p.category;
                    }

                    @Override
                    public double getDistance() {
                        return p.distance;
                    }

                    @Override
                    public double getLatitude() {
                        return p.latitude;
                    }

                    @Override
                    public double getLongitude() {
                        return p.longitude;
                    }
                });
            }
        }

        @Override
        public String getProvider() {
            // The provider is always "network" and the altitude is always 0, whatever location is
            // set; the SDK reports the source and altitude of a real fix.
            return "network";
        }

        @Override
        public double getLatitude() {
            return mDevice[0];
        }

        @Override
        public double getLongitude() {
            return mDevice[1];
        }

        @Override
        public double getAltitude() {
            return 0;
        }

        @Override
        public float getAccuracy() {
            return (float) mDevice[2];
        }

        @Override
        public String getName() {
            return mNearest == null ? "" : mNearest.name;
        }

        @Override
        public String getAddress() {
            return mNearest == null ? "" : mNearest.province + mNearest.city + mNearest.address;
        }

        @Override
        public String getNation() {
            // The nation is fixed text whenever a nearest place exists, not taken from the fix.
            return mNearest == null ? "" : "中国";
        }

        @Override
        public String getProvince() {
            return mNearest == null ? "" : mNearest.province;
        }

        @Override
        public String getCity() {
            return mNearest == null ? "" : mNearest.city;
        }

        @Override
        public String getDistrict() {
            return mNearest == null ? "" : mNearest.district;
        }

        @Override
        public String getStreet() {
            return mNearest == null ? "" : mNearest.street;
        }

        @Override
        public List<TencentPoi> getPoiList() {
            return Collections.unmodifiableList(mPois);
        }

        @Override
        public long getTime() {
            return mTime;
        }

        @Override
        public String toString() {
            return "TencentLocation{" + getLatitude() + "," + getLongitude() + " " + getAddress() + "}";
        }
    }
}
