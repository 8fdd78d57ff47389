/*
 * onTouchEvent ties recording to one press: ACTION_DOWN starts a MediaRecorder writing AMR-NB to a
 * new file named after the current time, and ACTION_UP or ACTION_CANCEL stops it. stopRecording
 * decides whether the file is kept, using the release point, whether stop() succeeded and
 * MIN_DURATION. recorder, voiceFile and startTime hold the state of the current press between
 * these calls, and releaseRecorder always nulls recorder, so a stop without a running recorder
 * does nothing.
 */
package com.weldetra.zhuyibang.tabMessage.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

import java.io.File;

/**
 * Hold-to-talk button of the chat inputs. While pressed it records the microphone into an AMR
 * file in the cache folder of the fragment's context; releasing inside the button keeps the
 * file, sliding out and releasing (or a record under one second) deletes it.
 */
public class RecordVoiceButton extends AppCompatButton {

    private static final String TEXT_IDLE = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    /**
     * Milliseconds; a recording shorter than this is deleted even when it is released inside the
     * button.
     */
    private static final long MIN_DURATION = 1000;

    private Fragment fragment;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public RecordVoiceButton(Context context) {
        super(context);
        setText(TEXT_IDLE);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_IDLE);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(TEXT_IDLE);
    }

    /** The fragment whose context holds the recordings. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                // The release counts as inside only if both coordinates, which are relative to the
                // button, fall within its bounds; an edge pixel counts as inside.
                boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight();
                stopRecording(inside);
                // A click is reported so that the click handling of the view, such as
                // accessibility, still sees the press.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away from the button, so the recording is always dropped.
                stopRecording(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startRecording() {
        // Uses the fragment's context when it has one, and the button's own context otherwise, for
        // example before setFragment is called.
        Context context = fragment != null && fragment.getContext() != null ? fragment.getContext() : getContext();
        voiceFile = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            setText(TEXT_RECORDING);
        } catch (Exception e) {
            Logutils.e("RecordVoiceButton", "record failed: " + e);
            releaseRecorder();
            voiceFile = null;
        }
    }

    private void stopRecording(boolean keep) {
        setText(TEXT_IDLE);
        // No recorder means recording never started or already stopped; only the button text is
        // reset.
        if (recorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when nothing valid was recorded, for
            // example when the press was released at once; that file is then dropped.
            recorder.stop();
        } catch (RuntimeException e) {
            keep = false;
        }
        releaseRecorder();
        // For example, a release 600 ms after the start deletes the file even when keep is true.
        if (!keep || System.currentTimeMillis() - startTime < MIN_DURATION) {
            if (voiceFile != null) {
                voiceFile.delete();
            }
            voiceFile = null;
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
