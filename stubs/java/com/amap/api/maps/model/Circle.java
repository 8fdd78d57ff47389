package com.amap.api.maps.model;

import standin.geo.PlaceBook;

/** Stand-in for the AMap 3D map SDK: a circle on the map; contains() measures the great-circle distance. */
public final class Circle {
    private final CircleOptions mOptions;
    private boolean mRemoved;

    public Circle(CircleOptions options) {
        mOptions = options;
    }

    public LatLng getCenter() {
        return mOptions.center;
    }

    public double getRadius() {
        return mOptions.radius;
    }

    public int getFillColor() {
        return mOptions.fillColor;
    }

    public int getStrokeColor() {
        return mOptions.strokeColor;
    }

    public boolean contains(LatLng latLng) {
        if (latLng == null || mOptions.center == null) {
            return false;
        }
        return PlaceBook.distance(mOptions.center.latitude, mOptions.center.longitude, latLng.latitude, latLng.longitude) <= mOptions.radius;
    }

    /**
     * Here remove() only sets the flag that isRemoved() reads, while in the AMap SDK it takes the
     * circle off the map.
     */
    public void remove() {
        mRemoved = true;
    }

    public boolean isRemoved() {
        return mRemoved;
    }
}
