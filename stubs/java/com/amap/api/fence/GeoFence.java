package com.amap.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the AMap location SDK's geofence: the fence named in a fence broadcast. */
public class GeoFence implements Parcelable {
    public static final String BUNDLE_KEY_FENCEID = "fenceid";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final String BUNDLE_KEY_FENCE = "fence";
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;
    public static final int STATUS_STAYED = 4;

    private String mFenceId;
    private String mCustomId;
    private double mLatitude;
    private double mLongitude;
    private float mRadius;

    public GeoFence() {
    }

    protected GeoFence(Parcel in) {
        mFenceId = in.readString();
        mCustomId = in.readString();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mRadius = in.readFloat();
    }

    public String getFenceId() {
        return mFenceId;
    }

    public void setFenceId(String fenceId) {
        mFenceId = fenceId;
    }

    public String getCustomId() {
        return mCustomId;
    }

    public void setCustomId(String customId) {
        mCustomId = customId;
    }

    public void setCenter(double latitude, double longitude, float radius) {
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
    }

    public float getRadius() {
        return mRadius;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFenceId);
        dest.writeString(mCustomId);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeFloat(mRadius);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            return new GeoFence(in);
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
