package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map SDK: a marker on the map. A marker fixed to a screen point
 * reports the map position under that point.
 */
public class Marker {
    /** Turns a screen point into a map position; given by the map that made the marker. */
    public interface ScreenProjection {
        LatLng fromScreenLocation(int x, int y);
    }

    private final ScreenProjection mProjection;
    private final MarkerOptions mOptions;
    private LatLng mPosition;
    private boolean mFixed;
    private int mFixedX;
    private int mFixedY;
    private boolean mRemoved;

    public Marker(MarkerOptions options, ScreenProjection projection) {
        mOptions = options;
        mPosition = options.position;
        mProjection = projection;
    }

    public LatLng getPosition() {
        return mFixed ? mProjection.fromScreenLocation(mFixedX, mFixedY) : mPosition;
    }

    public void setPosition(LatLng position) {
        mFixed = false;
        mPosition = position;
    }

    public void setFixingPoint(int x, int y) {
        mFixed = true;
        mFixedX = x;
        mFixedY = y;
    }

    public String getTitle() {
        return mOptions.title;
    }

    public void remove() {
        mRemoved = true;
    }

    public boolean isRemoved() {
        return mRemoved;
    }
}
