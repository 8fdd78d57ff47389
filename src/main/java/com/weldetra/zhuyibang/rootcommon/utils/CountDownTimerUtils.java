/*
 * Drives a TextView's text, colour, background and clickability from an Android CountDownTimer,
 * with the constructor's type number choosing the display. Types 1 and 2 show the remaining
 * seconds plus a resend label, taken from GsonUtil's language map when LanguageUtils.isCN() is
 * false. Type 3 shows a duration formatted by TimeUtils, and type 4 a "跳过N秒" countdown. Every tick
 * of types 1 to 4 makes the view unclickable, and onFinish restores it per type. Callers start the
 * timer with the inherited start().
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;

/**
 * description ：计时工具类
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    private OnCountTimeFinishListener mOnCountTimeFinishListener;

    public void setOnCountTimeFinishListener(OnCountTimeFinishListener onCountTimeFinishListener) {
        mOnCountTimeFinishListener = onCountTimeFinishListener;
    }

    public interface OnCountTimeFinishListener {
        void countDownFinish();
    }
    /**
     * Any value other than 1 to 4 makes onTick set null text and onFinish leave the view
     * unchanged.
     */
    private int mCountTimeType;

    /**
     *
     * @param textview 显示的TextView
     * @param millisInFuture
     *      总时长,计时的时间
     * @param countDownInterval
     *      间隔时间,每隔多少时间跳一次
     */
    public CountDownTimerUtils(TextView textview, long millisInFuture, long countDownInterval, int countTimeType) {
        // The total length and tick spacing are both in milliseconds and are handed straight to
        // CountDownTimer.
        super(millisInFuture, countDownInterval);
        this.mTextView = textview;
        this.mCountTimeType = countTimeType;
    }

    //计时过程
    @Override
    public void onTick(long l) {
        //防止计时过程中重复点击
        SpannableString spannableString = null;

        switch (mCountTimeType) {
            case 1://发送短信验证码点击事件
            case 2://发送短信验证码点击事件
                mTextView.setClickable(false);
                // l is the remaining time in milliseconds, and integer division drops the
                // fraction, so 59,800 ms shows as "59" followed by the label.
                String re_send = l / 1000 + EasApplication.appContext.getString(R.string.re_send);
                if (!LanguageUtils.isCN()){
                    re_send = (l / 1000 + GsonUtil.getLanguageMapValue("app_login_send_code_reset", EasApplication.appContext.getString(R.string.re_send)));
                }
                mTextView.setText(re_send);
                mTextView.setTextColor(EasApplication.appContext.getResources().getColor(R.color.color_gray_un_select));
                mTextView.setBackgroundResource(R.drawable.shape_login_gray_radio_6);
                // Each case copies the trimmed text it just set into a SpannableString, and the
                // final setText below replaces the text with that copy.
                spannableString = new SpannableString(mTextView.getText().toString().trim());
                break;
            case 4:
                mTextView.setClickable(false);
                mTextView.setText("跳过"+ l / 1000 + "秒");
                mTextView.setTextColor(EasApplication.appContext.getResources().getColor(R.color.color_white_red_bg));
                spannableString = new SpannableString(mTextView.getText().toString().trim());
                break;
            case 3:
                mTextView.setClickable(false);
                mTextView.setText(TimeUtils.parseDurationV2(l));
                mTextView.setTextColor(EasApplication.appContext.getResources().getColor(R.color.color_must_red));
                spannableString = new SpannableString(mTextView.getText().toString().trim());
                break;
        }
        // For types outside 1 to 4, spannableString is still null at this point.
        mTextView.setText(spannableString);
    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        // Types 1 and 2 restore the normal resend styling. Type 3 changes the text but leaves
        // clicking disabled.
        switch (mCountTimeType) {
            case 1://发送短信验证码点击事件
            case 2://发送短信验证码点击事件
                String resendCode = EasApplication.appContext.getString(R.string.string_get_phone_code);
                if (!LanguageUtils.isCN()){
                    resendCode = GsonUtil.getLanguageMapValue("app_login_get_code", resendCode);
                }
                mTextView.setText(resendCode);
                mTextView.setClickable(true);
                mTextView.setTextColor(EasApplication.appContext.getResources().getColor(R.color.color_white));
                mTextView.setBackgroundResource(R.drawable.shape_login_blue_radio_6);
                break;
            case 4:
                // Only clickability changes, so the last tick's "跳过" text stays on screen.
                mTextView.setClickable(true);
                break;
            case 3:
                mTextView.setText("直播即将开始");
                break;
        }
    }

}
