/*
 * Gesture overlay that shows a brightness percentage and turns a drag offset into a new value.
 */
package telteza.overlay;

import android.app.Activity;

import com.weldetra.zhuyibang.R;

public class BrightnessDialog extends GestureDialog {

    private int brightness = 0;

    public BrightnessDialog(Activity activity, int brightness) {
        super(activity);

        this.brightness = brightness;
        image.setImageResource(R.mipmap.alivc_brightness);
        updatePercent(brightness);
    }

    /**
     * Subtracts py from the value given at construction and clamps the result to 0–100; for
     * example a start of 60 with py 30 gives 30, and py -50 gives 100.
     */
    public int computeBrightness(int py) {
        int result = brightness - py;
        if (result > 100) {
            result = 100;
        } else if (result < 0) {
            result = 0;
        }
        return result;
    }

    public void updatePercent(int percent) {
        text.setText(percent + "%");
    }
}
