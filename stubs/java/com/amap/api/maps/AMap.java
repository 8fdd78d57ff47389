package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap 3D map SDK's AMap (the native GL renderer cannot run here). It draws
 * nothing but keeps the map's state: the camera (moves are reported to the camera listener),
 * markers and circles, and the own-location layer, which activates the location source and
 * reports each location it gets to the my-location listener. Taps become map clicks.
 */
public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private static final double TILE = 256;
    private final MapView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Circle> mCircles = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.908823, 116.397470), 10, 0, 0);
    private OnCameraChangeListener mCameraListener;
    private OnMapLoadedListener mLoadedListener;
    private OnMyLocationChangeListener mMyLocationListener;
    private OnMapClickListener mClickListener;
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private boolean mActivated;
    private Location mMyLocation;
    private MyLocationStyle mMyLocationStyle;
    private boolean mLoaded;

    AMap(MapView view) {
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
                mCameraListener.onCameraChangeFinish(moved);
            }
        });
    }

    /**
     * Moves the camera at once, exactly like moveCamera, and the listener hears both callbacks
     * together; the SDK animates the move over time.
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

    /**
     * The stub's conversions between map position and pixel use only target and zoom and ignore
     * tilt and bearing, unlike the SDK's projection.
     */
    private double[] worldPixels(LatLng latLng) {
        double size = TILE * Math.pow(2, mCamera.zoom);
        double x = (latLng.longitude + 180) / 360 * size;
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    Point toScreen(LatLng latLng) {
        double[] c = worldPixels(mCamera.target);
        double[] p = worldPixels(latLng);
        return new Point((int) Math.round(p[0] - c[0] + mView.getWidth() / 2.0), (int) Math.round(p[1] - c[1] + mView.getHeight() / 2.0));
    }

    LatLng fromScreen(int x, int y) {
        double size = TILE * Math.pow(2, mCamera.zoom);
        double[] c = worldPixels(mCamera.target);
        double wx = c[0] + x - mView.getWidth() / 2.0;
        double wy = c[1] + y - mView.getHeight() / 2.0;
        double lng = wx / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), lng);
    }

    // ------------------------------------------------------------ overlays

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            options.position(mCamera.target);
        }
        Marker marker = new Marker(options, this::fromScreen);
        mMarkers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        mCircles.add(circle);
        return circle;
    }

    public void clear() {
        for (Marker m : mMarkers) {
            m.remove();
        }
        for (Circle c : mCircles) {
            c.remove();
        }
        mMarkers.clear();
        mCircles.clear();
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

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationListener = listener;
    }

    public Location getMyLocation() {
        return mMyLocation;
    }

    private void updateLocationLayer() {
        if (mMyLocationEnabled && mLocationSource != null && !mActivated) {
            mActivated = true;
            // In this stub each location only updates the stored fix and the listener; the SDK
            // also draws the dot and, for the locate and follow types, moves the camera.
            mLocationSource.activate(location -> {
                mMyLocation = location;
                if (mMyLocationListener != null) {
                    mMyLocationListener.onMyLocationChange(location);
                }
            });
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

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mLoadedListener = listener;
        if (mLoaded && listener != null) {
            mHandler.post(listener::onMapLoaded);
        }
    }

    void onLoaded() {
        if (!mLoaded) {
            mLoaded = true;
            if (mLoadedListener != null) {
                mLoadedListener.onMapLoaded();
            }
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
