/*
 * Binds the seek bar, time label, play/pause toggle and fullscreen image found in a video holder
 * layout to a caller-supplied CustomPlayerControl. A Handler loop asks the player for its current
 * position every 500 ms and paints it onto the bar and label, but only after setInfo has copied
 * the player's duration into the bar's max and videoTimeString. A second, lazily created Handler
 * checks the buffered position every second and stops itself once buffering reaches the bar's max.
 * Drag gestures on the bar are reported to the player through toolbarTouch, and the position is
 * sent through seekTo only when the finger lifts.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;

public class CustomVideoController implements View.OnClickListener {

    private TextView tvTime;
    private ToggleButton tbtnPlayPause;
    private ImageView imgFullscreen;
    private SeekBar skTime;
    private String videoTimeString = null;
    private CustomPlayerControl player;

    /**
     * Non-null only while buffer polling is active: startCachePro creates it only when null, so
     * repeated calls do not start extra chains, and stopCachePro resets it to null so polling can
     * be started again.
     */
    private Handler CacheProHandler = null;

    private boolean isVolumShow = false;
  
    private final AudioManager mSystemService;



    /**
     * Progress changes during a drag are ignored, so the player is moved once, on release, not for
     * every intermediate position.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChange = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (player != null) {
                player.toolbarTouch(true);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (player != null) {
                // The bar's max is set to the player's duration in setInfo, so the progress value
                // is already a position in the player's own units and needs no scaling.
                long currentTime = seekBar.getProgress();
                player.seekTo(currentTime);
                player.toolbarTouch(false);
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    };

    /**
     * The fullscreen image only gets a click listener when pChangeOrientation is true, so without
     * it a tap on that image never reaches onClick.
     */
    public CustomVideoController(LinearLayout llVideoHolder, CustomPlayerControl player, boolean pChangeOrientation) {
        this.player = player;
        this.changeOrientation = pChangeOrientation;
        skTime = llVideoHolder.findViewById(R.id.sb_study_park_progress);
        tvTime = llVideoHolder.findViewById(R.id.tv_study_park_time);
        imgFullscreen = llVideoHolder.findViewById(R.id.iv_btn_study_park_all_screen);
        tbtnPlayPause = llVideoHolder.findViewById(R.id.tb_btn_study_park_paly);
        if (pChangeOrientation) {
            imgFullscreen.setOnClickListener(this);
        }
        skTime.setOnSeekBarChangeListener(mSeekBarChange);
        tbtnPlayPause.setOnClickListener(this);

        // Volume is only read and logged here; the audio manager is kept in a field but nothing
        // below changes the volume.
        mSystemService = (AudioManager) EasApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
        final int maxVolume = mSystemService.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = mSystemService.getStreamVolume(AudioManager.STREAM_MUSIC);
        Logutils.i("CustomVideoController", "====maxVolume====" + maxVolume + "=======currentVolume====="+currentVolume+"");
    }

    private boolean changeOrientation;
    /**
     * Only has an effect when the controller was built with orientation changes enabled; the
     * fullscreen button is hidden while in fullscreen and shown again otherwise.
     */
    public void changeOrientation(boolean isFullScreen, int pCurrentOrientation) {
        if (!changeOrientation) {
            return;
        }
        if (isFullScreen) {
            imgFullscreen.setVisibility(View.GONE);
        } else {
            imgFullscreen.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_btn_study_park_all_screen) {
            if (player != null) {
                player.toFullScreen();
            }
        }else if(id == R.id.tb_btn_study_park_paly){
            // A ToggleButton flips its checked state before the click listener runs, so checked
            // here means the user has just asked to pause.
            if (((ToggleButton) v).isChecked()) {
                player.pause();
                // Each tick re-posts itself, so removing the pending message 0 is what ends the
                // 500 ms polling loop.
                handleProgress.removeMessages(0);
            } else {
                player.play();
                handleProgress.sendEmptyMessage(0);
            }
        }
    }


    /**
     * Runs on the looper of the thread that created the controller. Each message 0 re-posts itself
     * 500 ms later for as long as the player is non-null, so a single sendEmptyMessage(0) keeps
     * the bar updating until message 0 is removed.
     */
    private Handler handleProgress = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (player != null) {
                    int pos = (int) player.getCurrentPosition();
                    // While videoTimeString is null, setInfo has not yet applied a duration, so
                    // the bar and label are left alone but polling continues.
                    if (pos >= 0 && videoTimeString != null) {
                        skTime.setProgress(pos);
                        String posStr = TimeUtils.parseDuration(pos);
                        tvTime.setText(posStr + " / " + videoTimeString);
                    }
                    handleProgress.sendEmptyMessageDelayed(0, 500);
                }
            }
        }
    };
    
    /**
     * Until the duration is known, this retries every second without touching the bar. After that
     * it mirrors the buffered position as the secondary progress and stops once buffering reaches
     * the max. For example, with max 120000 and buffered 120000 it calls stopCachePro.
     */
    private Runnable CacheProRunnable = new Runnable() {
        @Override
        public void run() {
            Logutils.d("VideoController", "====VideoController====lBufferedPos====");
            if (player != null && videoTimeString != null) {
                final int lBufferedPos = (int) player.getBufferedPosition();
                Logutils.d("VideoController", "====VideoController====lBufferedPos===="+lBufferedPos);
                skTime.setSecondaryProgress(lBufferedPos);
                if (lBufferedPos < skTime.getMax()) {
                    if (CacheProHandler != null) {
                        CacheProHandler.postDelayed(CacheProRunnable, 1000);
                    }
                } else {
                    stopCachePro();
                }
            } else if (CacheProHandler != null) {
                CacheProHandler.postDelayed(CacheProRunnable, 1000);
            }
        }
    };

    /**
     * Stops the periodic progress updates.
     */
    public void pause() {
        if (handleProgress != null) {
            handleProgress.removeMessages(0);
        }

    }

    /**
     * Refreshes the time label and restarts the progress updates.
     */
    public void reStart() {
        // Clearing the pending tick first means updateCurrentPosition starts exactly one polling
        // chain, not a second one running in parallel.
        pause();
        long currentPosition = 0;
        if (player != null) {
            currentPosition = player.getCurrentPosition();
        }
        String current = TimeUtils.parseDuration(currentPosition);
        if (videoTimeString != null) {
            tvTime.setText(current + " / " + videoTimeString);
        } else {
            // Before setInfo has run, the total is shown as 00:00.
            tvTime.setText(current + " / 00:00");
        }
        updateCurrentPosition();
    }

    /**
     * Applies the player's duration to the seek bar and time label.
     */
    public void setInfo() {
        int max = 0;
        long currentPosition = 0;
        if (player != null) {
            max = (int) player.getDuration();
            currentPosition = player.getCurrentPosition();
        }
        // Returning when the duration is unchanged keeps repeated calls from resetting the visible
        // progress to 0.
        if (max == skTime.getMax()) {
            return;
        }
        // Progress is zeroed before the new max is applied, so an old position is not read against
        // the new range.
        skTime.setProgress(0);
        skTime.setMax(max);
        videoTimeString = TimeUtils.parseDuration(max);

        String current = TimeUtils.parseDuration(currentPosition);
        tvTime.setText(current + " / " + videoTimeString);
        updateCurrentPosition();

    }

    /**
     * Starts the periodic progress updates.
     */
    public void start() {
        if (handleProgress != null) {
            handleProgress.sendEmptyMessage(0);
        }
    }

    public void startCachePro() {
        // Only the first call schedules the runnable. A later call while polling is already
        // running does nothing.
        if (CacheProHandler == null) {
            CacheProHandler = new Handler();
            CacheProHandler.postDelayed(CacheProRunnable, 1000);
        }
    }

    public void stopCachePro() {
        if (CacheProHandler != null) {
            CacheProHandler.removeCallbacks(CacheProRunnable);
            CacheProHandler = null;
        }
    }
    
    /**
     * updateBufferProgress, you can call this function to updateBufferProgress.
     */
    public void updateBufferProgress() {
        // A one-off refresh of the secondary progress; unlike startCachePro, it schedules nothing.
        if (player != null) {
            final int lBufferedPos = (int) player.getBufferedPosition();
            skTime.setSecondaryProgress(lBufferedPos);
        }
    }
    
    /**
     * updateCurrentPosition, you can call this function to updateCurrentPosition.
     */
    public void updateCurrentPosition() {
        handleProgress.sendEmptyMessage(0);
    }

    /**
     * Operations the controller calls on the playing video. The positions returned by
     * getCurrentPosition and getBufferedPosition share the unit of getDuration, because all three
     * are written into the same seek bar range.
     */
    public interface CustomPlayerControl {
        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        void play();

        long getBufferedPosition();

        void toFullScreen();

        void valumeBarTouch(boolean boo);

        void toolbarTouch(boolean boo);
    }
    
    
}
