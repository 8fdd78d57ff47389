/*
 * Gesture overlay for volume that clamps a drag offset against the starting value and shows the
 * result as a percentage.
 */
package telteza.overlay;

import android.app.Activity;

import com.weldetra.zhuyibang.R;

/**
 * 音量控制Dialog
 */
public class VolumeDialog extends GestureDialog {

    private float volume = 0;

    public VolumeDialog(Activity activity, float volume) {
        super(activity);
        this.volume = volume;
        image.setImageResource(R.drawable.alivc_volume_img);
        updateVolume(volume);
    }

    /**
     * Subtracts py from the volume given at construction, then clamps the result to 0–100.
     */
    public float computeVolume(int py) {
        float result = volume - py;
        if (result > 100) {
            result = 100;
        } else if (result < 0) {
            result = 0;
        }
        return result;
    }

    /**
     * Truncates to int for both the text and the drawable level; for example 42.7 shows "42%" and
     * sets level 42.
     */
    public void updateVolume(float percent) {
        text.setText((int) percent + "%");
        image.setImageLevel((int) percent);
    }
}
