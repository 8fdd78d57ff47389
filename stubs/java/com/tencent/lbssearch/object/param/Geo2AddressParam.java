package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Stand-in for the Tencent LBS search SDK: a reverse geocoding request (position, with or without nearby places). */
public class Geo2AddressParam {
    private LatLng mLocation;
    private boolean mGetPoi;
    private PoiOptions mPoiOptions = new PoiOptions();

    public Geo2AddressParam() {
    }

    public Geo2AddressParam(LatLng location) {
        mLocation = location;
    }

    public Geo2AddressParam location(LatLng location) {
        mLocation = location;
        return this;
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        mGetPoi = getPoi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        mPoiOptions = poiOptions;
        return this;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public boolean isGetPoi() {
        return mGetPoi;
    }

    public PoiOptions getPoiOptions() {
        return mPoiOptions;
    }

    /** Which nearby places come back: within radius metres; policy is kept but not used here. */
    public static class PoiOptions {
        private int mRadius = 1000;
        private int mPolicy = 1;

        public PoiOptions setRadius(int radius) {
            mRadius = radius;
            return this;
        }

        public int getRadius() {
            return mRadius;
        }

        public PoiOptions setPolicy(int policy) {
            mPolicy = policy;
            return this;
        }
    }
}
