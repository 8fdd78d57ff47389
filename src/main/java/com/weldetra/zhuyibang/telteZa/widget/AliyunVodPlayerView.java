/*
 * Builds its child views in code, drawn bottom to top as surface, loading spinner, top bar, bottom
 * bar and tips. It routes the AliPlayer's callbacks through private handlers that update those
 * views before calling the listeners set by the screen. Each play starts with setLocalSource or
 * setAuthInfo, which set the data source and call prepare(). playerState mirrors the player's last
 * reported state and decides what the play button does. The owning screen calls onResume, onStop
 * and onDestroy, and onDestroy releases the player, so the view cannot play afterwards.
 */
package com.weldetra.zhuyibang.telteZa.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.weldetra.zhuyibang.telteZa.interfaces.AliyunScreenMode;
import com.weldetra.zhuyibang.telteZa.interfaces.StopListener;
import com.weldetra.zhuyibang.telteZa.interfaces.Theme;
import com.weldetra.zhuyibang.telteZa.widget.tipsview.TipsView;
import com.weldetra.zhuyibang.telteZa.widget.tipsview.TipsViewBackCallback;

import telteza.overlay.BrightnessDialog;

/**
 * Aliyun video player view of the AI and replay screens: a surface driven by an AliPlayer, a top
 * bar (back, title), a bottom bar (play/pause, full screen), a loading indicator and the tips
 * for errors and the end of play. A tap shows or hides the bars; a vertical swipe on the left
 * half changes the brightness, shown in a BrightnessDialog. Player state values are the IPlayer
 * ones (3 = started).
 */
public class AliyunVodPlayerView extends FrameLayout {

    /**
     * Events are posted to the main thread by startNetworkWatch.
     */
    public interface NetConnectedListener {
        /** A network is available; true when it is mobile data. */
        void onNetStateChanged(boolean mobile);

        void onNetDisconnected();
    }

    public interface OrientationChangeListener {
        void onOrientationChange(boolean fromPort, AliyunScreenMode currentMode);
    }

    public interface PlayStateBtnClickListenerApi {
        void onPlayStateBtnClick(int playerState);
    }

    public interface ScreenBrightnessListener {
        void onScreenBrightnessChanged(int brightness);
    }

    public interface VideoScreenTouchListener {
        void onVideoScreenTouch();
    }

    public interface PlayBackListenerApi {
        void onPlayBack();
    }

    /**
     * Numeric IPlayer states compared against playerState. playerState starts at 0, so before the
     * first report the play button calls player.start().
     */
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_COMPLETION = 6;
    private static final int STATE_ERROR = 7;

