package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/** Stand-in for the AMap 3D map SDK: map position to screen pixel and back (Web Mercator, 256 px tiles). */
public class Projection {
    private final AMap mMap;

    Projection(AMap map) {
        mMap = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        return mMap.toScreen(latLng);
    }

    public LatLng fromScreenLocation(Point point) {
        return mMap.fromScreen(point.x, point.y);
    }
}
