/*
 * Square popup showing an icon and a text, which subclasses fill in. It is placed over a given
 * view or centered, depending on the screen mode.
 */
package telteza.overlay;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.telteZa.interfaces.AliyunScreenMode;

public class GestureDialog extends PopupWindow {

    TextView text;
    ImageView image;
    /**
     * Used for both width and height, in pixels taken from the dp_155 dimension.
     */
    private int size;

    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    public GestureDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.alivc_dialog_gesture, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);

        // text and image are package-private so that subclasses in this package can set them after
        // calling super.
        text = (TextView) view.findViewById(R.id.gesture_text);
        image = (ImageView) view.findViewById(R.id.gesture_image);
        size = context.getResources().getDimensionPixelSize(R.dimen.dp_155);
        setWidth(size);
        setHeight(size);
    }

    public void setScreenMode(AliyunScreenMode mode) {
        this.screenMode = mode;
    }

    public void showNearView(View view) {
        int[] awRect = new int[2];
        view.getLocationOnScreen(awRect);
        // Centers the popup over the view in screen coordinates; for example a view at x 100 that
        // is 800 px wide, with size 400, gives left 100 + (800 - 400) / 2 = 300.
        int left = awRect[0] + (view.getRight() - view.getLeft() - size) / 2;
        int top = awRect[1] + (view.getBottom() - view.getTop() - size) / 2;

        // Small mode uses those coordinates; any other mode ignores the view's position and
        // centers the popup.
        if (screenMode == AliyunScreenMode.Small) {
            showAtLocation(view, Gravity.LEFT | Gravity.TOP, left, top);
        } else {
            showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}
