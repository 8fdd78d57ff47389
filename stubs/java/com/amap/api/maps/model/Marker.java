package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

/**
 * Stand-in for the AMap 3D map SDK: a marker on the map. A marker placed by screen pixels
 * reports the map position under those pixels; a translate animation leaves it where its
 * interpolator ends.
 */
public final class Marker {
    /** Turns a screen point into a map position; given by the map that made the marker. */
    public interface ScreenProjection {
        LatLng fromScreenLocation(int x, int y);
    }

    private final ScreenProjection mProjection;
    private final MarkerOptions mOptions;
    private LatLng mPosition;
    private boolean mByPixels;
    private int mX;
    private int mY;
    private Animation mAnimation;
    private boolean mRemoved;

    public Marker(MarkerOptions options, ScreenProjection projection) {
        mOptions = options;
        mPosition = options.getPosition();
        mProjection = projection;
    }

    public LatLng getPosition() {
        return mByPixels ? mProjection.fromScreenLocation(mX, mY) : mPosition;
    }

    public void setPosition(LatLng position) {
        mByPixels = false;
        mPosition = position;
    }

    public void setPositionByPixels(int x, int y) {
        mByPixels = true;
        mX = x;
        mY = y;
    }

    public void setAnimation(Animation animation) {
        mAnimation = animation;
    }

    public boolean startAnimation() {
        if (!(mAnimation instanceof TranslateAnimation)) {
            return false;
        }
        LatLng from = getPosition();
        LatLng to = ((TranslateAnimation) mAnimation).getTarget();
        if (from == null || to == null || mByPixels) {
            return true;
        }
        float f = mAnimation.endFraction();
        mPosition = new LatLng(from.latitude + (to.latitude - from.latitude) * f, from.longitude + (to.longitude - from.longitude) * f);
        return true;
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public void remove() {
        mRemoved = true;
    }

    public boolean isRemoved() {
        return mRemoved;
    }
}
