package com.amap.api.maps;

import android.location.Location;

/** Stand-in for the AMap 3D map SDK: feeds the map's own-location layer. */
public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
