package com.amap.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the AMap location SDK's geofence: the fence named in a fence broadcast. */
public class GeoFence implements Parcelable {
    public static final String BUNDLE_KEY_FENCEID = "fenceid";
    public static final String BUNDLE_KEY_FENCE = "fence";

    /**
     * Writes nothing to the parcel in this stub, and CREATOR below returns an empty fence, so a
     * fence passed through a Bundle loses any data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            return new GeoFence();
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
