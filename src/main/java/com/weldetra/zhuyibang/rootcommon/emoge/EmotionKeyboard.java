/*
 * Coordinates a chat input bar with the soft keyboard and a panel view (emotionLayout) shown in
 * the keyboard's place. newInstance gets the input method manager and a private preferences file;
 * the setters and bindEditText then wire the views, and setEmotionLayout and bindEditText must run
 * before the switch and request methods, which use those views. The panel is sized to the measured
 * keyboard height, which computeSoftInputHeight derives from the visible display frame and saves
 * under soft_input_height. functionType records the kind of panel last requested, and
 * lockContentHeight with restoreContentWeight freeze the content view's height while keyboard and
 * panel swap.
 */
package com.weldetra.zhuyibang.rootcommon.emoge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.StatusBarUtil;
import com.weldetra.zhuyibang.tabMessage.widget.RecordVoiceButton;

import java.lang.reflect.Method;

public class EmotionKeyboard {

    private Activity activity;

    //是否需要显示RecordVoiceButton
    private boolean showVoiceButton = false;

    /**
     * Its layout params must be LinearLayout.LayoutParams, since lockContentHeight and
     * restoreContentWeight cast them to that type and change height and weight.
     */
    private View contentView;        //内容布局view,即除了表情布局或者软键盘布局以外的布局，用于固定bar的高度，防止跳闪
    /**
     * Its isShown state decides most branches below, and showEmotionLayout sets its height to the
     * keyboard height before showing it.
     */
    private View emotionLayout;            //表情布局
    private View translateView;             //输入框及按钮的外层布局，用于输入框及按钮处于键盘上方
    private EditText editText;            //输入框
    private ImageView toggleImage;            //语音图标
    private RecordVoiceButton recordVoiceButton;            //语音按钮
    private InputMethodManager inputMethodManager;
    private SharedPreferences preferences;

    /**
     * Last visible frame height seen by the global layout listener; an unchanged height returns
     * early, so translateView is moved only when the frame size changes.
     */
    private int lastHeight = 0;

    /**
     * Screen height from display metrics as of the last change; a different value is treated as an
     * orientation change and resets firstHeight.
     */
    private int rawHeight = 0;
    /**
     * Visible frame height at the first layout after such a change; later passes use it as the
     * lower bound of the computed full height.
     */
    private int firstHeight = 0;

    /**
     * Starts at 1; the request methods branch on the value held before the call and may then
     * overwrite it with their argument.
     */
    private int functionType = 1;   // 1 为表情布局 2 为功能布局 3为 键盘布局

    /**
     * Private so that instances come only from newInstance, which fills activity,
     * inputMethodManager and preferences that later methods use without null checks.
     */
    private EmotionKeyboard() {
    }

