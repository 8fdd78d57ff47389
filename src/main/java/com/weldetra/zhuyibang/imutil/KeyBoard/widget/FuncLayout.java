package com.weldetra.zhuyibang.imutil.KeyBoard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel area under the chat input that shows one function view at a time (emoticons, apps).
 * Listeners hear when a panel pops up, with its height, and when the area closes.
 */
public class FuncLayout extends FrameLayout {

    public interface OnFuncChangeListener {
        void onFuncPop(int height);

        void onFuncClose();
    }

    private final List<OnFuncChangeListener> listeners = new ArrayList<>();
    private int shownIndex = -1;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void addOnFuncChangeListener(OnFuncChangeListener listener) {
        listeners.add(listener);
    }

    /** Adds a function view; the index of the view is its key for toggleFuncView. */
    public int addFuncView(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return getChildCount() - 1;
    }

    /** Shows the view at index, or closes the area when that view is already shown. */
    public void toggleFuncView(int index) {
        if (index == shownIndex && getVisibility() == VISIBLE) {
            hideAllFuncView();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        shownIndex = index;
        setVisibility(VISIBLE);
        post(() -> {
            for (OnFuncChangeListener listener : listeners) {
                listener.onFuncPop(getHeight());
            }
        });
    }

    public void hideAllFuncView() {
        setVisibility(GONE);
        shownIndex = -1;
        for (OnFuncChangeListener listener : listeners) {
            listener.onFuncClose();
        }
    }
}
