package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the Tencent LiteAV live player (native, not served on Maven Central). No stream
 * is decoded: startPlay checks the url and type, then connects to the stream's host and port on
 * a background thread and reports the events a player would - loading, first frame and play
 * begin when the host answers, PLAY_ERR_NET_DISCONNECT when it does not.
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private TXCloudVideoView mView;
    private TXLivePlayConfig mConfig = new TXLivePlayConfig();
    private boolean mHardwareDecode;
    private int mRenderMode;
    private int mRenderRotation;
    private volatile int mSession;
    private volatile boolean mPlaying;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    /**
     * The config is kept, but its cache and message settings never change what this stub does.
     */
    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    /**
     * Only stores the flag and always returns true; no decoder is chosen here, since nothing is
     * decoded.
     */
    public boolean enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
        return true;
    }

    /**
     * Render mode and rotation are stored but never applied, since the view draws nothing.
     */
    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    /** Returns 0 when playing starts, -1 for an empty url, -2 for a url the type cannot play, -3 for an unknown type. */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.trim().isEmpty()) {
            return -1;
        }
        if (playType < PLAY_TYPE_LIVE_RTMP || playType > PLAY_TYPE_LOCAL_VIDEO) {
            return -3;
        }
        final Uri uri = Uri.parse(playUrl.trim());
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        boolean rtmp = playType == PLAY_TYPE_LIVE_RTMP || playType == PLAY_TYPE_LIVE_RTMP_ACC;
        if (playType != PLAY_TYPE_LOCAL_VIDEO && (rtmp ? !scheme.equals("rtmp") : !(scheme.equals("http") || scheme.equals("https")))) {
            return -2;
        }
        stopPlay(false);
        final int session = ++mSession;
        mPlaying = true;
        // No media is read after the connection check, so unlike the SDK player no
        // PLAY_EVT_PLAY_PROGRESS, PLAY_EVT_PLAY_END or onNetStatus callbacks ever follow play
        // begin.
        new Thread(() -> {
            post(session, TXLiveConstants.PLAY_EVT_PLAY_LOADING, "loading");
            String error = playType == PLAY_TYPE_LOCAL_VIDEO ? checkFile(uri) : connect(uri, rtmp);
            if (error != null) {
                mPlaying = false;
                post(session, TXLiveConstants.PLAY_ERR_NET_DISCONNECT, error);
                return;
            }
            post(session, TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected");
            post(session, TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
            post(session, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        }, "TXLivePlayer-connect").start();
        return 0;
    }

    private static String checkFile(Uri uri) {
        String path = uri.getPath() != null ? uri.getPath() : uri.toString();
        return new java.io.File(path).isFile() ? null : "file not found: " + path;
    }

    private static String connect(Uri uri, boolean rtmp) {
        String host = uri.getHost();
        if (host == null) {
            return "no host in " + uri;
        }
        int port = uri.getPort() > 0 ? uri.getPort() : rtmp ? 1935 : "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            return null;
        } catch (Exception e) {
            return "cannot connect to " + host + ":" + port + " (" + e.getMessage() + ")";
        }
    }

    private void post(final int session, final int event, final String message) {
        mMainHandler.post(() -> {
            if (session != mSession || mListener == null) {
                return;
            }
            Bundle param = new Bundle();
            param.putString(TXLiveConstants.EVT_MSG, message);
            param.putLong(TXLiveConstants.EVT_TIME, System.currentTimeMillis());
            mListener.onPlayEvent(event, param);
        });
    }

    public int stopPlay(boolean clearLastFrame) {
        mSession++;
        mPlaying = false;
        return 0;
    }

    public int stopRecord() {
        return 0;
    }

    /**
     * Only clears the playing flag; unlike the SDK player there is no stream to halt, and events
     * already posted still arrive.
     */
    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
