package com.amap.api.maps.model;

/** Stand-in for the AMap 3D map SDK: a line on the map. */
public final class Polyline {
    private boolean mRemoved;

    public void remove() {
        mRemoved = true;
    }

    public boolean isRemoved() {
        return mRemoved;
    }
}
