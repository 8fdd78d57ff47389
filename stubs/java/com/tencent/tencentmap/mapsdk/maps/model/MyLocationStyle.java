package com.tencent.tencentmap.mapsdk.maps.model;

/** Stand-in for the Tencent map SDK: how the own-location point and its accuracy circle are drawn. */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 0;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 1;
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE_NO_CENTER = 3;

    private BitmapDescriptor mIcon;
    private int mStrokeColor;
    private int mStrokeWidth;
    private int mFillColor;
    private int mType = LOCATION_TYPE_FOLLOW_NO_CENTER;

    public MyLocationStyle icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(int width) {
        mStrokeWidth = width;
        return this;
    }

    public MyLocationStyle fillColor(int color) {
        mFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public int getMyLocationType() {
        return mType;
    }
}