    /**
     * 外部静态调用
     */
    public static EmotionKeyboard newInstance(Activity activity) {
        // Each call makes a new helper, but all of them read and write the same EmotionKeyboard
        // preferences file, so a saved keyboard height carries over between instances.
        EmotionKeyboard emotionInputDetector = new EmotionKeyboard();
        emotionInputDetector.activity = activity;
        emotionInputDetector.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); // 获取输入法管理器InputMethodManager
        emotionInputDetector.preferences = activity.getSharedPreferences("EmotionKeyboard", Context.MODE_PRIVATE); // 访问存储软键盘高度的preferences
        return emotionInputDetector;
    }

    /**
     * 设置表情内容布局（不做任何处理）
     * @param emotionView
     */
    public EmotionKeyboard setEmotionLayoutView(View emotionView) {
        // The argument is ignored and only this is returned; the panel used everywhere else comes
        // from setEmotionLayout.
        return this;
    }

    /**
     * 设置功能布局
     *
     * @param emotionView
     */
    public EmotionKeyboard setEmotionLayout(View emotionView) {
        emotionLayout = emotionView;
        return this;
    }


    /**
     * 设置内容布局view,即除了表情布局或者软键盘布局以外的布局，用于固定bar的高度，防止跳闪
     *
     * @param contentView
     */
    public EmotionKeyboard setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }


    /**
     * 设置位于键盘之上的view
     *
     * @param translateView
     */
    public EmotionKeyboard setTranslateView(View translateView) {
        this.translateView = translateView;
        return this;
    }

    /**
     * 设置 语音 与文字切换图标
     *
     * @param toggleImage
     */
    public EmotionKeyboard setToggleImage(View toggleImage) {
        // The cast happens at once, so passing a view that is not an ImageView throws
        // ClassCastException here rather than later.
        this.toggleImage = (ImageView) toggleImage;
        return this;
    }


    /**
     * 设置语音按钮
     *
     * @param recordVoiceButton
     */
    public EmotionKeyboard setRecordVoiceButton(View recordVoiceButton) {
        // The same immediate cast applies: a view that is not a RecordVoiceButton throws
        // ClassCastException here.
        this.recordVoiceButton = (RecordVoiceButton) recordVoiceButton;
        return this;
    }

    /**
     * 设置软键盘模式（始终隐藏 + 调整大小）并隐藏软键盘
     */
    public EmotionKeyboard initSoftInputMode() {
        // ALWAYS_HIDDEN keeps the keyboard closed when the window gains focus and ADJUST_RESIZE
        // shrinks the window for it, which is what makes the visible display frame read by the
        // layout listener and computeSoftInputHeight shrink when the keyboard opens. hideSoftInput
        // needs editText, so this call must come after bindEditText.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        return this;
    }


    /**
     * 设置编辑框
     *
     * @param editText
     * @param isShowSoft  是否显示软键盘
     * @param isDelayShow
     */
    public EmotionKeyboard bindEditText(EditText editText, boolean isShowSoft, boolean isDelayShow) {

        this.editText = editText;
        // 获得焦点
        editText.requestFocus();

        // With isShowSoft the keyboard opens after 300 ms; otherwise it opens only when
        // isDelayShow is set and no height has been saved yet, as on first use while
        // soft_input_height is still 0, and showSoftInput then measures and stores that height.
        if (isShowSoft) {
            showSoftInputDelayed();
        } else {
            int softHeight = preferences.getInt("soft_input_height", 0);
            if (softHeight <= 0) {
                if (isDelayShow) {
                    showSoftInputDelayed();
                }
            }
        }
        Logutils.d("EmotionKeyboard", "=====isShowSoft====" + isShowSoft);
        // 点击输入框时隐藏表情布局
        this.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on ACTION_UP only and returns false, so the EditText still receives the
                // event and handles focus and the cursor itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {         // 隐藏表情布局
                    if (emotionLayout.isShown()) {
                        //隐藏表情布局，显示软件盘，锁定内容高度 避免闪屏
                        hideEmotionLayoutAndRestore();
                    }
                }
                return false;
            }
        });

        // Each call of bindEditText adds one more listener to the decor view; none is removed in
        // this class.
        this.activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int top = r.top;
                // Under ADJUST_RESIZE this visible frame height shrinks while the keyboard is
                // open, which is what the steps below react to.
                int height = r.height();    // 应用区域高度
                if (height == lastHeight) {
                    return;
                }
                int lNewHeight = 0;
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                int lRealHeight = dm.heightPixels;
                int lVirtualBarHeigh = getVirtualBarHeight(activity);//虚拟导航条高度
                // lNewHeight is the full height the bar area would have without the keyboard,
                // computed from the screen height minus the frame top and never below firstHeight;
                // a change of screen height restarts the baseline from the current frame.
                if (rawHeight != lRealHeight) {// 横竖屏切换
                    rawHeight = lRealHeight;
                    firstHeight = height;
                    if (height < lRealHeight) {//第一次布局，有软键盘，应用区域高度肯定小于屏幕高度
                        lNewHeight = lRealHeight - top;
                        if (lNewHeight < height) {
                            lNewHeight = firstHeight;
                        }
                    } else {
                        // When the frame already fills the whole screen height, the screen height
                        // itself is taken as the full height.
                        lNewHeight = lRealHeight;
                    }
                } else {
                    if (firstHeight < lRealHeight) {
                        lNewHeight = lRealHeight - top;
                        if (lNewHeight < firstHeight) {
                            lNewHeight = firstHeight;
                        }
                    } else {
                        lNewHeight = lRealHeight;
                    }
                }
                Logutils.i("EmotionKeyboard", "=====onGlobalLayout==========height==" + height + "======mLastHeight===" + lastHeight + "==mFirstHeight="
                        + firstHeight + "==mRawheight=" + rawHeight + "==lNewHeight==" + lNewHeight + "==lTop=" + top + "==lVirtualBarHeigh==" + lVirtualBarHeigh);
                if (null != translateView) {
                    if (height < lRealHeight) {
                        translateView.setVisibility(View.VISIBLE);
                        // Example: screen 2000, top 80, firstHeight 1920; when the keyboard opens
                        // and height drops to 1100, lNewHeight is 2000 - 80 = 1920, so the view
                        // moves up by 1920 - 1100 = 820 px. A frame as tall as the screen hides
                        // the view instead.
                        translateView.setTranslationY((float) -(lNewHeight - height));
                    } else {
                        translateView.setVisibility(View.GONE);
                    }
                }
                // Stored only after the work above, so the early return skips later passes that
                // report the same height.
                lastHeight = height;
            }
        });
        return this;
    }




    /**
     *
     * @param functionType 1 为表情布局 2 为功能布局 3为 键盘布局
     */
    public void switchFunction(int functionType) {
        // Acts as a voice and text toggle: if the keyboard or panel is up, both close and the
        // record button shows; otherwise the keyboard opens only when the previous functionType
        // was 3, and in every other case the record button shows again.
        boolean lSoftInputShown = isSoftInputShown();
        boolean lEmotionShown = emotionLayout.isShown();
        Logutils.i("EmotionKeyboard", "==mEmotionLayout.isShown()==" + lEmotionShown + "====mFunctionType==" + this.functionType + "===lSoftInputShown==" + lSoftInputShown);
        // 当前是软键盘或者表情，
        if (lEmotionShown || lSoftInputShown) {
            emotionLayout.setVisibility(View.GONE);
            hideSoftInput();
            showVoiceButton = true;
        } else {
            if (this.functionType == 3) {
                editText.requestFocus();
                showSoftInput();
                showVoiceButton = false;
            } else {
                showVoiceButton = true;
            }
        }
        // The argument is stored only after the branch, so the branch reacts to the type from the
        // previous call. Example: previous type 3 and nothing shown gives focus, keyboard and a
        // hidden record button, and then the argument replaces 3.
        this.functionType = functionType;
        updateVoiceToggle(showVoiceButton);
    }

    /**
     * 软键盘或表情布局是否在显示
     */
    public boolean isEmotionOrSoftInputShown() {
        // Measures the keyboard again through computeSoftInputHeight, so calling this can also
        // update the saved height.
        boolean lSoftInputShown = isSoftInputShown();
        boolean lEmotionShown = emotionLayout.isShown();
        Logutils.i("EmotionKeyboard", "==mEmotionLayout.isShown()==" + lEmotionShown + "====mFunctionType==" + this.functionType + "===lSoftInputShown==" + lSoftInputShown);
        return lSoftInputShown || lEmotionShown;
    }

    /**
     * 更新语音与文字切换
     * @param showVoice
     */
    private void updateVoiceToggle(boolean showVoice) {

        // The null checks let this work when no record button or toggle icon was set. Hiding
        // touches the button only when it is VISIBLE, so an INVISIBLE button is left as it is.
        if (null != recordVoiceButton) {
            if (showVoice) {
                recordVoiceButton.setVisibility(View.VISIBLE);
            } else {
                if (recordVoiceButton.getVisibility() == View.VISIBLE) {
                    recordVoiceButton.setVisibility(View.GONE);
                }
            }
        }

        if (null != toggleImage) {
            if (showVoice) {
                // 键盘布局
                toggleImage.setImageResource(R.drawable.select_btn_voice_or_text_keyboard);
            } else {
                toggleImage.setImageResource(R.drawable.select_btn_voice_or_text);
            }
        }
    }






    /**
     * Stores the new type first, then opens the panel only if it is hidden; an already visible
     * panel stays open under the new type.
     */
    private void setFunctionTypeAndShow(int functionType) {
        this.functionType = functionType;
        if (!emotionLayout.isShown()) {
            toggleEmotionLayout();
        }
    }


    /**
     * 表情按钮弹出选择
     *
     * @param functionType 1 为表情布局 2 为功能布局 3为 键盘布局
     */
    public void onEmotionRequested(int functionType) {
        // Branches on the type from the previous request. Type 1 toggles: a visible panel closes
        // and the keyboard opens, a hidden panel opens, and the stored type is not changed. Type 2
        // keeps or opens the panel under the new type, and any other value stores the new type and
        // opens the panel.
        Logutils.i("EmotionKeyboard", "==mEmotionLayout.isShown()==" + emotionLayout.isShown() + "====mFunctionType==" + this.functionType);
        if (this.functionType == 1) {
            if (emotionLayout.isShown()) {
                // The content height is locked before the panel goes and the keyboard comes, and
                // the weight comes back 200 ms later, so the content does not jump between the two
                // layouts.
                lockContentHeight();
                hideEmotionLayout(true);
                restoreContentWeight();
            } else {
                toggleEmotionLayout();
            }

        } else if (this.functionType == 2) {
            editText.requestFocus();
            setFunctionTypeAndShow(functionType);
        } else {
            this.functionType = functionType;
            editText.requestFocus();
            toggleEmotionLayout();

        }
    }


    /**
     *
     * @param functionType 1 为表情布局 2 为功能布局 3为 键盘布局
     */
    public void onTextRequested(int functionType) {
        // Follows onEmotionRequested with types 1 and 2 swapped, but it clears focus from the edit
        // text instead of requesting it before the panel opens.
        Logutils.i("EmotionKeyboard", "==mEmotionLayout.isShown()==" + emotionLayout.isShown() + "====mFunctionType==" + this.functionType);
        if (this.functionType == 2) {
            if (emotionLayout.isShown()) {
                lockContentHeight();
                hideEmotionLayout(true);
                restoreContentWeight();
            } else {
                editText.clearFocus();
                toggleEmotionLayout();
            }


        } else if (this.functionType == 1) {
            editText.clearFocus();
            setFunctionTypeAndShow(functionType);
        } else {
            this.functionType = functionType;
            editText.clearFocus();
            toggleEmotionLayout();
        }
    }


    /**
     * 切换表情布局，软件盘
     */
    private void toggleEmotionLayout() {
        // Both branches end with the panel shown; the keyboard state only decides whether the
        // content height is locked around the change.
        boolean lSoftInputShown = isSoftInputShown();
        Logutils.i("EmotionKeyboard", "==isSoftInputShown()==" + lSoftInputShown);
        if (lSoftInputShown) {
            // 软键盘显示时先锁定内容高度，避免跳闪
            lockContentHeight();
            showEmotionLayout();
            restoreContentWeight();
        } else {
            showEmotionLayout();

        }
    }


    /**
     * 显示表情布局
     */
    private void showEmotionLayout() {
        // The keyboard height is read before the keyboard is hidden, so an open keyboard gives the
        // panel its exact height; a closed keyboard measures 0 and the saved or default height is
        // used instead.
        int lSoftInputHeight = computeSoftInputHeight();
        if (lSoftInputHeight == 0) {
            lSoftInputHeight = getDefaultSoftInputHeight();
        }
        updateVoiceToggle(false);
        Logutils.i("EmotionKeyboard", "===softInputHeight==" + lSoftInputHeight);
        hideSoftInput();
        ViewGroup.LayoutParams params = emotionLayout.getLayoutParams();
        // Example: a keyboard measured at 860 px gives the panel a height of 860 px, so the bar
        // stays where the keyboard had pushed it.
        params.height = lSoftInputHeight;
        emotionLayout.setLayoutParams(params);
        emotionLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏表情布局
     *
     * @param showSoftInput 是否显示软件盘
     */
    private void hideEmotionLayout(boolean showSoftInput) {
        Logutils.d("EmotionKeyboard", "====hideEmotionLayout====="  + showSoftInput);
        // Does nothing when the panel is not shown, so in that case the keyboard is not opened
        // either.
        if (emotionLayout.isShown()) {
            Logutils.d("EmotionKeyboard", "====hideEmotionLayout====="  + showSoftInput);
            emotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * 隐藏表情布局并恢复输入框状态
     */
    public void hideEmotionLayoutAndRestore() {
        // The content height is locked before the panel hides and the keyboard opens;
        // restoreContentWeight is queued after 200 ms and itself waits another 200 ms, so the
        // weight returns about 400 ms later.
        lockContentHeight();
        hideEmotionLayout(true);
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                restoreContentWeight();
            }
        }, 200);
    }

    /**
     * 隐藏表情布局与软键盘
     */
    public void hideEmotionAndKeyboard() {
        // Hides the panel whether or not it is shown, and leaves functionType and the voice toggle
        // unchanged.
        emotionLayout.setVisibility(View.GONE);
        hideSoftInput();
    }




    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // Fixes the content view at its current pixel height and drops its weight, so inside the
        // LinearLayout it stops growing or shrinking as the panel or keyboard below changes. The
        // params are changed in place and take effect on the next layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = contentView.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 恢复内容高度
     */
    private void restoreContentWeight() {
        // Only the weight is set back, after 200 ms and posted through the edit text so it runs on
        // the UI thread; the locked height value stays in the params.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                params.weight = 1.0F;
            }
        }, 200);
    }

    /**
     * 显示软件盘
     */
    public void showSoftInput() {
        // Focus is requested first, and the show call is posted to the edit text's queue so it
        // runs after the focus change is handled.
        editText.requestFocus();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        editText.post(new Runnable() {
            @Override
            public void run() {
                Logutils.d("EmotionKeyboard", "====showSoftInput========");
                inputMethodManager.showSoftInput(editText, 0);
                // One second later the height is measured again, which saves it to preferences if
                // it is at least a quarter of the available screen height.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 重新计算并保存软键盘高度
                        computeSoftInputHeight();
                    }
                }, 1000);
            }
        });
    }


    private boolean isSoftInputShown() {
        // Shown means the gap below the visible frame reached at least a quarter of the available
        // height; the check also writes that height to preferences as a side effect.
        return computeSoftInputHeight() != 0;// 键盘完全隐藏时，底部黑色区域所占高度，有些虚拟按键的手机始终不为0
    }



    /**
     * 延迟显示软键盘
     */
    private void showSoftInputDelayed() {
        // Waits 300 ms on a Handler of the calling thread before calling showSoftInput.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput();
            }
        }, 300);
    }


    /**
     * 隐藏软件盘
     */
    private void hideSoftInput() {
        // Uses the edit text's window token, so editText must already be bound through
        // bindEditText.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * 获取软件盘的高度
     *
     * @return
     */
    private int computeSoftInputHeight() {
        Rect r = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The root view height minus the bottom of the visible frame gives the space taken below
        // the frame, keyboard and navigation bar included.
        int aScreenHeight = this.activity.getWindow().getDecorView().getRootView().getHeight();
        int bottom = r.bottom;
        int top = r.top;
        int availableHeight = ScreenUtils.getAvailableScreenHeight(this.activity);//可用屏幕高度（无虚拟导航条
        ScreenUtils.getStatusBarHeight(activity); // 获得状态栏高度
        int softInputHeight = aScreenHeight - bottom;
        // 小于可用屏幕高度四分之一时视为软键盘未显示
        int minSoftInputHeight = availableHeight / 4;
        int lVirtualBarHeight = getVirtualBarHeight(this.activity);
        if (StatusBarUtil.isNavigationBarExist(activity)) {
            // With a navigation bar present, lVirtualBarHeight - top is subtracted. Example: root
            // height 2000, bottom 1100, bar 120, top 80 gives 900 - (120 - 80) = 860.
            softInputHeight = softInputHeight - (lVirtualBarHeight - top);
        }
        // Example: an available height of 1800 gives a minimum of 450, so a gap of 120 left by a
        // navigation bar alone counts as no keyboard and 0 is returned.
        if (softInputHeight < minSoftInputHeight) {
            softInputHeight = 0;
        }
        // Only positive results are stored, so a closed keyboard never overwrites the last saved
        // height; apply writes in the background.
        if (softInputHeight > 0) {//存一份到本地
            this.preferences.edit().putInt("soft_input_height", softInputHeight).apply();
        }
        return softInputHeight;
    }


    public int getDefaultSoftInputHeight() {
        // Returns the last saved keyboard height, or 787 used as pixels when none has been saved
        // yet.
        int lSoftKeyboardHeight = this.preferences.getInt("soft_input_height", 787);
        return lSoftKeyboardHeight;
    }

    /**
     * 获取手机底部虚拟按键的高度，根据虚拟导航键切换隐藏时才是正确的
     *
     * @param context
     * @return
     */
    public int getVirtualBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int realHeight = 0;
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            realHeight = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realHeight;
    }

}
