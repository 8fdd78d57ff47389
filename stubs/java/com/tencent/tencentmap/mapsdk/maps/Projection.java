package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Stand-in for the Tencent map SDK: map position to screen pixel and back (Web Mercator, 256 px tiles). */
public class Projection {
    private final TencentMap mMap;

    Projection(TencentMap map) {
        mMap = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        double[] c = mMap.worldPixels(mMap.getCameraPosition().target, mMap.getCameraPosition().zoom);
        double[] p = mMap.worldPixels(latLng, mMap.getCameraPosition().zoom);
        return new Point((int) Math.round(p[0] - c[0] + mMap.viewWidth() / 2.0), (int) Math.round(p[1] - c[1] + mMap.viewHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        return mMap.fromScreen(point.x, point.y);
    }
}
