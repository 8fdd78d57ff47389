/*
 * Shows one tip at a time over the player: a message with a single action button. It forwards the
 * button and the back arrow to listeners set by the player view. showErrorTipView and
 * showReplayTipView fill the same two text views and swap the stored action, so the tip shown last
 * is the one that stays.
 */
package com.weldetra.zhuyibang.telteZa.widget.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tips laid over the player: an error with a retry button, or the end of play with a replay
 * button. Every tip has a back arrow.
 */
public class TipsView extends FrameLayout {

    /**
     * The player view sets the single instance; with none set, the action button only hides the
     * tip.
     */
    public interface TipClickListenerApi {
        /** Continue playing over mobile data. */
        void onContinuePlay();

        /** Retry after the error with this code. */
        void onRetryPlay(int errorCode);

        /** Play again from the start. */
        void onReplay();
    }

    private final TextView messageView;
    private final TextView actionView;
    private TipClickListenerApi tipClickListener;
    private TipsViewBackCallback backCallback;
    /**
     * Action of the tip now shown; each show call replaces it.
     */
    private Runnable action;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Translucent black over the video. Being clickable, the tip takes touches itself, so they
        // do not reach the views below it.
        setBackgroundColor(0xCC000000);
        setClickable(true);
        TextView back = new TextView(context);
        back.setText("\u2190");
        back.setTextColor(Color.WHITE);
        back.setTextSize(22);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            if (backCallback != null) {
                backCallback.onBackClick();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        actionView = new TextView(context);
        actionView.setTextColor(Color.WHITE);
        actionView.setBackgroundColor(0xFF1E88E5);
        actionView.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        actionView.setOnClickListener(v -> {
            // Hides before running the action, so an action that shows a new tip is not hidden
            // afterwards.
            hideAll();
            if (action != null) {
                action.run();
            }
        });
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = pad;
        center.addView(messageView);
        center.addView(actionView, actionParams);
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Stays hidden until a show method runs.
        setVisibility(GONE);
    }

    public void setOnTipClickListener(TipClickListenerApi listener) {
        this.tipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(TipsViewBackCallback callback) {
        this.backCallback = callback;
    }

    public void showErrorTipView(final int errorCode, String message) {
        // Message and code are joined as "text (code)", e.g. "x (12)"; the button's retry carries
        // that same code.
        show(message + " (" + errorCode + ")", "重试", () -> {
            if (tipClickListener != null) {
                tipClickListener.onRetryPlay(errorCode);
            }
        });
    }

    /**
     * The replay button reaches the listener's onReplay, which in the player view stops and
     * prepares the source again.
     */
    public void showReplayTipView() {
        show("播放结束", "重播", () -> {
            if (tipClickListener != null) {
                tipClickListener.onReplay();
            }
        });
    }

    public void hideAll() {
        setVisibility(GONE);
    }

    private void show(String message, String actionText, Runnable onAction) {
        messageView.setText(message);
        actionView.setText(actionText);
        action = onAction;
        setVisibility(VISIBLE);
        // Raises the tip above any sibling added after it.
        bringToFront();
    }
}