    /**
     * Created in the constructor and released only by onDestroy.
     */
    protected final AliPlayer player;
    private final SurfaceView surfaceView;
    private final ProgressBar loadingView;
    protected final TipsView tipsView;
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final TextView playStateView;
    private final TextView screenModeView;
    /**
     * Moves network callbacks, which ConnectivityManager delivers on its own thread, onto the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int playerState = 0;
    private int videoWidth;
    private int videoHeight;
    /**
     * Brightness in percent as last set or dragged; each new BrightnessDialog starts from it.
     */
    private int screenBrightness = 50;
    private boolean autoPlay;
    /**
     * The player's auto play is autoPlay AND this flag, so the defaults leave auto play off until
     * setAutoPlay(true).
     */
    private boolean autoPlayOnPrepare = true;
    /**
     * Set by the play button after a replay, so the next onPrepared starts play even with auto
     * play off; prepare() clears it.
     */
    private boolean startOnPrepared;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnCompletionListener completionListener;
    private IPlayer.OnErrorListener errorListener;
    private IPlayer.OnInfoListener infoListener;
    private StopListener stopListener;
    private NetConnectedListener netConnectedListener;
    private OrientationChangeListener orientationChangeListener;
    private PlayStateBtnClickListenerApi playStateBtnClickListener;
    private ScreenBrightnessListener screenBrightnessListener;
    private VideoScreenTouchListener videoScreenTouchListener;
    private PlayBackListenerApi playBackListener;
    private TipsView.TipClickListenerApi tipClickListener;
    private ConnectivityManager.NetworkCallback networkCallback;
    private BrightnessDialog brightnessDialog;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The player draws only while it has a surface: it gets the surface when created, is told
        // of size changes, and the surface is cleared when destroyed.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setSurface(null);
            }
        });
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Ten density-independent pixels, e.g. 30 px at density 3.0, used as padding for every bar
        // button.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x66000000);
        TextView back = barText(context, "\u2190", pad);
        back.setOnClickListener(v -> {
            if (playBackListener != null) {
                playBackListener.onPlayBack();
            }
        });
        titleView = barText(context, "", pad);
        topBar.addView(back);
        topBar.addView(titleView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        playStateView = barText(context, "\u25B6", pad);
        playStateView.setOnClickListener(v -> switchPlayerState());
        screenModeView = barText(context, "\u26F6", pad);
        screenModeView.setOnClickListener(v -> changeScreenMode(screenMode == AliyunScreenMode.Small
                ? AliyunScreenMode.Full : AliyunScreenMode.Small));
        // Weight 1 lets the play button take the free width, pushing the full-screen button to the
        // far end.
        bottomBar.addView(playStateView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottomBar.addView(screenModeView);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Added last, so it lies above the surface and both bars.
        tipsView = new TipsView(context);
        addView(tipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipsView.setOnTipClickListener(new TipsView.TipClickListenerApi() {
            @Override
            public void onContinuePlay() {
                // Play resumes before the outer listener is told.
                player.start();
                if (tipClickListener != null) {
                    tipClickListener.onContinuePlay();
                }
            }

            @Override
            public void onRetryPlay(int errorCode) {
                // A retry handled by the outer listener replaces the built-in retry(); without one
                // the view reloads the source itself.
                if (tipClickListener != null) {
                    tipClickListener.onRetryPlay(errorCode);
                } else {
                    retry();
                }
            }

            @Override
            public void onReplay() {
                replay();
                if (tipClickListener != null) {
                    tipClickListener.onReplay();
                }
            }
        });
        // Player listeners and gestures are set last, after every view they touch exists.
        initPlayerListeners();
        initGestures(context);
    }

    private static TextView barText(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void initPlayerListeners() {
        // Runs after player.prepare(). It hides the spinner and, if the play button asked for it,
        // starts play once, all before the outer listener runs.
        player.setOnPreparedListener(() -> {
            loadingView.setVisibility(GONE);
            if (startOnPrepared) {
                startOnPrepared = false;
                player.start();
            }
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
        // The replay tip shows before the outer listener hears of the end.
        player.setOnCompletionListener(() -> {
            tipsView.showReplayTipView();
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        player.setOnErrorListener(errorInfo -> {
            loadingView.setVisibility(GONE);
            // Shown as message plus numeric code, e.g. message "x" with code 12 becomes "x (12)".
            tipsView.showErrorTipView(errorInfo.getCode().getValue(), errorInfo.getMsg());
            if (errorListener != null) {
                errorListener.onError(errorInfo);
            }
        });
        player.setOnInfoListener(infoBean -> {
            if (infoListener != null) {
                infoListener.onInfo(infoBean);
            }
        });
        // Keeps playerState current for the play button and the lifecycle methods. The button
        // shows pause bars only in the started state (3) and the play arrow in every other state.
        player.setOnStateChangedListener(newState -> {
            playerState = newState;
            playStateView.setText(newState == STATE_STARTED ? "\u275A\u275A" : "\u25B6");
            if (newState == STATE_STOPPED && stopListener != null) {
                stopListener.onStop();
            }
        });
        // A size report resizes the surface at once; a report that comes before layout is stored
        // and applied by a later setRealSize call.
        player.setOnVideoSizeChangedListener((width, height) -> {
            videoWidth = width;
            videoHeight = height;
            setRealSize();
        });
    }

    private void initGestures(Context context) {
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving the rest of the gesture, so
                // taps and scrolls are seen.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The two bars always share one visibility, taken from the top bar.
                int visibility = topBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
                topBar.setVisibility(visibility);
                bottomBar.setVisibility(visibility);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a mostly vertical drag that began on the left half of an Activity-hosted
                // view changes brightness; any other drag is left unhandled.
                if (e1 == null || e1.getX() > getWidth() / 2f || Math.abs(distanceY) < Math.abs(distanceX)
                        || !(getContext() instanceof Activity)) {
                    return false;
                }
                // One dialog per gesture: it is created on the first qualifying scroll, then
                // dismissed and cleared on finger up or cancel.
                if (brightnessDialog == null) {
                    brightnessDialog = new BrightnessDialog((Activity) getContext(), screenBrightness);
                    brightnessDialog.setScreenMode(screenMode);
                    brightnessDialog.showNearView(AliyunVodPlayerView.this);
                }
                // Offset in percent of the view height, measured from where the finger went down,
                // so it grows across the gesture: a 250 px drag down in a 1000 px view gives 25.
                // Math.max guards against a zero height.
                int py = (int) ((e2.getY() - e1.getY()) * 100 / Math.max(getHeight(), 1));
                int brightness = brightnessDialog.computeBrightness(py);
                brightnessDialog.updatePercent(brightness);
                // The listener hears only real changes, but the field is updated either way.
                if (brightness != screenBrightness && screenBrightnessListener != null) {
                    screenBrightnessListener.onScreenBrightnessChanged(brightness);
                }
                screenBrightness = brightness;
                return true;
            }
        });
        surfaceView.setOnTouchListener((v, event) -> {
            boolean handled = detector.onTouchEvent(event);
            int action = event.getAction();
            // Runs after the detector, so every gesture end closes the dialog. ACTION_UP also
            // reports a screen touch, whether the gesture was a tap or a drag.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (brightnessDialog != null) {
                    brightnessDialog.dismiss();
                    brightnessDialog = null;
                }
                if (action == MotionEvent.ACTION_UP && videoScreenTouchListener != null) {
                    videoScreenTouchListener.onVideoScreenTouch();
                }
            }
            return handled;
        });
    }

    /**
     * Started pauses; completed, stopped or failed replays from the start; any other state calls
     * start.
     */
    private void switchPlayerState() {
        if (playerState == STATE_STARTED) {
            player.pause();
        } else if (playerState == STATE_COMPLETION || playerState == STATE_STOPPED || playerState == STATE_ERROR) {
            replay();
            // Set after replay() because replay's prepare() clears the flag; with auto play off,
            // this makes the prepared source start anyway.
            startOnPrepared = true;
        } else {
            player.start();
        }
        if (playStateBtnClickListener != null) {
            playStateBtnClickListener.onPlayStateBtnClick(playerState);
        }
    }

    /**
     * fromPort is true when leaving Small mode. An equal mode returns before the listener is
     * called. The view itself only reports the change.
     */
    protected void changeScreenMode(AliyunScreenMode mode) {
        if (mode == screenMode) {
            return;
        }
        boolean fromPort = screenMode == AliyunScreenMode.Small;
        screenMode = mode;
        if (orientationChangeListener != null) {
            orientationChangeListener.onOrientationChange(fromPort, mode);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Watching follows attachment; startListening can also start it, and the guard in
        // startNetworkWatch keeps a single callback.
        startNetworkWatch();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopNetworkWatch();
        super.onDetachedFromWindow();
    }

    /** Reports network changes to the NetConnectedListener; calling it again does nothing. */
    protected void startNetworkWatch() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager leaves the view without network events.
        if (networkCallback != null || manager == null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                NetworkCapabilities caps = manager.getNetworkCapabilities(network);
                // Mobile means the network has a cellular transport; unknown capabilities count as
                // not mobile.
                final boolean mobile = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                mainHandler.post(() -> {
                    if (netConnectedListener != null) {
                        netConnectedListener.onNetStateChanged(mobile);
                    }
                });
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(() -> {
                    if (netConnectedListener != null) {
                        netConnectedListener.onNetDisconnected();
                    }
                });
            }
        };
        // Follows the system default network, so a switch from Wi-Fi to mobile is reported for the
        // new network through onAvailable.
        manager.registerDefaultNetworkCallback(networkCallback);
    }

    private void stopNetworkWatch() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null && manager != null) {
            manager.unregisterNetworkCallback(networkCallback);
        }
        // Cleared even when the manager is missing, so a later startNetworkWatch registers a fresh
        // callback.
        networkCallback = null;
    }

    /** Plays a url from the start. */
    public void setLocalSource(UrlSource source) {
        setLocalSourceUrl(source);
        prepare();
    }

    /** Sets a url without preparing it; replay() or retry() plays it. */
    public void setLocalSourceUrl(UrlSource source) {
        // Hides any tip left from the last source; the spinner is not shown until prepare or
        // retry.
        tipsView.hideAll();
        player.setDataSource(source);
    }

    /** Plays a vid with its play auth from the start. */
    public void setAuthInfo(VidAuth vidAuth) {
        tipsView.hideAll();
        player.setDataSource(vidAuth);
        prepare();
    }

    private void prepare() {
        // Clears any pending start, so only the play button's own replay path starts a prepared
        // source against the auto play setting.
        startOnPrepared = false;
        loadingView.setVisibility(VISIBLE);
        // Re-applied on every prepare. For example, autoPlay true with autoPlayOnPrepare false
        // leaves the source waiting after prepare until the play button is used.
        player.setAutoPlay(autoPlay && autoPlayOnPrepare);
        player.prepare();
    }

    /** Plays the current source again from the start. */
    public void replay() {
        tipsView.hideAll();
        // Stops first so that prepare() starts the source from the beginning.
        player.stop();
        prepare();
    }

    /** Reloads the current source after an error. */
    public void retry() {
        tipsView.hideAll();
        loadingView.setVisibility(VISIBLE);
        // Uses the player's reload instead of stop and prepare. The spinner shown above is hidden
        // by the prepared or error handler.
        player.reload();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public int getDuration() {
        // The player's long duration is narrowed to int.
        return (int) player.getDuration();
    }

    public int getPlayerState() {
        return playerState;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Applies to the player at once, not only at the next prepare.
        player.setAutoPlay(autoPlay && autoPlayOnPrepare);
    }

    /** When false, a prepared source waits for the play button. */
    public void setAutoPlayOnPrepare(boolean autoPlayOnPrepare) {
        this.autoPlayOnPrepare = autoPlayOnPrepare;
        player.setAutoPlay(autoPlay && autoPlayOnPrepare);
    }

    public void setVideoTitle(String title) {
        titleView.setText(title);
    }

    public void setTheme(Theme theme) {
        int color;
        // Any theme other than these three gets the blue default; a null theme throws
        // NullPointerException at the switch.
        switch (theme) {
            case Green:
                color = 0xFF43A047;
                break;
            case Orange:
                color = 0xFFFB8C00;
                break;
            case Red:
                color = 0xFFE53935;
                break;
            default:
                color = 0xFF1E88E5;
                break;
        }
        playStateView.setTextColor(color);
        screenModeView.setTextColor(color);
    }

    public void setScreenBrightness(int brightness) {
        // Only stores the value for the next brightness drag; the screen is not changed here.
        this.screenBrightness = brightness;
    }

    public void hideLoadingGif() {
        loadingView.setVisibility(GONE);
    }

    /** Fits the surface to the video's aspect ratio inside this view. */
    public void setRealSize() {
        // Needs both the video and the view sizes, so before layout or before the first size
        // report it does nothing.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Fits the video inside the view keeping its ratio: a 1920x1080 video in a 1080x1920 view
        // gives scale min(0.5625, 1.78) = 0.5625 and a 1080x607 surface, centred by its gravity.
        float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
        LayoutParams params = (LayoutParams) surfaceView.getLayoutParams();
        params.width = (int) (videoWidth * scale);
        params.height = (int) (videoHeight * scale);
        surfaceView.setLayoutParams(params);
    }

    public void setEnableHardwareDecoder(boolean enable) {
        player.enableHardwareDecoder(enable);
    }

    public void setRenderMirrorMode(IPlayer.MirrorMode mode) {
        player.setMirrorMode(mode);
    }

    public void setRenderRotate(IPlayer.RotateMode mode) {
        player.setRotateMode(mode);
    }

    public PlayerConfig getPlayerConfig() {
        return player.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        player.setConfig(config);
    }

    /** Back leaves full screen first; returns false when the key was used here. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside full screen, true is returned and the key is left alone.
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small);
            return false;
        }
        return true;
    }

    /** Resumes a paused play when the screen comes back, if auto play is on. */
    public void onResume() {
        // A pause made with the play button is resumed too, since the state alone does not tell
        // what paused it.
        if (autoPlay && playerState == STATE_PAUSED) {
            player.start();
        }
    }

    public void onStop() {
        // Only a playing source is paused; onResume undoes this only when auto play is on.
        if (playerState == STATE_STARTED) {
            player.pause();
        }
    }

    public void onDestroy() {
        // Stops the network watch first, then stops and releases the player; the field is final,
        // so the view cannot create a new player.
        stopNetworkWatch();
        player.stop();
        player.release();
    }

    /**
     * Outer listeners run after the view's own handling of each player event. Setting one replaces
     * the previous one, and null removes it.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnStoppedListener(StopListener listener) {
        this.stopListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.netConnectedListener = listener;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void setOnPlayStateBtnClickListener(PlayStateBtnClickListenerApi listener) {
        this.playStateBtnClickListener = listener;
    }

    public void setOnScreenBrightness(ScreenBrightnessListener listener) {
        this.screenBrightnessListener = listener;
    }

    public void setOnVideoScreenTouchListener(VideoScreenTouchListener listener) {
        this.videoScreenTouchListener = listener;
    }

    public void setOnPlayBackListener(PlayBackListenerApi listener) {
        this.playBackListener = listener;
    }

    /** Hears the tip buttons; replay and continue are done by the view before it is told. */
    public void setOnTipClickListener(TipsView.TipClickListenerApi listener) {
        this.tipClickListener = listener;
    }

    /**
     * Passed straight to the tips view, which keeps it.
     */
    public void setOnTipsViewBackClickListener(TipsViewBackCallback callback) {
        tipsView.setOnTipsViewBackClickListener(callback);
    }
}
