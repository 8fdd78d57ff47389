package com.aliyun.player;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the Aliyun native player: no frames are decoded. prepare() checks the source
 * on a background thread (a local file must exist; a network url's host must accept a
 * connection; a VOD video id needs the Aliyun VOD service, which is not reachable here) and
 * reports prepared or an error. Once started, a clock reports the position every second and
 * completion when it reaches the duration read from a local file (0, i.e. unknown, otherwise).
 */
class StandInAliPlayer implements AliPlayer {
    private static final long TICK_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UrlSource mUrlSource;
    private VidAuth mVidAuth;
    private PlayerConfig mConfig = new PlayerConfig();
    private boolean mAutoPlay;
    private int mState = idle;
    private long mDuration;
    private long mPosition;
    private int mSession;
    private OnPreparedListener mPreparedListener;
    private OnCompletionListener mCompletionListener;
    private OnErrorListener mErrorListener;
    private OnInfoListener mInfoListener;
    private OnStateChangedListener mStateListener;
    private OnVideoSizeChangedListener mSizeListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != started) {
                return;
            }
            mPosition += TICK_MS;
            if (mDuration > 0 && mPosition >= mDuration) {
                mPosition = mDuration;
                info(InfoCode.CurrentPosition, mPosition);
                setState(completion);
                if (mCompletionListener != null) {
                    mCompletionListener.onCompletion();
                }
                return;
            }
            info(InfoCode.CurrentPosition, mPosition);
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    @Override
    public void setDataSource(UrlSource source) {
        mUrlSource = source;
        mVidAuth = null;
        setState(initalized);
    }

    @Override
    public void setDataSource(VidAuth source) {
        mVidAuth = source;
        mUrlSource = null;
        setState(initalized);
    }

    @Override
    public void prepare() {
        final int session = ++mSession;
        mHandler.removeCallbacks(mTick);
        final UrlSource urlSource = mUrlSource;
        final VidAuth vidAuth = mVidAuth;
        // Of the whole PlayerConfig, this stub uses only the network timeout. It is clamped to
        // 1000–5000 ms (the default 15000 becomes 5000) and spent on a single socket connect. The
        // buffer, referrer, proxy and retry settings have no effect here.
        final int timeout = Math.max(1000, Math.min(mConfig.mNetworkTimeout, 5000));
        new Thread(() -> {
            long[] media = new long[3];
            ErrorInfo error = check(urlSource, vidAuth, timeout, media);
            mHandler.post(() -> {
                if (session != mSession) {
                    return;
                }
                if (error != null) {
                    setState(IPlayer.error);
                    if (mErrorListener != null) {
                        mErrorListener.onError(error);
                    }
                    return;
                }
                mDuration = media[0];
                mPosition = 0;
                setState(prepared);
                // Width and height come only from a local file's metadata, so a network source
                // never reports a video size in this stub.
                if (media[1] > 0 && media[2] > 0 && mSizeListener != null) {
                    mSizeListener.onVideoSizeChanged((int) media[1], (int) media[2]);
                }
                if (mPreparedListener != null) {
                    mPreparedListener.onPrepared();
                }
                if (mAutoPlay) {
                    info(InfoCode.AutoPlayStart, 0);
                    start();
                }
            });
        }, "AliPlayer-prepare").start();
    }

    private static ErrorInfo check(UrlSource urlSource, VidAuth vidAuth, int timeout, long[] media) {
        if (vidAuth != null) {
            return isEmpty(vidAuth.getVid()) ? error(ErrorCode.ERROR_DATASOURCE_EMPTYURL, "no video id")
                    : error(ErrorCode.ERROR_SERVER_POP_UNKNOWN, "the Aliyun VOD service cannot be reached to play " + vidAuth.getVid());
        }
        if (urlSource == null || isEmpty(urlSource.getUri())) {
            return error(ErrorCode.ERROR_DATASOURCE_EMPTYURL, "no url");
        }
        Uri uri = Uri.parse(urlSource.getUri());
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.isEmpty() || scheme.equals("file")) {
            String path = scheme.isEmpty() ? urlSource.getUri() : uri.getPath();
            if (path == null || !new File(path).isFile()) {
                return error(ErrorCode.ERROR_FILE_NOT_FOUND, "file not found: " + path);
            }
            readMedia(path, media);
            return null;
        }
        String host = uri.getHost();
        // This stub tries only a TCP connect to the host and never requests the stream. A
        // reachable host with a missing or unplayable file still reports prepared.
        int port = uri.getPort() > 0 ? uri.getPort() : scheme.equals("https") ? 443 : scheme.equals("rtmp") ? 1935 : 80;
        if (host == null) {
            return error(ErrorCode.ERROR_NETWORK_UNKNOWN, "no host in " + urlSource.getUri());
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), timeout);
            return null;
        } catch (Exception e) {
            return error(ErrorCode.ERROR_LOADING_TIMEOUT, "cannot connect to " + host + ":" + port);
        }
    }

    private static void readMedia(String path, long[] media) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            media[0] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            media[1] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            media[2] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // unknown duration and size
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static ErrorInfo error(ErrorCode code, String msg) {
        ErrorInfo info = new ErrorInfo();
        info.setCode(code);
        info.setMsg(msg);
        return info;
    }

    private void info(InfoCode code, long value) {
        if (mInfoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(code);
            bean.setExtraValue(value);
            mInfoListener.onInfo(bean);
        }
    }

    private void setState(int state) {
        if (mState != state) {
            mState = state;
            if (mStateListener != null) {
                mStateListener.onStateChanged(state);
            }
        }
    }

    @Override
    public void start() {
        if (mState == prepared || mState == paused || mState == completion) {
            if (mState == completion) {
                mPosition = 0;
            }
            setState(started);
            mHandler.removeCallbacks(mTick);
            mHandler.postDelayed(mTick, TICK_MS);
        }
    }

    @Override
    public void pause() {
        if (mState == started) {
            mHandler.removeCallbacks(mTick);
            setState(paused);
        }
    }

    @Override
    public void stop() {
        mSession++;
        mHandler.removeCallbacks(mTick);
        if (mState != idle) {
            setState(stopped);
        }
    }

    @Override
    public void release() {
        stop();
        mPreparedListener = null;
        mCompletionListener = null;
        mErrorListener = null;
        mInfoListener = null;
        mStateListener = null;
        mSizeListener = null;
    }

    @Override
    public void reload() {
        prepare();
    }

    @Override
    public void seekTo(long position) {
        // In this stub a seek only moves the simulated clock and reports the new position at once;
        // no media is read.
        mPosition = Math.max(0, mDuration > 0 ? Math.min(position, mDuration) : position);
        info(InfoCode.CurrentPosition, mPosition);
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /**
     * Ignored in this stub: nothing is decoded, so no picture ever appears on the surface.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void surfaceChanged() {
    }

    /**
     * This setting and the mirror and rotate modes below are ignored in this stub, since no frames
     * are decoded or drawn.
     */
    @Override
    public void enableHardwareDecoder(boolean enable) {
    }

    @Override
    public void setMirrorMode(MirrorMode mode) {
    }

    @Override
    public void setRotateMode(RotateMode mode) {
    }

    @Override
    public PlayerConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        mConfig = config;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mInfoListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mStateListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mSizeListener = listener;
    }
}
