package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** Stand-in for the AMap 3D map SDK: a marker animation's timing. */
public abstract class Animation {
    Interpolator mInterpolator;
    long mDuration = 250;

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    /** The animation's progress at its end (1 unless the interpolator says otherwise). */
    public float endFraction() {
        return mInterpolator == null ? 1f : mInterpolator.getInterpolation(1f);
    }
}
