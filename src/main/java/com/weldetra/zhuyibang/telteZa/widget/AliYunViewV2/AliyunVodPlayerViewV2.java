/*
 * Adapts AliyunVodPlayerView to a second set of callback interfaces. Each setter here wraps the
 * given callback in the matching base listener and passes it to the base setter, so the events
 * still come from the base view's gestures, buttons, player and network watch. The full-screen and
 * network helpers only forward to protected base methods.
 */
package com.weldetra.zhuyibang.telteZa.widget.AliYunViewV2;

import android.content.Context;
import android.util.AttributeSet;

import com.weldetra.zhuyibang.telteZa.interfaces.AliyunScreenMode;
import com.weldetra.zhuyibang.telteZa.widget.AliyunVodPlayerView;

/**
 * Player view of the course and replay screens. It plays like AliyunVodPlayerView and reports
 * through its own callback types; the screen sets the starting full-screen mode, resets the views
 * with initViewState and starts the network watch with startListening.
 */
public class AliyunVodPlayerViewV2 extends AliyunVodPlayerView {

    /**
     * Told when the default network is lost or becomes available.
     */
    public interface NetConnectedCallback {
        void onNetUnConnected();

        void onReNetConnected(boolean isReconnect);
    }

    public interface OrientationChangeCallback {
        void orientationChange(boolean portrait, AliyunScreenMode screenMode);
    }

    public interface PlayStateBtnCallback {
        void onPlayBtnClick(int playerState);
    }

    public interface ScreenBrightnessCallback {
        void onScreenBrightness(int brightness);
    }

    public interface PlayBackCallback {
        void onPlayBack();
    }

    public interface VideoScreenTouchCallback {
        void onVideoScreenTouch();
    }

    public AliyunVodPlayerViewV2(Context context) {
        super(context);
    }

    public AliyunVodPlayerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunVodPlayerViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFullScreenMode(boolean fullScreen) {
        // Goes through changeScreenMode, so the orientation callback hears only a real change;
        // asking for the current mode does nothing.
        changeScreenMode(fullScreen ? AliyunScreenMode.Full : AliyunScreenMode.Small);
    }

    /** Hides the tips and the loading indicator. */
    public void initViewState() {
        tipsView.hideAll();
        hideLoadingGif();
    }

    public void startListening() {
        startNetworkWatch();
    }

    /**
     * onReNetConnected receives the base view's mobile-data flag, true when the new network is
     * cellular, not a separate reconnect flag. A null callback is accepted here but throws when
     * the first network event arrives.
     */
    public void setNetConnectedListener(final NetConnectedCallback callback) {
        setNetConnectedListener(new NetConnectedListener() {
            @Override
            public void onNetStateChanged(boolean mobile) {
                callback.onReNetConnected(mobile);
            }

            @Override
            public void onNetDisconnected() {
                callback.onNetUnConnected();
            }
        });
    }

    public void setOrientationChangeListener(final OrientationChangeCallback callback) {
        // The cast picks the base class overload, so the call is not resolved back to this method.
        // Taking callback::orientationChange of a null callback throws NullPointerException at
        // once, as do the other method-reference setters below.
        setOrientationChangeListener((OrientationChangeListener) callback::orientationChange);
    }

    public void setOnPlayStateBtnClickListener(final PlayStateBtnCallback callback) {
        setOnPlayStateBtnClickListener((PlayStateBtnClickListenerApi) callback::onPlayBtnClick);
    }

    public void setOnScreenBrightness(final ScreenBrightnessCallback callback) {
        setOnScreenBrightness((ScreenBrightnessListener) callback::onScreenBrightness);
    }

    public void setOnPlayBackListener(final PlayBackCallback callback) {
        setOnPlayBackListener((PlayBackListenerApi) callback::onPlayBack);
    }

    public void setOnVideoScreenTouchListener(final VideoScreenTouchCallback callback) {
        setOnVideoScreenTouchListener((VideoScreenTouchListener) callback::onVideoScreenTouch);
    }
}
