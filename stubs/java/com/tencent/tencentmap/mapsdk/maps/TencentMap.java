package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent map SDK's TencentMap (the native renderer cannot run here). It draws
 * nothing but keeps the map's state: the camera (moves are reported to the camera listener),
 * the markers, and the own-location layer, which activates the location source and keeps the
 * last location it reports. Clicks on the view are turned into map positions.
 */
public class TencentMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private static final double TILE = 256;
    private final MapView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<OnMapLoadedCallback> mLoadedCallbacks = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.908823, 116.397470), 10, 0, 0);
    private OnCameraChangeListener mCameraListener;
    private OnMapClickListener mClickListener;
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private boolean mActivated;
    private Location mMyLocation;
    private MyLocationStyle mMyLocationStyle;
    private boolean mLoaded;

    TencentMap(MapView view) {
        mView = view;
    }

    // ------------------------------------------------------------ camera

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : mCamera.target;
        float zoom = Float.isNaN(update.zoom) ? mCamera.zoom : Math.max(3, Math.min(20, update.zoom));
        mCamera = new CameraPosition(target, zoom, mCamera.tilt, mCamera.bearing);
        final CameraPosition moved = mCamera;
        mHandler.post(() -> {
            if (mCameraListener != null) {
                mCameraListener.onCameraChange(moved);
                mCameraListener.onCameraChangeFinished(moved);
            }
        });
    }

    /**
     * Jumps at once through moveCamera, where the SDK animates the move over time, so the camera
     * listener gets only the final position, posted to the main thread.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    double[] worldPixels(LatLng latLng, float zoom) {
        double size = TILE * Math.pow(2, zoom);
        double x = (latLng.longitude + 180) / 360 * size;
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    LatLng fromScreen(int x, int y) {
        double size = TILE * Math.pow(2, mCamera.zoom);
        double[] c = worldPixels(mCamera.target, mCamera.zoom);
        double wx = c[0] + x - viewWidth() / 2.0;
        double wy = c[1] + y - viewHeight() / 2.0;
        double lng = wx / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    int viewWidth() {
        return mView.getWidth();
    }

    int viewHeight() {
        return mView.getHeight();
    }

    // ------------------------------------------------------------ markers

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            options.position(mCamera.target);
        }
        Marker marker = new Marker(options, (x, y) -> fromScreen(x, y));
        mMarkers.add(marker);
        return marker;
    }

    /**
     * Only flags the markers as removed and forgets them; the SDK's clear also removes other
     * overlays such as polylines.
     */
    public void clear() {
        for (Marker m : mMarkers) {
            m.remove();
        }
        mMarkers.clear();
    }

    // ------------------------------------------------------------ own location layer

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setLocationSource(LocationSource source) {
        if (mActivated && mLocationSource != null) {
            mLocationSource.deactivate();
            mActivated = false;
        }
        mLocationSource = source;
        updateLocationLayer();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        updateLocationLayer();
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    /**
     * Only stored; no own-location icon is drawn from it.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    public Location getMyLocation() {
        return mMyLocation;
    }

    private void updateLocationLayer() {
        if (mMyLocationEnabled && mLocationSource != null && !mActivated) {
            mActivated = true;
            // The reported location is only recorded for getMyLocation, and nothing is drawn for
            // it.
            mLocationSource.activate(location -> mMyLocation = location);
        } else if (!mMyLocationEnabled && mActivated) {
            mActivated = false;
            mLocationSource.deactivate();
        }
    }

    void onViewDestroyed() {
        if (mActivated && mLocationSource != null) {
            mActivated = false;
            mLocationSource.deactivate();
        }
    }

    // ------------------------------------------------------------ loading and clicks

    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (mLoaded) {
            mHandler.post(callback::onMapLoaded);
        } else {
            mLoadedCallbacks.add(callback);
        }
    }

    void onLoaded() {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        List<OnMapLoadedCallback> callbacks = new ArrayList<>(mLoadedCallbacks);
        mLoadedCallbacks.clear();
        for (OnMapLoadedCallback c : callbacks) {
            c.onMapLoaded();
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mClickListener = listener;
    }

    void onClick(int x, int y) {
        if (mClickListener != null) {
            mClickListener.onMapClick(fromScreen(x, y));
        }
    }
}
