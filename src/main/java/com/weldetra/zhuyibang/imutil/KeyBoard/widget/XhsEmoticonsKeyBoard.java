/*
 * Builds the chat input area in code: a bar with the voice/text switch, a shared slot for the text
 * field or the hold-to-talk button, the emoticon and function toggles and the send button, above a
 * FuncLayout holding the emoticon pager and any view given to addFuncView. Both toggles hide the
 * soft keyboard before toggling a panel, tapping the text field closes the panels, and
 * setVideoText swaps the field and the voice button. No click listener is set here on the send
 * button or the switch.
 */
package com.weldetra.zhuyibang.imutil.KeyBoard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.tabMessage.widget.RecordVoiceButton;

import app.im.adapter.PageSetPagerAdapter;

/**
 * Input bar of the older chat screen: voice/text switch, text input (or hold-to-talk button),
 * emoticon and function toggles and the send button, with the panel area for the emoticon pager
 * and the added function views below it.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    /**
     * Panel index toggled by the face icon; the emoticon pager is the first view this class adds
     * to funcLayout.
     */
    private static final int FUNC_EMOTICON = 0;

    private final TextView voiceOrText;
    private final EmoticonsEditText etChat;
    private final RecordVoiceButton voiceButton;
    private final Button btnSend;
    private final FuncLayout funcLayout;
    private final ViewPager emoticonPager;
    /**
     * Index returned for the view given to addFuncView; while it is -1 the apps icon does nothing,
     * and each call overwrites it, so only the latest view is toggled.
     */
    private int appsIndex = -1;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        // Eight density-independent pixels, e.g. 16 px at density 2.0; it also pads the icons
        // sideways.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        voiceOrText = icon(context, "\uD83C\uDFA4", pad);
        voiceOrText.setId(R.id.btn_voice_or_text);
        etChat = new EmoticonsEditText(context);
        etChat.setMaxLines(4);
        voiceButton = new RecordVoiceButton(context);
        voiceButton.setVisibility(GONE);
        TextView face = icon(context, "\u263A", pad);
        TextView apps = icon(context, "\u2295", pad);
        btnSend = new Button(context);
        btnSend.setText("发送");
        bar.addView(voiceOrText);
        // The text field and the voice button both take zero width with weight 1; one of them is
        // always GONE, so the visible one fills the width left by the icons and the send button.
        bar.addView(etChat, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(voiceButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(face);
        bar.addView(apps);
        bar.addView(btnSend);
        addView(bar);
        funcLayout = new FuncLayout(context);
        emoticonPager = new ViewPager(context);
        // Fixed panel height of 200 dp, e.g. 600 px at density 3.0.
        emoticonPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (200 * getResources().getDisplayMetrics().density)));
        funcLayout.addFuncView(emoticonPager);
        addView(funcLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        face.setOnClickListener(v -> {
            hideSoftKeyboard();
            funcLayout.toggleFuncView(FUNC_EMOTICON);
        });
        apps.setOnClickListener(v -> {
            if (appsIndex >= 0) {
                hideSoftKeyboard();
                funcLayout.toggleFuncView(appsIndex);
            }
        });
        // Tapping the text field closes whichever panel is open.
        etChat.setOnClickListener(v -> funcLayout.hideAllFuncView());
    }

    private static TextView icon(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(22);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    /**
     * Uses the text field's window token, so it works only while the field is attached to a
     * window; a missing input service is ignored.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        }
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public View getVoiceOrText() {
        return voiceOrText;
    }

    /** Switches between typing and hold-to-talk. */
    public void setVideoText() {
        // The mode is read from the text field: if it is visible the bar switches to voice,
        // otherwise back to text, and the switch label flips to match.
        boolean toVoice = etChat.getVisibility() == VISIBLE;
        etChat.setVisibility(toVoice ? GONE : VISIBLE);
        voiceButton.setVisibility(toVoice ? VISIBLE : GONE);
        voiceOrText.setText(toVoice ? "\u2328" : "\uD83C\uDFA4");
        // Going to voice hides the keyboard and closes the panels; going back to text only focuses
        // the field and does not open the keyboard itself.
        if (toVoice) {
            hideSoftKeyboard();
            funcLayout.hideAllFuncView();
        } else {
            etChat.requestFocus();
        }
    }

    /** The emoticon pages shown by the emoticon toggle. */
    public void setAdapter(PageSetPagerAdapter adapter) {
        emoticonPager.setAdapter(adapter);
    }

    public void addOnFuncChangeListener(FuncLayout.OnFuncChangeListener listener) {
        funcLayout.addOnFuncChangeListener(listener);
    }

    /** The view shown by the function toggle. */
    public void addFuncView(View view) {
        // Stores the index FuncLayout returns so the apps icon can toggle this view.
        appsIndex = funcLayout.addFuncView(view);
    }
}
