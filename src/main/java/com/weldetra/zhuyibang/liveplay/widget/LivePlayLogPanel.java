/*
 * Builds a translucent pop-up in code with a status text on top and a scrolling event text below.
 * appendLog turns Bundles into key: value text, replacing the status lines and appending
 * timestamped event lines kept to the last 8000 characters; setCacheTime and reset redraw the
 * status, whose first line always shows the cache time.
 */
package com.weldetra.zhuyibang.liveplay.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pop-up log of the live players: the latest player status (every key of the status Bundle), the
 * chosen cache time, and one line per player event with its time, code and the event Bundle.
 */
public class LivePlayLogPanel extends PopupWindow {

    /**
     * Cap on the event log; past it the oldest characters are dropped, possibly in the middle of a
     * line.
     */
    private static final int MAX_EVENT_CHARS = 8000;

    private final TextView statusView;
    private final TextView eventView;
    private final StringBuilder events = new StringBuilder();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    private float cacheTime;
    /**
     * Empty until the first status Bundle, so the status text starts as just the cache line.
     */
    private String status = "";

    public LivePlayLogPanel(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xCC000000);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setTextSize(11);
        eventView = new TextView(context);
        eventView.setTextColor(0xFFB0FFB0);
        eventView.setTextSize(11);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(eventView);
        content.addView(statusView);
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 45% of the screen height, e.g. 900 px on a 2000 px screen.
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.45f));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a background drawable set, a touch outside the pop-up dismisses it.
        setOutsideTouchable(true);
        refreshStatus();
    }

    /** Opens the panel just below the given view. */
    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.START);
    }

    public void setCacheTime(float seconds) {
        cacheTime = seconds;
        refreshStatus();
    }

    /**
     * A non-null status replaces the status lines; a non-null event adds a line for eventCode.
     */
    public void appendLog(Bundle statusBundle, Bundle eventBundle, int eventCode) {
        if (statusBundle != null) {
            status = bundleText(statusBundle, "\n");
            refreshStatus();
        }
        if (eventBundle != null) {
            events.append(timeFormat.format(new Date())).append("  ").append(eventCode)
                    .append("  ").append(bundleText(eventBundle, ", ")).append('\n');
            // Keeps only the newest 8000 characters: at a length of 8050 the first 50 are deleted.
            if (events.length() > MAX_EVENT_CHARS) {
                events.delete(0, events.length() - MAX_EVENT_CHARS);
            }
            eventView.setText(events);
        }
    }

    /** Clears the status and the event lines; the cache time stays. */
    public void reset() {
        status = "";
        events.setLength(0);
        eventView.setText("");
        refreshStatus();
    }

    private void refreshStatus() {
        // The first line is the cache time, e.g. "CACHE: 1.5s", followed by the status lines.
        statusView.setText("CACHE: " + cacheTime + "s\n" + status);
    }

    /**
     * Joins entries as key: value with the separator between them, e.g. "a: 1, b: 2"; order
     * follows the Bundle's key set, and an empty Bundle gives an empty string.
     */
    private static String bundleText(Bundle bundle, String separator) {
        StringBuilder text = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(key).append(": ").append(bundle.get(key));
        }
        return text.toString();
    }
}
