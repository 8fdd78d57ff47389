/*
 * Builds, shows and sizes the app's AlertDialog popups: bottom-sheet option pickers, two-button
 * confirm prompts, a one-line edit box, warning notes, live-session panels, a privacy consent box,
 * a reporting-relationship list and a score list. Each public show method either fills in defaults
 * and passes down a chain of overloads, or inflates a layout, colours it for night or day mode,
 * wires its click handlers, creates the dialog, shows it and only then sets the window's
 * background, dim, gravity and size. Every dialog is stored in the one static field
 * clickUpdateDialog. Each building method first returns at once if that dialog is still showing,
 * so at most one dialog from here is visible at a time, and a refused request produces no callback
 * at all. Widths are the screen width minus a dp margin, and several methods cap that width with a
 * dimension resource when PhoneInfoUtils reports a tablet.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;
import com.weldetra.zhuyibang.liveplay.adapter.LiveFileAdapter;
import com.weldetra.zhuyibang.dorteNo.bean.LiveFileBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.adapter.ReportRelationshipAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.ReportRelationShipBean;
import com.weldetra.zhuyibang.rootcommon.bean.ReportRelationShipUserBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ResultCallback;
import com.weldetra.zhuyibang.rootcommon.widget.CharacterInputFilter;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;

import app.judge.adapter.AlertScoreListAdapter;

import java.util.List;

public class DialogShowUtils<T> {

    /**
     * Holds the last dialog created by any method here until that dialog is dismissed, then is
     * cleared. The isShowing() guards read this field to refuse a second dialog. The click
     * lambdas also read it at click time to find the dialog to dismiss.
     */
    private static AlertDialog clickUpdateDialog;

    /**
     * Creates the dialog and clears the shared field once that same dialog is dismissed.
     */
    private static AlertDialog createDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        // The identity check keeps a newer dialog from being lost. A click handler dismisses
        // dialog A and then its callback may open dialog B, which is stored in the field; A's
        // dismiss listener can run after that, and because the field no longer equals A it leaves
        // B in place instead of clearing it.
        dialog.setOnDismissListener(d -> {
            if (clickUpdateDialog == d) {
                clickUpdateDialog = null;
            }
        });
        return dialog;
    }
    /**
     * Shared tail of the option bottom sheet. Callers register their click lambdas first and call
     * this last; the lambdas read clickUpdateDialog only when tapped, by which time this method
     * has stored the new dialog there. Outside taps and the back key always close this sheet, and
     * neither reports to any listener.
     */
    private static void createCustomBottomDialog(Context context, float alpha,int padding, AlertDialog.Builder builder) {

        clickUpdateDialog = createDialog(builder);
        clickUpdateDialog.setCanceledOnTouchOutside(true);
        clickUpdateDialog.setCancelable(true);
        // The window is styled after show(), so the attributes set below are applied on top of
        // what showing the dialog set up.
        clickUpdateDialog.show();
        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            // Night mode is read from the application context, not from the passed context, so the
            // sheet follows the app-wide night setting; the two drawables give the rounded-top
            // background in each mode.
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackgroundResource(R.drawable.shape_white_bg_top_r_30_night);
            }else {
                dialogWindow.getDecorView().setBackgroundResource(R.drawable.shape_white_bg_top_r_30_night_no);
            }
            // Zero decor padding lets the content and the rounded background reach the window
            // edges, so the width set below is the visible width.
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setGravity(Gravity.BOTTOM);
            // alpha is the dim behind the sheet, from 0 (no dim) to 1 (fully dark); callers in
            // this class pass values such as 0.4.
            dialogWindow.setDimAmount(alpha);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is the full screen width minus padding converted from dp, e.g. on a 1080 px
            // wide screen, if dip2px turns 20 dp into 60 px, the sheet is 1020 px wide; padding 0
            // gives the full width.
            lp.width = (ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, padding)); // 宽度
            // Height follows the content, so hidden rows shrink the sheet rather than leaving a
            // gap.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }
    /**
     * 从相机或者相册获取多媒体消息
     */
    public static void showAlertPhotoDialog(Context context, float alphaValue, int padding,
                                            int cameraVisibility, int videoVisibility,
                                            int selectVideoVisibility, String camera, String videos, OptionClickCallback listener) {
        // Delegates with the take-photo row forced to View.VISIBLE; the camera, video and
        // select-video rows keep the visibility values the caller passes (View.VISIBLE, View.GONE
        // and so on).
        showAlertPhotoDialog(context, alphaValue,padding,  View.VISIBLE, cameraVisibility, videoVisibility, selectVideoVisibility, camera, videos,listener);
    }
    public static void showAlertPhotoDialog(Context context, float alphaValue,int padding, int takePhotoVisibility,
                                            int cameraVisibility, int videoVisibility,
                                            int selectVideoVisibility, String camera, String videos, OptionClickCallback listener) {
        // Adds the select-file row as View.GONE. The two strings become the texts of the first two
        // rows, and the last two texts are empty, so those rows keep the wording from the layout.
        showAlertPhotoFileDialog(context, alphaValue,padding, takePhotoVisibility, cameraVisibility, videoVisibility, selectVideoVisibility, View.GONE, camera, videos, "", "",listener);
    }
    /**
     * 从相机或者相册获取多媒体消息
     */
    public static void showAlertPhotoFileDialog(Context context, float alphaValue, int padding, int takePhotoVisibility,
                                                int cameraVisibility, int videoVisibility, int selectVideoVisibility, int selectFileVisibility,
                                                String takePhotoText, String cameraText, String videoText,  String selectVideoText, OptionClickCallback listener) {
        // A request made while any dialog from this class is still showing is dropped here, and
        // the listener is never told.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        // The view is inflated with the application context; the passed context is used only for
        // the builder and for measuring the width.
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_select_camera, null);
        builder.setView(view);
        final TextView twilightTextView = (TextView) view.findViewById(R.id.pup_tv_btn_select_take_photo);
        View lineCameraView = view.findViewById(R.id.alert_line_select_from_camera);
        final TextView cameraTextView = (TextView) view.findViewById(R.id.pup_tv_btn_select_from_camera);
        View lineVideoView = view.findViewById(R.id.pup_line_btn_select_take_video);
        final TextView videoTextView = (TextView) view.findViewById(R.id.pup_tv_btn_select_take_video);
        View lineSelectVideoView = view.findViewById(R.id.pup_line_btn_select_select_video);
        final TextView selectVideoTextView = (TextView) view.findViewById(R.id.pup_tv_btn_select_select_video);
        View lineSelectFileView = view.findViewById(R.id.pup_line_btn_select_select_file);
        final TextView selectFileTextView = (TextView) view.findViewById(R.id.pup_tv_btn_select_select_file);
        TextView btnCancel = (TextView) view.findViewById(R.id.pup_tv_btn_cancle);

        final LinearLayout ll_alert_view = (LinearLayout) view.findViewById(R.id.ll_alert_view);

        // The option card and the separate cancel button get matching backgrounds, night or day.
        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            ll_alert_view.setBackgroundResource(R.drawable.shape_white_bg_r7_night);
            btnCancel.setBackgroundResource(R.drawable.shape_white_bg_r7_night);
        }else {
            ll_alert_view.setBackgroundResource(R.drawable.shape_white_bg_r7_night_no);
            btnCancel.setBackgroundResource(R.drawable.shape_white_bg_r7_night_no);
        }

        // Each divider line takes the visibility value of one option row, so hiding a row with
        // View.GONE also removes a divider and the card shrinks without a stray line.
        twilightTextView.setVisibility(takePhotoVisibility);
        lineCameraView.setVisibility(takePhotoVisibility);
        cameraTextView.setVisibility(cameraVisibility);
        lineVideoView.setVisibility(cameraVisibility);
        videoTextView.setVisibility(videoVisibility);
        lineSelectVideoView.setVisibility(videoVisibility);
        selectVideoTextView.setVisibility(selectVideoVisibility);
        lineSelectFileView.setVisibility(selectVideoVisibility);
        selectFileTextView.setVisibility(selectFileVisibility);
        // An empty or null text keeps the row's layout wording, so callers pass "" to mean
        // default.
        if (!TextUtils.isEmpty(takePhotoText)) {
            twilightTextView.setText(takePhotoText);
        }
        if (!TextUtils.isEmpty(cameraText)) {
            cameraTextView.setText(cameraText);
        }
        if (!TextUtils.isEmpty(videoText)) {
            videoTextView.setText(videoText);
        }
        if (!TextUtils.isEmpty(selectVideoText)) {
            selectVideoTextView.setText(selectVideoText);
        }
        // Each option dismisses first and then calls its callback. After dismiss() isShowing() is
        // already false, so a callback that opens another dialog from this class passes the guard;
        // the first row maps to onFirstOption, then onSecondOption, onThirdOption, onFourthOption
        // and onFileOption in row order.
        twilightTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onFirstOption();
            }
        });
        cameraTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onSecondOption();
            }
        });
        videoTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onThirdOption();
            }
        });
        selectVideoTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onFourthOption();
            }
        });
        selectFileTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onFileOption();
            }
        });
        // Cancel only closes the sheet; the listener hears nothing, the same as for an outside tap
        // or the back key.
        btnCancel.setOnClickListener(v -> clickUpdateDialog.dismiss());

        // Created after the lambdas above were registered; that is fine because they look the
        // dialog up in the field only when a row is tapped.
        clickUpdateDialog = createDialog(builder);

        // Outside taps and the back key close this sheet without a callback.
        clickUpdateDialog.setCanceledOnTouchOutside(true);
        clickUpdateDialog.setCancelable(true);
        clickUpdateDialog.show();
        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Same width rule as the bottom sheet: screen width minus padding dp, e.g. 1080 px
            // minus 60 px gives 1020 px.
            lp.width = (ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, padding)); // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }
    /**
     * 从相机或者相册获取多媒体消息 - H5页面的底部选择框
     */
    public static void showAlertPhotoFileH5Dialog(Context context, float alphaValue, int padding, OptionClickCallback listener) {
        // The H5 variant has three option rows and a title, and unlike the camera sheet its cancel
        // button reports back.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_select_file_h5, null);
        builder.setView(view);
        final TextView pupTvTitleTextView = (TextView) view.findViewById(R.id.pup_tv_title);
        final TextView twilightTextView = (TextView) view.findViewById(R.id.pup_tv_btn_select_take_photo);
        final TextView cameraTextView = (TextView) view.findViewById(R.id.pup_tv_btn_select_from_camera);
        final TextView selectFileTextView = (TextView) view.findViewById(R.id.pup_tv_btn_select_select_file);
        TextView btnCancel = (TextView) view.findViewById(R.id.pup_tv_btn_cancle);

        final LinearLayout ll_alert_view = (LinearLayout) view.findViewById(R.id.ll_alert_view);

        // Both branches set the title, all three options and the cancel button, so text colour
        // never depends on the layout default; only the two backgrounds differ from the camera
        // sheet's handling.
        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            pupTvTitleTextView.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            twilightTextView.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            cameraTextView.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            selectFileTextView.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            btnCancel.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            ll_alert_view.setBackgroundResource(R.drawable.shape_white_bg_r7_night);
            btnCancel.setBackgroundResource(R.drawable.shape_white_bg_r7_night);
        }else {
            ll_alert_view.setBackgroundResource(R.drawable.shape_white_bg_r7_night_no);
            btnCancel.setBackgroundResource(R.drawable.shape_white_bg_r7_night_no);
            pupTvTitleTextView.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            twilightTextView.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            cameraTextView.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            selectFileTextView.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            btnCancel.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
        }
        twilightTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onFirstOption();
            }
        });
        cameraTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onSecondOption();
            }
        });
        selectFileTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onFileOption();
            }
        });
        // Cancel here calls onCancel, so the caller learns that the user backed out.
        btnCancel.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        clickUpdateDialog = createDialog(builder);

        // Outside taps and the back key are disabled, so the sheet closes through one of its four
        // buttons, and each of them reports to the listener.
        clickUpdateDialog.setCanceledOnTouchOutside(false);
        clickUpdateDialog.setCancelable(false);
        clickUpdateDialog.show();
        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, padding)); // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Single-line edit dialog with defaults: no title, dim 0.4, width equal to the default screen
     * width minus 66 dp. The hint line is shown (View.VISIBLE). Empty button strings and colour 0
     * keep the layout's text and colours.
     */
    public static void showAlertEditDialog(Context context, CharSequence hintContent, CharSequence content, ResultCallback listener) {
        showAlertEditDialogWidthColor(context, "", hintContent, content, 0.4f,ScreenUtils.getDefaultWidth(context) - DensityUtil.dip2px(context, 66), View.VISIBLE, "", "", 0, 0, listener);
    }

    /**
     * Final edit dialog builder. Confirm passes the trimmed text to onResult and cancel calls
     * onCancel; outside taps and the back key are disabled, so the dialog closes through one of
     * those two buttons. Button strings, button colours and title are optional: an empty string or
     * colour 0 keeps the layout's values.
     */
    public static void showAlertEditDialogWidthColor(Context context, CharSequence title, CharSequence hintContent, CharSequence inpuContent, float alphaValue, int width, int pubTvContentVisibility,
                                                     CharSequence cancelBtnStr, CharSequence confirmBtnStr, int cancelBtnColor, int confirmBtnColor, ResultCallback listener) {
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }

        // On tablets the width is capped by the dp_300 dimension; getDimension returns pixels as a
        // float and the cast drops the fraction. Example: width 1500 and a 900 px dimension give
        // 900, while a width of 700 is kept.
        if (PhoneInfoUtils.isPad(context)) {
            int widthValues = (int) context.getResources().getDimension(R.dimen.dp_300);
            if (width > widthValues) {
                width = widthValues;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.popup_edit_custom, null);
        builder.setView(view);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pub_tv_btn_confirm);
        final TextView cancle = (TextView) view.findViewById(R.id.pub_tv_btn_cancle);
        final TextView pubTvTitle = (TextView) view.findViewById(R.id.pub_tv_title);
        final TextView pubTvContent = (TextView) view.findViewById(R.id.pub_tv_content);
        final EditText pub_et_content = (EditText) view.findViewById(R.id.et_pub_content);

        // Only the title and the input text are recoloured for night mode; the hint line keeps its
        // layout colour.
        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            pub_et_content.setTextColor(ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg));
        }else {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            pub_et_content.setTextColor(ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg));
        }
        // A nonzero value is a colour resource id resolved through ContextCompat; 0 means keep the
        // layout's colour.
        if (cancelBtnColor != 0) {
            cancle.setTextColor(ContextCompat.getColor(EasApplication.getInstance().appContext,cancelBtnColor));
        }
        if (confirmBtnColor != 0) {
            btnConfirm.setTextColor(ContextCompat.getColor(EasApplication.getInstance().appContext,confirmBtnColor));
        }
        if (!TextUtils.isEmpty(cancelBtnStr)) {
            cancle.setText(cancelBtnStr);
        }
        if (!TextUtils.isEmpty(confirmBtnStr)) {
            btnConfirm.setText(confirmBtnStr);
        }
        if (!TextUtils.isEmpty(title)) {
            pubTvTitle.setText(title);
        }

        // Prefilled text is cut to its first 80 characters, e.g. a 100-character value shows
        // characters 0 to 79, which keeps it within the same limit the length filter applies
        // below.
        CharSequence inpuContentCut = inpuContent;
        if (!TextUtils.isEmpty(inpuContent) && inpuContent.length() > 80) {
            inpuContentCut = inpuContent.subSequence(0, 80);
        }

        // The hint line is set even when hintContent is empty; pubTvContentVisibility decides
        // whether it is shown at all.
        pubTvContent.setText(hintContent);
        if (!TextUtils.isEmpty(inpuContentCut)) {
            pub_et_content.setText(inpuContentCut);
        }
        pubTvContent.setVisibility(pubTvContentVisibility);

        // Filters run in array order: the custom CharacterInputFilter first, then the 80-character
        // cap, which matches the cut applied to the prefilled text.
        pub_et_content.setFilters(new InputFilter[]{new CharacterInputFilter(), new InputFilter.LengthFilter(80)});

        // Created before the button lambdas are registered; either order works because the lambdas
        // read the field at click time.
        clickUpdateDialog = createDialog(builder);
        cancle.setOnClickListener(view1 -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        // The text is read and trimmed before the dialog closes, e.g. "  Team A  " is reported as
        // "Team A", and spaces alone give "".
        btnConfirm.setOnClickListener(v -> {
            //点击确认后数据的处理
            final String result = pub_et_content.getText().toString().trim();
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onResult(result);
            }
        });

        clickUpdateDialog.setCanceledOnTouchOutside(false);
        clickUpdateDialog.setCancelable(false);
        clickUpdateDialog.show();
        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            // The rounded r20 background is set on the decor view, with a night and a day version.
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night_no));
            }
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // width is either the caller's value or the tablet cap computed above.
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * In the Chinese locale the four strings stay empty, so the sheet keeps its layout wording;
     * otherwise each is looked up by key through GsonUtil, with the matching string resource
     * passed as the second argument. switchSelect becomes colorIndex and highlights row 1, 2 or 3,
     * and allTextColor 0 keeps that highlight visible.
     */
    public static void showAlertLoginTypeDialog(Context context, float alphaValue, int padding, int switchSelect, OptionClickCallback listener) {
        String passwordLogin = "", smsLogin = "", emailLogin = "", cancelStr = "";
        if (!LanguageUtils.isCN()) {
            passwordLogin = GsonUtil.getLanguageMapValue("app_login_type_password", context.getString(R.string.string_eas_accoun_login));
            smsLogin = GsonUtil.getLanguageMapValue("app_login_type_verification", context.getString(R.string.string_message_login));
            emailLogin = GsonUtil.getLanguageMapValue("app_login_type_email", context.getString(R.string.string_emali_login_));
            cancelStr = GsonUtil.getLanguageMapValue("app_me_cancle", context.getString(R.string.string_cancle));
        }
        showAlertButtomDialog(context, alphaValue, padding, View.VISIBLE, View.VISIBLE,
                passwordLogin, smsLogin, emailLogin,cancelStr,
                0, switchSelect, listener);
    }
    /**
     * 显示底部的选择框
     */
    public static void showAlertButtomDialog(Context context, float alpha, int padding, int hideFistStr, int hideSecondStr, CharSequence firstStr, CharSequence secondStr,
                                              CharSequence thirdStr,CharSequence cancelStr, int allTextColor, int colorIndex, OptionClickCallback listener) {
        // Three-option sheet shared by the login-type, domain and file menus; a second request
        // while a dialog is showing is ignored.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_select_login_type, null);
        builder.setView(view);
        final TextView pwdLoginTextView = (TextView) view.findViewById(R.id.pup_tv_btn_password_login);
        final TextView msgLoginTextView = (TextView) view.findViewById(R.id.pup_tv_btn_message_login);
        final TextView emailLoginTextView = (TextView) view.findViewById(R.id.pup_tv_btn_email_login);
        TextView btnCancel = (TextView) view.findViewById(R.id.pup_tv_btn_cancle);
        // Empty texts keep the layout wording, so a caller can replace only some of the rows.
        if (!TextUtils.isEmpty(firstStr)) {
            pwdLoginTextView.setText(firstStr);
        }
        if (!TextUtils.isEmpty(secondStr)) {
            msgLoginTextView.setText(secondStr);
        }
        if (!TextUtils.isEmpty(thirdStr)) {
            emailLoginTextView.setText(thirdStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            btnCancel.setText(cancelStr);
        }
        // Only the first two rows can be hidden; the third row's visibility is never set here and
        // stays as in the layout.
        pwdLoginTextView.setVisibility(hideFistStr);
        msgLoginTextView.setVisibility(hideSecondStr);

        // colorIndex 指定高亮的选项
        int selectColor1, selectColor2, selectColor3;

        // colorIndex picks the highlighted row. Example: night mode and colorIndex 2 paint row 2
        // blue and rows 1 and 3 in the night text colour; any other value such as 0 or 4 leaves
        // all three rows in the normal text colour.
        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            if (colorIndex == 1) {
                selectColor1 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_blue_select);
                selectColor2 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg);
                selectColor3 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg);
            } else if (colorIndex == 2) {
                selectColor1 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg);
                selectColor2 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_blue_select);
                selectColor3 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg);
            } else if (colorIndex == 3) {
                selectColor1 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg);
                selectColor2 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg);
                selectColor3 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_blue_select);
            } else {
                selectColor1 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg);
                selectColor2 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg);
                selectColor3 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_white_red_bg);
            }
        }else {
            if (colorIndex == 1) {
                selectColor1 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_blue_select);
                selectColor2 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg);
                selectColor3 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg);
            } else if (colorIndex == 2) {
                selectColor1 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg);
                selectColor2 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_blue_select);
                selectColor3 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg);
            } else if (colorIndex == 3) {
                selectColor1 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg);
                selectColor2 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg);
                selectColor3 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_blue_select);
            } else {
                selectColor1 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg);
                selectColor2 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg);
                selectColor3 = ContextCompat.getColor(EasApplication.getInstance().appContext,R.color.color_black_white_bg);
            }
        }

        // These colours are overwritten below when allTextColor is nonzero;
        // showFileAlertButtomDialog passes a blue for all three, so its colorIndex has no visible
        // effect.
        pwdLoginTextView.setTextColor(selectColor1);
        msgLoginTextView.setTextColor(selectColor2);
        emailLoginTextView.setTextColor(selectColor3);

        /*统一设置三个选项的文字颜色*/
        if (allTextColor != 0) {
            pwdLoginTextView.setTextColor(ContextCompat.getColor(EasApplication.getInstance().appContext,allTextColor));
            msgLoginTextView.setTextColor(ContextCompat.getColor(EasApplication.getInstance().appContext,allTextColor));
            emailLoginTextView.setTextColor(ContextCompat.getColor(EasApplication.getInstance().appContext,allTextColor));
        }

        // The field is still the previous dialog, or null, at this point; createCustomBottomDialog
        // stores the new one before any tap can reach these lambdas.
        pwdLoginTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onFirstOption();
            }
        });
        msgLoginTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onSecondOption();
            }
        });
        emailLoginTextView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onThirdOption();
            }
        });
        // Cancel sends no callback, just like an outside tap or the back key.
        btnCancel.setOnClickListener(v -> clickUpdateDialog.dismiss());

        // Creation, showing, night background and sizing are shared with other bottom sheets
        // through this helper.
        createCustomBottomDialog(context, alpha,padding, builder);
    }
    /**
     * Shows the three environment choices with the current one labelled and highlighted. Example:
     * domainMode 3 labels the second row and sets colorIndex 2, so that row is drawn in the
     * highlight colour; the first, second and third rows map to onFirstOption, onSecondOption and
     * onThirdOption.
     */
    public static void showAlertDominChangeDialog(Context context, float alphaValue, int padding, int domainMode, OptionClickCallback listener){
        String devStr = context.getString(R.string.string_dev);
        String uatStr = context.getString(R.string.string_uat);
        String prdStr = context.getString(R.string.string_prd);
        String cancelStr = context.getString(R.string.string_cancle);

        // Modes 0 and 1 both label the third row, and the colorIndex default of 3 below highlights
        // it.
        if (domainMode == 1 || domainMode == 0) {
            prdStr = "当前环境 " + context.getString(R.string.string_prd);
        }
        // Any mode other than 2 or 3 keeps index 3, e.g. mode 5 highlights the third row but gives
        // it no label.
        int colorIndex = 3;
        if (domainMode == 2) {
            devStr = "当前环境 " + context.getString(R.string.string_dev);
            colorIndex = 1;
        }
        if (domainMode == 3) {
            uatStr = "当前环境 " + context.getString(R.string.string_uat);
            colorIndex = 2;
        }

        showAlertButtomDialog(context, alphaValue, padding, View.VISIBLE, View.VISIBLE,
                devStr, uatStr, prdStr,cancelStr,
                0, colorIndex, listener);
    }

    /**
     * 通用alertDialog，使用默认的取消、确认按钮文字
     *
     * @param context
     * @param title                 标题
     * @param content               内容
     * @param alphaValue            透明度
     * @param padding               内边距
     * @param pubTvContentVisibility 内容的可见性
     * @param listener              回调
     */
    public static void showAlertDialog(Context context, String title, String content, float alphaValue, int padding, int pubTvContentVisibility, ErrorCallback listener) {
        // Outside the Chinese locale the cancel text comes from GsonUtil's map under
        // "app_me_cancle" with the resource string as the second argument, and the confirm text
        // from a separate English resource.
        String cancelStr = context.getString(R.string.string_cancle);
        String confirmStr = context.getString(R.string.string_confirm);
        if (!LanguageUtils.isCN()) {
            cancelStr = GsonUtil.getLanguageMapValue("app_me_cancle", cancelStr);
            confirmStr = context.getString(R.string.string_confirm_en);
        }
        showAlertDialog(context, title, content, alphaValue, padding, pubTvContentVisibility, cancelStr, confirmStr, listener);
    }

    /**
     * 通用alertDialog
     *
     * @param context
     * @param title                 标题
     * @param content               内容
     * @param alphaValue            透明度
     * @param padding               内边距
     * @param pubTvContentVisibility 内容的可见性
     * @param listener              回调
     */
    public static void showAlertDialog(Context context, String title, String content, float alphaValue, int padding, int pubTvContentVisibility, int confirmBtnStr, int cancelBtnStr, ErrorCallback listener) {
        // padding is a dp margin here and becomes the pixel width passed on: default screen width
        // minus the margin in pixels, e.g. 1080 − 180 = 900 when dip2px turns 60 dp into 180 px.
        // Lower overloads receive this width in their parameter named padding.
        showAlertDialogWidth(context, title, content, alphaValue, ScreenUtils.getDefaultWidth(context) - DensityUtil.dip2px(context, padding), pubTvContentVisibility, confirmBtnStr, cancelBtnStr, listener);
    }
    /**
     * 通用alertDialog
     *
     * @param context
     * @param title                 标题
     * @param content               内容
     * @param alphaValue            透明度
     * @param padding               内边距
     * @param pubTvContentVisibility 内容的可见性
     * @param listener              回调
     */
    public static void showAlertDialog(Context context,
                                       String title,
                                       String content,
                                       float alphaValue,
                                       int padding,
                                       int pubTvContentVisibility,
                                       CharSequence confirmBtnStr,
                                       CharSequence cancelBtnStr,
                                       ErrorCallback listener) {
        // Same conversion as the int overload: from here on the argument named padding is the
        // dialog width in pixels.
        showAlertDialogWidth(context, title, content, alphaValue, ScreenUtils.getDefaultWidth(context) - DensityUtil.dip2px(context, padding), pubTvContentVisibility, confirmBtnStr, cancelBtnStr, listener);
    }

    public static void showAlertDialogColor(Context context,
                                            String title,
                                            String content,
                                            float alphaValue,
                                            int padding,
                                            int pubTvContentVisibility,
                                            int confirmBtnStr,
                                            int cancelBtnStr,
                                            int leftBtnColor, int rightBtnColor,
                                            ErrorCallback listener) {
        // Converts the dp margin to a pixel width and passes the two colour resource ids through
        // unchanged.
        showAlertDialogWidthColor(context, title, content, alphaValue, ScreenUtils.getDefaultWidth(context) - DensityUtil.dip2px(context, padding), pubTvContentVisibility, confirmBtnStr, cancelBtnStr, leftBtnColor, rightBtnColor, listener);
    }

    /**
     * 警告弹出框
     *
     * @param context
     * @param title                 标题
     * @param content               内容
     * @param alphaValue            透明度
     * @param padding               内边距
     * @param pubTvContentVisibility 内容的可见性
     * @param listener              回调
     */
    public static void showAlertDialogWarnCertern(Context context, String title, String content, float alphaValue, int padding, int pubTvContentVisibility, ErrorCallback listener) {
        // An empty button text makes the next overload keep the layout's button wording.
        showAlertDialogWarnCertern(context, title, content, alphaValue, padding, pubTvContentVisibility,"",listener);
    }
    /**
     * 警告弹出框
     *
     * @param context
     * @param title                 标题
     * @param content               内容
     * @param alphaValue            透明度
     * @param padding               内边距
     * @param pubTvContentVisibility 内容的可见性
     * @param certernStr            确认按钮文字
     * @param listener              回调
     */
    public static void showAlertDialogWarnCertern(Context context, String title, String content, float alphaValue, int padding, int pubTvContentVisibility, String certernStr,ErrorCallback listener) {
        // Single-button warning: the only way to close it is the confirm button, which calls
        // onConfirm.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }
        // Uses the default dialog theme; the window background is replaced with a rounded drawable
        // after show().
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.popup_alert, null);
        builder.setView(view);
        final TextView pubTvTitle = (TextView) view.findViewById(R.id.pub_tv_title);
        final TextView pubTvContent = (TextView) view.findViewById(R.id.pub_tv_content);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pub_tv_btn_confirm);

        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
        }else {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
        }

        // An empty or null text keeps the layout's button wording.
        if (!TextUtils.isEmpty(certernStr)) {
            btnConfirm.setText(certernStr);
        }

        // Title and content are set even when empty; pubTvContentVisibility decides whether the
        // content line appears.
        pubTvTitle.setText(title);
        pubTvContent.setText(content);
        pubTvContent.setVisibility(pubTvContentVisibility);

        // The confirm lambda registered next reads this field when tapped, dismisses and then
        // calls onConfirm.
        clickUpdateDialog = createDialog(builder);
        btnConfirm.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        // Outside taps and the back key are disabled, so the listener always hears onConfirm when
        // this dialog is closed by its button.
        clickUpdateDialog.setCanceledOnTouchOutside(false);
        clickUpdateDialog.setCancelable(false);

        clickUpdateDialog.show();

        // Width is default screen width minus padding dp, capped on tablets by dp_300; e.g. 1600
        // px minus 90 px is 1510 px, then cut to the cap if the cap is smaller.
        int width = ScreenUtils.getDefaultWidth(context) - DensityUtil.dip2px(context, padding);

        if (PhoneInfoUtils.isPad(context)) {
            int widthValues = (int) context.getResources().getDimension(R.dimen.dp_300);

            if (width > widthValues) {
                width = widthValues;
            }
        }


        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night_no));
            }
            // Zero decor padding lets the rounded background fill the window so the computed width
            // is the visible width.
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度

            // Both margins are fractions of the screen; zero keeps the window centred with no
            // offset.
            lp.horizontalMargin = 0;
            lp.verticalMargin = 0;

            dialogWindow.setAttributes(lp);
        }
    }
    /**
     * 警告弹出框
     *
     * @param context
     * @param title                 标题
     * @param smallTitle            小标题
     * @param content               内容
     * @param alphaValue            透明度
     * @param padding               内边距
     * @param pubTvContentVisibility 内容的可见性
     */
    public static void showAlertDialogWarn(Context context, String title, String smallTitle, String content, float alphaValue, int padding, int pubTvContentVisibility,int smallTitleVisibility,int pubTvContentLeftVisibility) {
        // A note with no buttons and no callback. The caller's three visibility values choose
        // among the small title, centred content and left-aligned content.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.dialog_alert_warn, null);
        builder.setView(view);
        final TextView pubTvTitle = (TextView) view.findViewById(R.id.pub_tv_title);
        final TextView pubSmallTitle = (TextView) view.findViewById(R.id.pub_tv_small_title_left);
        final TextView pubTvContent = (TextView) view.findViewById(R.id.pub_tv_content);
        final TextView pubTvContentLeft = (TextView) view.findViewById(R.id.pub_tv_content_left);

        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            pubSmallTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
        }else {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            pubSmallTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
        }

        pubTvTitle.setText(title);

        pubSmallTitle.setText(smallTitle);
        pubTvContent.setText(content);
        // The same content goes into the centred and the left-aligned view; only the visibility
        // flags decide which one shows.
        pubTvContentLeft.setText(content);
        pubTvContent.setVisibility(pubTvContentVisibility);
        pubSmallTitle.setVisibility(smallTitleVisibility);
        pubTvContentLeft.setVisibility(pubTvContentLeftVisibility);

        clickUpdateDialog = createDialog(builder);

        // Having no buttons, this note closes through an outside tap or the back key.
        clickUpdateDialog.setCanceledOnTouchOutside(true);
        clickUpdateDialog.setCancelable(true);

        //限制弹出框的高度。
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on each layout of the content; if it is taller than 8/10 of the default
                // screen height the window height is fixed to that cap, e.g. a 2400 px tall screen
                // gives a 1920 px cap, so a long note stays inside the screen instead of growing
                // past it.
                final int height = v.getHeight();
                final int h = ScreenUtils.getDefaultHeight(context) * 8 / 10;

                if (height > h) {
                    Window dialogWindow = clickUpdateDialog.getWindow();
                    if (dialogWindow != null) {
                        WindowManager.LayoutParams pupLp = dialogWindow.getAttributes();
                        pupLp.height = h;
                        dialogWindow.setAttributes(pupLp);
                    }
                }
            }
        });

        // The layout listener is registered before show(), so it sees the first layout of the
        // content.
        clickUpdateDialog.show();


        int width = ScreenUtils.getDefaultWidth(context) - DensityUtil.dip2px(context, padding);

        if (PhoneInfoUtils.isPad(context)) {
            // Tablets cap this note at dp_330, wider than the dp_300 cap used by the confirm
            // dialogs.
            int widthValues = (int) context.getResources().getDimension(R.dimen.dp_330);

            if (width > widthValues) {
                width = widthValues;
            }
        }


        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night_no));
            }
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width; // 宽度
            // WRAP_CONTENT is set here after show(); the layout listener above can still replace
            // it with the capped height when the content is too tall.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度

            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 通用alertDialog - 指定对话框宽度
     *
     * @param context
     * @param title                 标题
     * @param content               内容
     * @param alphaValue            透明度
     * @param padding               对话框宽度
     * @param pubTvContentVisibility 内容的可见性
     * @param listener              回调
     */
    public static void showAlertDialogWidth(Context context,
                                            String title,
                                            String content,
                                            float alphaValue,
                                            int padding,
                                            int pubTvContentVisibility,
                                            int confirmBtnStr,
                                            int cancelBtnStr,
                                            ErrorCallback listener) {
        // Adds the default colours: color_blue_select is passed as leftBtnColor and color_must_red
        // as rightBtnColor.
        showAlertDialogWidthColor(context, title, content, alphaValue, padding, pubTvContentVisibility, confirmBtnStr, cancelBtnStr, R.color.color_blue_select, R.color.color_must_red,listener);
    }

    /**
     * 通用alertDialog - 指定对话框宽度
     *
     * @param context
     * @param title                 标题
     * @param content               内容
     * @param alphaValue            透明度
     * @param padding               对话框宽度
     * @param pubTvContentVisibility 内容的可见性
     * @param listener              回调
     */
    public static void showAlertDialogWidth(Context context,
                                            String title,
                                            String content,
                                            float alphaValue,
                                            int padding,
                                            int pubTvContentVisibility,
                                            CharSequence confirmBtnStr,
                                            CharSequence cancelBtnStr,
                                            ErrorCallback listener) {
        // Same default colours as the int overload; texts are passed through unchanged.
        showAlertDialogWidthColor(context, title, content, alphaValue, padding, pubTvContentVisibility, confirmBtnStr, cancelBtnStr, R.color.color_blue_select, R.color.color_must_red,listener);
    }
    /**
     * 通用alertDialog - 指定对话框宽度和按钮颜色
     * @param context
     * @param title                 标题
     * @param content               内容
     * @param alphaValue            透明度
     * @param padding               对话框宽度
     * @param pubTvContentVisibility 内容的可见性
     * @param listener              回调
     */
    public static void showAlertDialogWidthColor(Context context, CharSequence title, CharSequence content, float alphaValue, int padding, int pubTvContentVisibility,  int confirmBtnStr, int cancelBtnStr, int leftBtnColor, int rightBtnColor,ErrorCallback listener) {
        // Both ids are turned into strings with context.getString, so they must be valid string
        // resource ids; 0 fails to resolve.
        showAlertDialogWidthColor(context,title,content,alphaValue,padding,pubTvContentVisibility,context.getString(confirmBtnStr),
        context.getString(cancelBtnStr),leftBtnColor,rightBtnColor,listener);
    }
    /**
     * Final two-button confirm builder. Unlike most methods here, the parameter named padding is
     * already the dialog width in pixels, computed by the overloads above. Both buttons dismiss
     * first and then call the listener; outside taps and the back key are disabled.
     */
    public static void showAlertDialogWidthColor(Context context, CharSequence title, CharSequence content, float alphaValue, int padding, int pubTvContentVisibility,  CharSequence confirmBtnStr, CharSequence cancelBtnStr,int leftBtnColor, int rightBtnColor, ErrorCallback listener) {
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }

        // Tablet cap: a width above the dp_300 dimension is cut down to it, e.g. 1510 px becomes
        // 900 px when the dimension is 900 px.
        int width = padding;
        if (PhoneInfoUtils.isPad(context)) {
            int widthValues = (int) context.getResources().getDimension(R.dimen.dp_300);

            if (width > widthValues) {
                width = widthValues;
            }
        }

        // The transparent-styled builder is used here; the rounded r20 background is set on the
        // decor view after show().
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TransparentDialog);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.popup_login_out, null);
        builder.setView(view);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pub_tv_btn_confirm);
        final TextView cancle = (TextView) view.findViewById(R.id.pub_tv_btn_cancle);
        final TextView pubTvTitle = (TextView) view.findViewById(R.id.pub_tv_title);
        final TextView pubTvContent = (TextView) view.findViewById(R.id.pub_tv_content);

        // Texts are set unconditionally, so an empty CharSequence gives a blank button rather than
        // the layout's wording.
        btnConfirm.setText(confirmBtnStr);
        cancle.setText(cancelBtnStr);

        // Both colours are resource ids resolved here; there is no 0-means-default rule as in the
        // edit dialog, so 0 fails to resolve.
        btnConfirm.setTextColor(ContextCompat.getColor(EasApplication.appContext,leftBtnColor));
        cancle.setTextColor(ContextCompat.getColor(EasApplication.appContext,rightBtnColor));

        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
        }else {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
        }
        pubTvTitle.setText(title);
        pubTvContent.setText(content);
        pubTvContent.setVisibility(pubTvContentVisibility);

        // Created before the button lambdas, which fetch it from the field when tapped.
        clickUpdateDialog = createDialog(builder);
        btnConfirm.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        cancle.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        // Outside taps and the back key are disabled, so the dialog closes only through its two
        // buttons, each of which calls the listener.
        clickUpdateDialog.setCanceledOnTouchOutside(false);
        clickUpdateDialog.setCancelable(false);

        clickUpdateDialog.show();
        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night_no));
            }
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度

            dialogWindow.setAttributes(lp);
        }
    }
    /**
     * 显示通用dialog
     *
     * @param context
     * @param alphaValue 透明度
     */
    public static void showAlertDialogCopy(Context context, String title, float alphaValue, int padding, int contentStr, int confirmBtnStr, ErrorCallback listener) {
        // Two-button dialog with title only; the button texts are string resource ids.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }

        // Width is the default screen width minus padding dp, capped on tablets by dp_300.
        int width = ScreenUtils.getDefaultWidth(context) - DensityUtil.dip2px(context, padding);

        if (PhoneInfoUtils.isPad(context)) {
            int widthValues = (int) context.getResources().getDimension(R.dimen.dp_300);

            if (width > widthValues) {
                width = widthValues;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.popup_leave_office_alart, null);
        builder.setView(view);
        // contentStr is shown on the view with id pub_tv_btn_cancle_star, whose tap calls
        // onCancel; confirmBtnStr is shown on pub_tv_btn_confirm, whose tap calls onConfirm.
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pub_tv_btn_cancle_star);
        final TextView cancle = (TextView) view.findViewById(R.id.pub_tv_btn_confirm);
        final TextView pubTvTitle = (TextView) view.findViewById(R.id.pub_tv_title);

        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
        }else {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
        }
        // setText with an int uses it as a string resource id, so both values must be valid ids.
        btnConfirm.setText(contentStr);
        cancle.setText(confirmBtnStr);
        pubTvTitle.setText(title);

        clickUpdateDialog = createDialog(builder);
        btnConfirm.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        cancle.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        // Outside taps and the back key are disabled, so one of the two buttons must be used and
        // each reports to the listener.
        clickUpdateDialog.setCanceledOnTouchOutside(false);
        clickUpdateDialog.setCancelable(false);

        clickUpdateDialog.show();
        Window dialogWindow = clickUpdateDialog.getWindow();

        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                // This dialog uses the r7 rounded background rather than the r20 one used by the
                // other confirm dialogs.
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r7_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r7_night_no));
            }
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 显示直播简介
     *
     * @param context
     * @param titleTxt      标题
     * @param introduction  简介内容
     * @param timeValue     时间
     * @param contactTxt    主讲人
     * @param iconValue     头像地址
     * @param type          类型
     * @param departmentTxt 部门
     * @param alphaValue    透明度
     * @param padding       内边距
     */
    public static void showAlertDialogLiveBrief(Context context, String titleTxt, String introduction, String timeValue, String contactTxt, String iconValue, String type, String departmentTxt, float alphaValue, int padding) {

        // Read-only live-session summary as a bottom sheet; it takes no listener, and the close
        // icon or an outside tap closes it.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_meeting_live_brief, null);
        builder.setView(view);

        final TextView briefTitleTextView = (TextView) view.findViewById(R.id.tv_alert_live_brief_title);
        final ImageView iconImageView = (ImageView) view.findViewById(R.id.iv_dialog_live_user_icon);
        final TextView contactTextView = (TextView) view.findViewById(R.id.tv_dialog_live_user_name);
        final TextView departmentTextView = (TextView) view.findViewById(R.id.tv_dialog_live_user_dpt);
        final TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_live_title_topic);
        final TextView typeTextView = (TextView) view.findViewById(R.id.tv_dialog_live_type);
        final TextView timeTextView = (TextView) view.findViewById(R.id.tv_dialog_live_time);
        final EditText introductionTextView = (EditText) view.findViewById(R.id.tv_dialog_live_synopsis);
        final ImageView onBtnCloseImageView = (ImageView) view.findViewById(R.id.iv_btn_close);

        // The title text is shown twice: in the sheet header and in the topic line.
        briefTitleTextView.setText(titleTxt);

        titleTextView.setText(titleTxt);
        departmentTextView.setText(departmentTxt);
        timeTextView.setText(timeValue);
        contactTextView.setText(contactTxt);
        typeTextView.setText(type);

        // Only the header, contact, topic, introduction and time texts are recoloured; department
        // and type keep their layout colours.
        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            briefTitleTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_white_red_bg));
            contactTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_white_red_bg));
            titleTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_white_red_bg));
            introductionTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_white_red_bg));
            timeTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_white_red_bg));
        }else {
            briefTitleTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_black_white_bg));
            contactTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_black_white_bg));
            titleTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_black_white_bg));
            introductionTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_black_white_bg));
            timeTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_black_white_bg));
        }
        //显示图片
        ImageViewUtils.setGlideUrlImageCircle(iconValue, iconImageView, R.mipmap.icon_user_head);
        // The introduction goes into an EditText from the layout, set after the colours above.
        introductionTextView.setText(introduction);
        clickUpdateDialog = createDialog(builder);
        // The close icon only dismisses; nothing is reported back.
        onBtnCloseImageView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();

        });

        clickUpdateDialog.setCanceledOnTouchOutside(true);
        clickUpdateDialog.setCancelable(true);
        clickUpdateDialog.show();

        // Width uses ScreenUtils.getWidth and no tablet cap, unlike the centred dialogs that use
        // getDefaultWidth.
        int width = ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, padding);

        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_top_r_30_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_top_r_30_night_no));
            }
            // Bottom gravity with the rounded-top background makes this a bottom sheet.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }

    }

    /**
     * 显示直播详情及倒计时
     */
    public static void showAlertDialogLiveDetail(Context context, String title, String introduction, long times, String defaultUser, String iconValue, String typeValue, float alphaValue, int padding) {
        // Live-session detail with a countdown; the countdown is started here and stopped through
        // the return button's handler.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_meeting_live_detail, null);
        builder.setView(view);
        final TextView countDownTextView = (TextView) view.findViewById(R.id.tv_dialog_live_cutdown);
        final TextView countDownTitleTextView = (TextView) view.findViewById(R.id.tv_dialog_cutdown_title);
        final ImageView iconImageView = (ImageView) view.findViewById(R.id.iv_dialog_live_user_icon);
        final TextView defaultUserTextView = (TextView) view.findViewById(R.id.tv_dialog_live_user_name);
        final TextView introductionTitleTextView = (TextView) view.findViewById(R.id.tv_dialog_live_title);
        final TextView typeTextView = (TextView) view.findViewById(R.id.tv_dialog_live_type);
        final EditText introductionContentTextView = (EditText) view.findViewById(R.id.tv_dialog_live_synopsis);
        final TextView returnBtnTextView = (TextView) view.findViewById(R.id.tv_btn_dialog_live_return);

        introductionTitleTextView.setText(title);
        defaultUserTextView.setText(defaultUser);
        typeTextView.setText(typeValue);
        introductionContentTextView.setText(introduction);

        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            countDownTitleTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_white_red_bg));
            defaultUserTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_white_red_bg));
            introductionTitleTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_white_red_bg));
            introductionContentTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_white_red_bg));
        }else {
            countDownTitleTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_black_white_bg));
            defaultUserTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_black_white_bg));
            introductionTitleTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_black_white_bg));
            introductionContentTextView.setTextColor(ContextCompat.getColor(context ,R.color.color_black_white_bg));
        }
        //显示图片
        ImageViewUtils.setGlideUrlImageCircle(iconValue, iconImageView, R.mipmap.icon_user_head);

        // CountDownTimerUtils writes into countDownTextView, with times passed as its length and a
        // 1000 ms tick; it starts before the dialog exists, so counting begins at this call.
        CountDownTimerUtils mc = new CountDownTimerUtils(countDownTextView, times, 1000, 3);
        mc.start();

        clickUpdateDialog = createDialog(builder);
        // mc.onFinish() is called by hand and then cancel() stops further ticks before the dialog
        // closes, so the countdown view ends in its finished state.
        returnBtnTextView.setOnClickListener(v -> {
            mc.onFinish();
            mc.cancel();
            clickUpdateDialog.dismiss();

        });

        // Outside taps and the back key are disabled, leaving the return button, which also stops
        // the timer, as the dialog's way out.
        clickUpdateDialog.setCanceledOnTouchOutside(false);
        clickUpdateDialog.setCancelable(false);

        clickUpdateDialog.show();

        int width = ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, padding);

        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r7_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r7_night_no));
            }

            // No gravity is set, so this dialog stays centred, and its decor padding is left as
            // is.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setDimAmount(alphaValue);
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 显示附件弹出框
     *
     * @param context
     * @param alphaValue 透明度
     * @param files      附件列表
     */
    public static void showAlertDialogLiveFile(Context context, float alphaValue, int padding, List<LiveFileBean> files) {
        // Bottom sheet listing live attachments; tapping an item or the close icon only closes it.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_meeting_live_file, null);
        builder.setView(view);
        final ImageView onBtnCloseImageView = (ImageView) view.findViewById(R.id.iv_btn_close);
        final RecyclerView fileRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_rlv_file);

        fileRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(fileRecyclerView);
        // LiveFileAdapter renders the files; an empty list shows an empty list area.
        DelegateRecyclerAdapter recyclerAdapter = new LiveFileAdapter(context, files);
        fileRecyclerView.setAdapter(recyclerAdapter);
        // An item tap dismisses the sheet and nothing else here; a long press returns false, so it
        // is not consumed.
        recyclerAdapter.setOnItemClickListener(new DelegateRecyclerAdapter.OnItemClickListener<LiveFileBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, LiveFileBean item) {
                clickUpdateDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position, LiveFileBean item) {
                return false;
            }
        });
        clickUpdateDialog = createDialog(builder);
        onBtnCloseImageView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();

        });

        // An outside tap or the back key also closes the sheet.
        clickUpdateDialog.setCanceledOnTouchOutside(true);
        clickUpdateDialog.setCancelable(true);
        clickUpdateDialog.show();

        //限制弹出框的高度。
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The sheet is capped at 3/8 of the default screen height, e.g. 900 px on a 2400
                // px tall screen, so a long file list scrolls inside that height. The listener is
                // added after show(), so it acts on layouts from then on.
                final int height = v.getHeight();
                final int h = ScreenUtils.getDefaultHeight(context) * 3 / 8;
                if (height > h) {
                    Window dialogWindow = clickUpdateDialog.getWindow();
                    if (dialogWindow != null) {
                        WindowManager.LayoutParams pupLp = dialogWindow.getAttributes();
                        pupLp.height = h;
                        dialogWindow.setAttributes(pupLp);
                    }
                }
            }
        });

        // Full screen width minus padding dp, without a tablet cap.
        int width = ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, padding);

        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_top_r_30_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_top_r_30_night_no));
            }
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }

    }

    /**
     * 显示直播更多的弹出框
     *
     * @param context
     * @param alphaValue 透明度
     */
    public static void showAlertDialogLiveMenu(Context context, int examLayoutVisibility, int articleLayoutVisibility, int activityLayoutVisibility,
                                               float alphaValue, int padding, OptionClickCallback listener) {
        // Bottom-sheet menu with up to three entries; the caller's visibility values choose which
        // appear.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_meeting_live_menu, null);
        builder.setView(view);
        final ImageView onBtnCloseImageView = (ImageView) view.findViewById(R.id.iv_btn_close);
        final LinearLayout examLayout = (LinearLayout) view.findViewById(R.id.ll_btn_dialog_live_menu_exam);
        final ImageView examIconView = (ImageView) view.findViewById(R.id.iv_dialog_live_menu_exam);
        final TextView examTitleView = (TextView) view.findViewById(R.id.tv_dialog_live_menu_exam_title);
        final LinearLayout articleLayout = (LinearLayout) view.findViewById(R.id.ll_btn_dialog_live_menu_article);
        final ImageView articleIconView = (ImageView) view.findViewById(R.id.iv_dialog_live_menu_article);
        final TextView articleTitleView = (TextView) view.findViewById(R.id.tv_dialog_live_menu_article_title);
        final LinearLayout activityLayout = (LinearLayout) view.findViewById(R.id.ll_btn_dialog_live_menu_activity);
        final ImageView activityIconView = (ImageView) view.findViewById(R.id.iv_dialog_live_menu_activity);
        final TextView activityTitleView = (TextView) view.findViewById(R.id.tv_dialog_live_menu_activity_title);

        // Each value applies to a whole entry row, icon and title together.
        examLayout.setVisibility(examLayoutVisibility);
        articleLayout.setVisibility(articleLayoutVisibility);
        activityLayout.setVisibility(activityLayoutVisibility);



        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            activityTitleView.setTextColor(ContextCompat.getColor(context,R.color.color_white_red_bg));
            articleTitleView.setTextColor(ContextCompat.getColor(context,R.color.color_white_red_bg));
            examTitleView.setTextColor(ContextCompat.getColor(context,R.color.color_white_red_bg));
        }else {
            activityTitleView.setTextColor(ContextCompat.getColor(context,R.color.color_black_white_bg));
            articleTitleView.setTextColor(ContextCompat.getColor(context,R.color.color_black_white_bg));
            examTitleView.setTextColor(ContextCompat.getColor(context,R.color.color_black_white_bg));
        }

        clickUpdateDialog = createDialog(builder);
        // The close icon dismisses without a callback.
        onBtnCloseImageView.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
        });

        // The entries map in order to onFirstOption, onSecondOption and onThirdOption, each after
        // the sheet is dismissed.
        examLayout.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onFirstOption();
            }
        });

        articleLayout.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onSecondOption();
            }
        });

        activityLayout.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onThirdOption();
            }
        });

        // An outside tap or the back key closes the menu without a callback.
        clickUpdateDialog.setCanceledOnTouchOutside(true);
        clickUpdateDialog.setCancelable(true);
        clickUpdateDialog.show();

        int width = ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, padding);

        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_top_r_30_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_top_r_30_night_no));
            }
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setDimAmount(alphaValue);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }

    }

    /**
     * 登录失败时提示其他登录方式
     */
    public static void showAlertDialogLoginError(Context context, float alphaValue, int padding, ErrorCallback listener) {
        // Offers two other login ways after a failed login; each button closes the dialog and
        // reports through the listener.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.popup_login_error, null);
        builder.setView(view);
        final TextView btnMessageLogin = (TextView) view.findViewById(R.id.pub_tv_btn_message_login);
        final TextView btnEmailLogin = (TextView) view.findViewById(R.id.pub_tv_btn_email_login);
        final TextView pubTvTitle = (TextView) view.findViewById(R.id.pub_tv_title);
        final TextView pubTvContent = (TextView) view.findViewById(R.id.pub_tv_content);

        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
        }else {
            pubTvTitle.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
        }

        // Chinese texts come from resources; otherwise title and button texts are looked up
        // through GsonUtil with the resource string as the second argument, and the content uses a
        // separate English resource.
        String titleStr = context.getString(R.string.string_alert);
        String messageLoginStr = context.getString(R.string.string_message_login);
        String emailLoginStr = context.getString(R.string.string_emali_login_);
        String contentStr = context.getString(R.string.string_other_login_type);
        if (!LanguageUtils.isCN()) {
            titleStr = GsonUtil.getLanguageMapValue("app_login_failure", titleStr);
            messageLoginStr = GsonUtil.getLanguageMapValue("app_login_type_verification", messageLoginStr);
            emailLoginStr = GsonUtil.getLanguageMapValue("app_login_type_email", emailLoginStr);
            contentStr = context.getString(R.string.string_other_login_type_en);
        }
        pubTvTitle.setText(titleStr);
        btnMessageLogin.setText(messageLoginStr);
        btnEmailLogin.setText(emailLoginStr);
        pubTvContent.setText(contentStr);

        clickUpdateDialog = createDialog(builder);
        // The two callback methods here stand for the two login buttons: the message-login button
        // calls onConfirm and the email-login button calls onCancel.
        btnMessageLogin.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        btnEmailLogin.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        // This dialog is cancelable, so an outside tap or the back key closes it without calling
        // either method.
        clickUpdateDialog.setCanceledOnTouchOutside(true);
        clickUpdateDialog.setCancelable(true);
        clickUpdateDialog.show();

        // Width is default screen width minus padding dp, capped on tablets by dp_330.
        int width = ScreenUtils.getDefaultWidth(context) - DensityUtil.dip2px(context, padding);

        if (PhoneInfoUtils.isPad(context)) {
            int widthValues = (int) context.getResources().getDimension(R.dimen.dp_330);
            if (width > widthValues) {
                width = widthValues;
            }
        }

        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r7_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r7_night_no));
            }
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setDimAmount(alphaValue);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 输入邮箱后发送邮件
     */
    public static void showEmailAlertDialog(Context context, float alphaValue, int padding, ErrorCallback listener) {
        // Two-button dialog; the buttons only close it and report onCancel or onConfirm, and
        // nothing from the layout is read back here.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_email_input_send, null);
        builder.setView(view);

        final TextView btnCancel = (TextView) view.findViewById(R.id.pub_tv_btn_cancle);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pub_tv_btn_confirm);
        clickUpdateDialog = createDialog(builder);
        btnCancel.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        btnConfirm.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        // Outside taps and the back key are disabled, so one of the two buttons closes it.
        clickUpdateDialog.setCanceledOnTouchOutside(false);
        clickUpdateDialog.setCancelable(false);
        clickUpdateDialog.show();

        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            // Only the dim and size are set; the window keeps its default background and decor
            // padding.
            dialogWindow.setDimAmount(alphaValue);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (ScreenUtils.getDefaultWidth(context) - DensityUtil.dip2px(context, padding)); // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * File actions sheet: dim 0.4 and padding 0, so the sheet spans the full screen width. The
     * first row shows the rename text and calls onFirstOption, the second row is hidden, and the
     * third shows the delete text and calls onThirdOption. allTextColor is a blue that overrides
     * any highlight, and colorIndex 0 highlights nothing anyway.
     */
    public static void showFileAlertButtomDialog(Context context, OptionClickCallback listener){
        showAlertButtomDialog(context, 0.4f, 0, View.VISIBLE,
                View.GONE,context.getString(R.string.string_re_name),"",context.getString(R.string.string_delete), "",
                R.color.color_blue_select,0, listener);
    }
    /**
     * Privacy consent dialog: the policy text is shown as HTML, tapping the link or the text opens
     * the policy page, and agree or disagree closes it with onConfirm or onCancel.
     */
    public static void showPolicyAlertDialog(Context context, float alphaValue, int padding, String htmlContent, ErrorCallback listener) {
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_user_privacy_policy, null);
        builder.setView(view);

        final TextView policyContentTv = (TextView) view.findViewById(R.id.tv_btn_user_privacy_policy_content);
        final TextView policyLinkTv = (TextView) view.findViewById(R.id.tv_btn_user_privacy_policy);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.tv_btn_agreee_policy);
        final TextView btnCancel = (TextView) view.findViewById(R.id.tv_btn_disagree_policy);
        final TextView pupTvPrivacyPolicyTitleTv = (TextView) view.findViewById(R.id.pup_tv_privacy_policy_title);
        final TextView pupTvPrivacyPolicyTipsTv = (TextView) view.findViewById(R.id.pup_tv_privacy_policy_tips);
        final TextView pupTvPrivacyPolicyReadTv = (TextView) view.findViewById(R.id.pup_tv_privacy_policy_read);
        // When AppState.isBound is true the tips line is replaced with a fixed sentence; otherwise
        // the layout's text stays.
        if (AppState.isBound) {
            pupTvPrivacyPolicyTipsTv.setText("感谢您对晴川助手的信任。");
        }

        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            pupTvPrivacyPolicyTitleTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            pupTvPrivacyPolicyTipsTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            policyLinkTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            pupTvPrivacyPolicyReadTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
            policyContentTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_white_red_bg));
        }else {
            pupTvPrivacyPolicyTitleTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            pupTvPrivacyPolicyTipsTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            policyLinkTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            pupTvPrivacyPolicyReadTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
            policyContentTv.setTextColor(ContextCompat.getColor(EasApplication.appContext,R.color.color_black_white_bg));
        }

        // The content is parsed as HTML, so tags in htmlContent become styled text rather than
        // showing literally.
        policyContentTv.setText(Html.fromHtml(htmlContent));

        clickUpdateDialog = createDialog(builder);
        // Opens the policy page without dismissing, so after returning from the web page the
        // dialog still waits for agree or disagree. Bound mode switches to xybPrivacyPolicyUrl,
        // and the page type passed is 6.
        policyLinkTv.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("web_View_Url", UrlConfig.zybPrivacyPolicyUrl);
            if (AppState.isBound) {
                bundle.putString("web_View_Url", UrlConfig.xybPrivacyPolicyUrl);
            }
            bundle.putInt("web_view_url_type", 6);
            StudyParkH5WebAct.start(context, bundle);
        });
        // Tapping anywhere on the policy text opens the same page as the link, with the same
        // isBound switch and page type 6.
        policyContentTv.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("web_View_Url", UrlConfig.zybPrivacyPolicyUrl);
            if (AppState.isBound) {
                bundle.putString("web_View_Url", UrlConfig.xybPrivacyPolicyUrl);
            }
            bundle.putInt("web_view_url_type", 6);
            StudyParkH5WebAct.start(context, bundle);
        });
        // Agree dismisses and calls onConfirm; disagree below dismisses and calls onCancel.
        btnConfirm.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        btnCancel.setOnClickListener(v -> {
            clickUpdateDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        // Outside taps and the back key are disabled, so the user must answer with agree or
        // disagree.
        clickUpdateDialog.setCanceledOnTouchOutside(false);
        clickUpdateDialog.setCancelable(false);
        clickUpdateDialog.show();

        // Width is the full screen width minus padding dp, capped on tablets by dp_330.
        int width = ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, padding);

        if (PhoneInfoUtils.isPad(context)) {
            int widthValues = (int) context.getResources().getDimension(R.dimen.dp_330);
            if (width > widthValues) {
                width = widthValues;
            }
        }

        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night));
            }else {
                dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20_night_no));
            }
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dim is set before setAttributes, and the width and height changes then go in
            // with it.
            dialogWindow.setDimAmount(alphaValue);
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            dialogWindow.setAttributes(lp);
        }
    }


    /**
     * 显示汇报关系
     *
     * @param context
     * @param reportRelationShipBean 汇报关系数据
     */
    public static void showRelationshipDialog(Context context, ReportRelationShipBean reportRelationShipBean) {
        // Shows a leader row and a list of subordinates; tapping either opens that person's
        // profile through startUserInfoact.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_report_relationship_v1, null);
        builder.setView(view);
        final ImageView onCloseImageView = (ImageView) view.findViewById(R.id.iv_btn_ai_alert_text_detail_close);//关闭按钮
        final TextView textViewTitle = (TextView) view.findViewById(R.id.pup_tv_relationship_title);//标题


        final TextView textViewLeaderPosition = (TextView) view.findViewById(R.id.item_tv_relationship_leader_position);//领导职位
        final TextView textViewLeaderPositionLabel = (TextView) view.findViewById(R.id.item_tv_relationship_leader_position_label);//领导职位LABEL
        final LinearLayout llLine = (LinearLayout) view.findViewById(R.id.item_ll_relationship_line);//领导中间的LINE
        final TextView textViewLeaderName = (TextView) view.findViewById(R.id.item_tv_relationship_leader_name);//领导名字

        final RecyclerView subordinateList = (RecyclerView) view.findViewById(R.id.item_rlv_relationship_subordinate);//下属列表
        final ImageView relationshipDot = (ImageView) view.findViewById(R.id.item_iv_relationship_dot);

        // The bean is dereferenced without a check, so callers must pass a non-null bean; its
        // leader and list may each be null.
        final ReportRelationShipUserBean leadUser = reportRelationShipBean.getLeadUser();//领导
        final List<ReportRelationShipUserBean> userList = reportRelationShipBean.getUserList();//下属

        // With a leader present the position, label and connecting line are shown and the label is
        // styled blue; the leader name view is filled but its visibility is never changed in
        // either branch.
        if (leadUser != null) {
            String userNameString = leadUser.getName();
            String positionNameString = leadUser.getPositionName();
            textViewLeaderPosition.setVisibility(View.VISIBLE);
            textViewLeaderPositionLabel.setVisibility(View.VISIBLE);
            llLine.setVisibility(View.VISIBLE);
            textViewLeaderName.setText(userNameString);
            textViewLeaderPosition.setText(positionNameString);
            textViewLeaderPositionLabel.setText(R.string.string_leader_label);
            textViewLeaderPositionLabel.setTextColor(ContextCompat.getColor(context,R.color.color_blue_FF1989FA));
            textViewLeaderPositionLabel.setBackgroundResource(R.drawable.shape_ffe4f1ff_bg);
            relationshipDot.setImageResource(R.drawable.dot_blue_select);

            // Tapping the label dismisses first and then opens the leader's profile.
            textViewLeaderPositionLabel.setOnClickListener(v -> {
                clickUpdateDialog.dismiss();
                startUserInfoact(context, leadUser);
            });
        }else {
            textViewLeaderPosition.setVisibility(View.GONE);
            textViewLeaderPositionLabel.setVisibility(View.GONE);
            llLine.setVisibility(View.GONE);
        }

        // A null or empty list hides the list view entirely.
        if (userList != null && userList.size() > 0) {
            subordinateList.setVisibility(View.VISIBLE);
            subordinateList.setLayoutManager(new LinearLayoutManager(context));
            RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(subordinateList);
            DelegateRecyclerAdapter recyclerAdapter = new ReportRelationshipAdapter(context, userList);
            subordinateList.setAdapter(recyclerAdapter);

            // An item tap dismisses and opens that subordinate's profile; long press returns
            // false, so it is not consumed.
            recyclerAdapter.setOnItemClickListener(new DelegateRecyclerAdapter.OnItemClickListener<ReportRelationShipUserBean>() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, ReportRelationShipUserBean item) {
                    clickUpdateDialog.dismiss();
                    startUserInfoact(context, item);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position, ReportRelationShipUserBean item) {
                    return false;
                }
            });
        }else {
            subordinateList.setVisibility(View.GONE);
        }

        // Outside the Chinese locale the title is looked up under "app_me_report_relationship"
        // with the resource string as the second argument.
        String titleStr = context.getString(R.string.string_report_relationship);
        if (!LanguageUtils.isCN()) {
            titleStr = GsonUtil.getLanguageMapValue("app_me_report_relationship", titleStr);
        }
        textViewTitle.setText(titleStr);

        if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
            textViewTitle.setTextColor(ContextCompat.getColor(context, R.color.color_white_red_bg));
            textViewLeaderName.setTextColor(ContextCompat.getColor(context, R.color.color_white_red_bg));
        }else {
            textViewTitle.setTextColor(ContextCompat.getColor(context, R.color.color_black_white_bg));
            textViewLeaderName.setTextColor(ContextCompat.getColor(context, R.color.color_black_white_bg));
        }

        clickUpdateDialog = createDialog(builder);
        // The close icon only dismisses; an outside tap or the back key also closes the dialog.
        onCloseImageView.setOnClickListener(v -> clickUpdateDialog.dismiss());

        clickUpdateDialog.setCanceledOnTouchOutside(true);
        clickUpdateDialog.setCancelable(true);
        clickUpdateDialog.show();

        // A fixed 45 dp margin sets the width; this method takes no padding argument.
        int pagePadding = 45;


        int width = ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, pagePadding);

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //如果下属不少于8个，高度为屏幕高度7/10；否则自适应
        if (userList != null && userList.size() >= 8) {
            // Eight or more subordinates fix the height at 7/10 of the default screen height, e.g.
            // 1680 px on a 2400 px tall screen; seven or fewer keep WRAP_CONTENT.
            height = ScreenUtils.getDefaultHeight(context) * 7 / 10;
        }

        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            if (NigthModeUtils.isAppNightMode(EasApplication.appContext)) {
                dialogWindow.getDecorView().setBackgroundResource(R.drawable.shape_white_bg_r7_night);
            }else {
                dialogWindow.getDecorView().setBackgroundResource(R.drawable.shape_white_bg_r7_night_no);
            }
            dialogWindow.getDecorView().setPadding(0,0,0,0);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dim is fixed at 0.7 here rather than taken from the caller.
            float dimAmount = 0.7f;
            dialogWindow.setDimAmount(dimAmount);
            lp.width = width; // 宽度
            lp.height = height; // 高度

            dialogWindow.setAttributes(lp);
        }

    }


    /**
     * Opens the address-book profile only when AppState.loadingMode is 1; any other mode does
     * nothing, though callers have already dismissed the dialog. The bundle carries the user id,
     * department id and department name.
     */
    private static void startUserInfoact(final Context context, final ReportRelationShipUserBean reportRelationShipUserBean){
        if (AppState.loadingMode == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("address_book_user_id", reportRelationShipUserBean.getUserId());
            bundle.putInt("address_book_department_id", reportRelationShipUserBean.getDeptId());
            bundle.putString("address_book_department_name", reportRelationShipUserBean.getDeptName());
            AdressBookUserInfoAct.start(context, bundle);
        }
    }

    /**
     * 显示评分列表
     *
     * @param context
     * @param titleTxt 标题
     */
    public static void showScoreListDialog(Context context, List<String> strings, String titleTxt, double paySum) {
        // Score list with a summary line; the strings are only displayed, and no value is parsed
        // from them.
        if (clickUpdateDialog != null && clickUpdateDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(EasApplication.getInstance().appContext, R.layout.alert_rlv_custom, null);
        builder.setView(view);

        RecyclerView rlvTitleNextStationMessage = (RecyclerView) view.findViewById(R.id.dailog_rlv_score);
        final TextView tvTitle = (TextView) view.findViewById(R.id.dailog_tv_title);
        final TextView totalScore = (TextView) view.findViewById(R.id.dailog_tv_total_score);
        final TextView avgScore = (TextView) view.findViewById(R.id.dailog_tv_avg_score);

        tvTitle.setText(titleTxt);

        // The total is derived as count times paySum, not summed from the strings. Example: 4
        // entries and paySum 8.5 give 34.0, passed to doubleParseToDouble with 1, and the line
        // reads "合计: " followed by that value, "/4=".
        String scoreTex = "合计: " + StringUtils.doubleParseToDouble(strings.size() * paySum,1) + "/" + strings.size() + "=";
        totalScore.setText(scoreTex);

        // The average field shows paySum as Java prints a double, e.g. 8.5 shows as "8.5" and 9
        // shows as "9.0".
        avgScore.setText(paySum + "");

        rlvTitleNextStationMessage.setLayoutManager(new LinearLayoutManager(context));

        // The same string list feeds the adapter, so the row count matches the count used in the
        // summary.
        AlertScoreListAdapter<String> bluetoothDeviceAdapterCompat = new AlertScoreListAdapter<>(context, strings);
        rlvTitleNextStationMessage.setAdapter(bluetoothDeviceAdapterCompat);

        clickUpdateDialog = createDialog(builder);
        clickUpdateDialog.setCanceledOnTouchOutside(true);
        clickUpdateDialog.setCancelable(true);

        //限制弹出框的高度。
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final int height = v.getHeight();
                // Caps the dialog at 8/10 of the default screen height, e.g. 1920 px on a 2400 px
                // tall screen, once the list makes the content taller than that; the listener is
                // registered before show(), so it sees the first layout.
                final int h = ScreenUtils.getDefaultHeight(context) * 8 / 10;

                if (height > h) {
                    Window dialogWindow = clickUpdateDialog.getWindow();
                    if (dialogWindow != null) {
                        WindowManager.LayoutParams pupLp = dialogWindow.getAttributes();
                        pupLp.height = h;
                        dialogWindow.setAttributes(pupLp);
                    }
                }
            }
        });

        clickUpdateDialog.show();

        // A fixed 45 dp margin sets the width, as in the relationship dialog.
        int pagePadding = 45;
        int width = ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, pagePadding);


        Window dialogWindow = clickUpdateDialog.getWindow();
        if (dialogWindow != null) {
            // A single rounded background is used here, with no night-mode variant.
            dialogWindow.getDecorView().setBackground(context.getResources().getDrawable(R.drawable.shape_white_bg_r20));
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            float dimAmount = 0.7f;
            dialogWindow.setDimAmount(dimAmount);
            lp.width = width; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度

            dialogWindow.setAttributes(lp);
        }

    }
}
