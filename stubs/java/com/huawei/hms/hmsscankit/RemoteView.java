package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for Huawei Scan Kit's RemoteView (a camera preview that scans codes). There is no
 * camera here: the view is a black frame that follows the activity's lifecycle, and a code
 * reaches the result callback through deliverScanResult (what a camera frame would have read)
 * while the view is resumed and scanning; a single-shot view scans once until resumed again.
 */
public class RemoteView extends FrameLayout {
    private final Rect mBoundingBox;
    private final int[] mFormats;
    private final boolean mContinuouslyScan;
    private OnResultCallback mResultCallback;
    private OnLightVisibleCallBack mLightCallback;
    private boolean mResumed;
    private boolean mScanning = true;

    private RemoteView(Builder builder) {
        super(builder.mContext);
        mBoundingBox = builder.mBoundingBox;
        mFormats = builder.mFormats;
        mContinuouslyScan = builder.mContinuouslyScan;
        setBackgroundColor(Color.BLACK);
    }

    public static class Builder {
        private Activity mContext;
        private Rect mBoundingBox;
        private int[] mFormats = {HmsScan.ALL_SCAN_TYPE};
        private boolean mContinuouslyScan = true;

        public Builder setContext(Activity context) {
            mContext = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            mBoundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            mFormats = new int[moreFormats.length + 1];
            mFormats[0] = format;
            System.arraycopy(moreFormats, 0, mFormats, 1, moreFormats.length);
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            mContinuouslyScan = continuouslyScan;
            return this;
        }

        public RemoteView build() {
            if (mContext == null) {
                throw new IllegalArgumentException("context must be set");
            }
            return new RemoteView(this);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mResultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        mLightCallback = callback;
    }

    public void pauseContinuouslyScan() {
        mScanning = false;
    }

    /** What the camera would have read: handed to the result callback while resumed and scanning. */
    public void deliverScanResult(String value) {
        if (!mResumed || !mScanning || mResultCallback == null) {
            return;
        }
        if (!mContinuouslyScan) {
            mScanning = false;
        }
        mResultCallback.onResult(new HmsScan[]{new HmsScan(value)});
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        mResumed = true;
        mScanning = true;
    }

    public void onPause() {
        mResumed = false;
    }

    public void onStop() {
        mResumed = false;
    }

    public void onDestroy() {
        mResumed = false;
        mResultCallback = null;
        mLightCallback = null;
    }
}
