/*
 * Wraps a PopupWindow configured by the nested PopupBuilder: callers set options on the builder,
 * call create(), then open the popup through one of the show methods. Each show method first calls
 * dim(), which lowers the Activity window's alpha to bgDarkAlpha when dimming was enabled and the
 * context is an Activity. The dismiss listener set in the constructor puts the alpha back to 1 on
 * any dismiss. The builder's values are copied into the popup at create(), so later builder
 * changes do not reach an existing popup.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made by PopupBuilder, which may dim the activity behind it while it shows.
 */
public class CustomPopup {
    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;

    private CustomPopup(PopupBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        bgDarkAlpha = builder.bgDarkAlpha;
        // The builder's view, size and focusability go straight to the PopupWindow constructor;
        // with the builder defaults that means WRAP_CONTENT both ways and focusable.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A transparent background gives the window a drawable without painting anything behind
        // the content view.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 is the builder default and means the call is skipped, leaving the PopupWindow's own
        // animation.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        // Only a false shadow flag changes elevation; true keeps whatever elevation the
        // PopupWindow already has.
        if (!builder.shadow) {
            popupWindow.setElevation(0);
        }
        // Restores full opacity on every dismiss; setWindowAlpha itself returns early when dimming
        // is off, so undimmed popups are untouched.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public View getContentView() {
        return popupWindow.getContentView();
    }

    public int getWidth() {
        return popupWindow.getWidth();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        dim();
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        dim();
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Runs before the popup is shown, so the dim and the popup appear together.
     */
    private void dim() {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity has a window to change; with any other Context, such as an application
        // context, dimming is skipped without error.
        if (!backgroundDark || !(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Collects options with their defaults; every setter returns the builder so calls can be
     * chained before create().
     */
    public static class PopupBuilder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private int animationStyle;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;
        private boolean shadow = true;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public PopupBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Dims the activity behind the popup while it shows.
         */
        public PopupBuilder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        /**
         * The activity's alpha while dimmed, 0 to 1.
         */
        public PopupBuilder setBgDarkAlpha(float bgDarkAlpha) {
            this.bgDarkAlpha = bgDarkAlpha;
            return this;
        }

        public PopupBuilder enableShadow(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public CustomPopup create() {
            return new CustomPopup(this);
        }
    }
}
