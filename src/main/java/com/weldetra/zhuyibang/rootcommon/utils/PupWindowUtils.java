/*
 * Builds and shows three kinds of bottom-anchored popups over an activity's decor view: an H5 menu
 * with share buttons, a share sheet with per-channel enable flags, and a photo/video picker with
 * up to four options. Each public show method inflates a layout and passes it to a matching
 * private init method, which looks up the child views and wires their click listeners. It then
 * configures a CustomPopup builder and stores the created popup in the one shared field. The
 * listeners read that field when clicked, so they always dismiss whichever popup this instance
 * created most recently.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.dialog.OptionClickCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ShareListener;
import com.weldetra.zhuyibang.rootcommon.widget.CustomPopup;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

public class PupWindowUtils {
    /**
     * Holds the popup from the latest show call and is overwritten by each one. Click handlers
     * dismiss it before invoking their callback, and they skip the dismiss while it is still null.
     */
    private CustomPopup popWindowClickLong;

    /**
     * Wires the H5 menu's three share rows and the cancel button. The other views it looks up are
     * not touched, so the layout's defaults stay in place.
     */
    private void initH5MenuPopView(View view, final ShareListener listener) {
        LinearLayout ll_btn_code_bill_share_wx_friend = view.findViewById(R.id.ll_btn_code_bill_share_wx_friend);
        LinearLayout ll_btn_code_bill_share_wx_friend_ciecle = view.findViewById(R.id.ll_btn_code_bill_share_wx_friend_ciecle);
        LinearLayout ll_btn_code_dingding_friend = view.findViewById(R.id.ll_btn_code_dingding_friend);
        TextView pup_tv_btn__cancle = view.findViewById(R.id.pup_tv_btn__cancle);
        TextView pup_tv_share_title = view.findViewById(R.id.pup_tv_share_title);
        ImageView pup_iv_logo = view.findViewById(R.id.pup_iv_logo);

        ImageView pup_iv_wx_share = view.findViewById(R.id.pup_iv_wx_share);
        ImageView pup_iv_wx_circle = view.findViewById(R.id.pup_iv_wx_circle);
        ImageView pup_iv_dingding_share = view.findViewById(R.id.pup_iv_dingding_share);
        // Each share row dismisses the popup first and then notifies the listener. With a null
        // listener a click only closes the popup.
        ll_btn_code_bill_share_wx_friend.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (listener != null) {
                listener.onWxShareFriendClick();
            }
        });
        ll_btn_code_bill_share_wx_friend_ciecle.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (listener != null) {
                listener.onWxShareCircleClick();
            }
        });
        ll_btn_code_dingding_friend.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (listener != null) {
                listener.onDingDShareFriendClick();
            }
        });

        // Cancel only dismisses the popup and reports nothing to the listener.
        pup_tv_btn__cancle.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
        });
    }

    /**
     * Fills the share sheet. It sets the optional title and content, picks an enabled or "_unable"
     * icon for each of the three channels, and wires each row. A disabled row still closes the
     * popup on click, but it shows the no-share toast instead of calling the listener.
     */
    private void initSharePopView(Activity activity, View view, String title, String shareContnet, boolean isWxFriendShareEnabled, boolean isWxCircleShareEnabled, boolean isDingdingFriendShareEnabled, final ShareListener listener) {
        LinearLayout ll_btn_code_bill_share_wx_friend = view.findViewById(R.id.ll_btn_code_bill_share_wx_friend);
        LinearLayout ll_btn_code_bill_share_wx_friend_ciecle = view.findViewById(R.id.ll_btn_code_bill_share_wx_friend_ciecle);
        LinearLayout ll_btn_code_dingding_friend = view.findViewById(R.id.ll_btn_code_dingding_friend);
        TextView pup_tv_btn__cancle = view.findViewById(R.id.pup_tv_btn__cancle);
        TextView pup_tv_share_title = view.findViewById(R.id.pup_tv_share_title);
        TextView pup_tv_share_content = view.findViewById(R.id.pup_tv_share_content);

        ImageView pup_iv_wx_share = view.findViewById(R.id.pup_iv_wx_share);
        ImageView pup_iv_wx_circle = view.findViewById(R.id.pup_iv_wx_circle);
        ImageView pup_iv_dingding_share = view.findViewById(R.id.pup_iv_dingding_share);
        // A null or empty title hides the title view with GONE, so it takes no space, rather than
        // leaving a blank line. The content view below follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            pup_tv_share_title.setText(title);
        } else {
            pup_tv_share_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(shareContnet)) {
            pup_tv_share_content.setText(shareContnet);
        } else {
            pup_tv_share_content.setVisibility(View.GONE);

        }
        // The flag chooses both the icon here and the click outcome below. The lambda captures the
        // same parameter value, so the two cannot disagree.
        if (isWxFriendShareEnabled) {
            pup_iv_wx_share.setImageResource(R.mipmap.wx_share_friend);
        } else {
            pup_iv_wx_share.setImageResource(R.mipmap.wx_share_friend_unable);
        }

        // The popup is dismissed before the enabled check, so tapping a disabled channel closes
        // the sheet and then shows the toast.
        ll_btn_code_bill_share_wx_friend.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (isWxFriendShareEnabled) {
                if (listener != null) {
                    listener.onWxShareFriendClick();
                }

            } else {
                showNoShareAlert(activity);
            }
        });
        if (isWxCircleShareEnabled) {
            pup_iv_wx_circle.setImageResource(R.mipmap.wx_share_circles_of_friend);
        } else {
            pup_iv_wx_circle.setImageResource(R.mipmap.wx_share_circles_of_friend_unable);
        }

        ll_btn_code_bill_share_wx_friend_ciecle.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (isWxCircleShareEnabled) {
                if (listener != null) {
                    listener.onWxShareCircleClick();
                }
            } else {
                showNoShareAlert(activity);
            }
        });
        if (isDingdingFriendShareEnabled) {
            pup_iv_dingding_share.setImageResource(R.mipmap.dingding_share_friend);
        } else {
            pup_iv_dingding_share.setImageResource(R.mipmap.dingding_share_friend_unable);
        }
        ll_btn_code_dingding_friend.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (isDingdingFriendShareEnabled) {
                if (listener != null) {
                    listener.onDingDShareFriendClick();
                }
            } else {
                showNoShareAlert(activity);
            }
        });

        pup_tv_btn__cancle.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
        });
    }

    /**
     * Builds the toast from the application context with zero offsets, so it does not depend on
     * the activity's window.
     */
    private void showNoShareAlert(Activity activity) {
        CustomToast.create(EasApplication.appContext, "当前页面不支持分享", Toast.LENGTH_SHORT, 0, 0).show();
    }

    /**
     * The menu layout is inflated with a null parent, and the builder's size call sets full width
     * and wrap-content height. init runs before create(), which is fine because the handlers read
     * the field only when clicked, after it has been assigned.
     */
    public void showH5MenuPupWindow(Activity activity, ShareListener shareListener) {
        View customView = LayoutInflater.from(activity).inflate(R.layout.alert_h5_menu, null);
        initH5MenuPopView(customView, shareListener);

        CustomPopup.PopupBuilder popWindowClickBuilder = new CustomPopup.PopupBuilder(activity);
        popWindowClickBuilder.setView(customView);
        popWindowClickBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowClickBuilder.setFocusable(true);
        popWindowClickBuilder.setOutsideTouchable(true);
        popWindowClickBuilder.setAnimationStyle(R.style.popwindowUpAnim);
        // The new popup must be stored before showAtLocation so that the handlers wired in init
        // find it. It replaces any earlier popup reference without dismissing that popup.
        popWindowClickLong = popWindowClickBuilder.create();
        popWindowClickLong.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same build-and-show sequence as the H5 menu, but with the share layout. The three flags and
     * the listener are forwarded so the sheet can reflect which channels are allowed.
     */
    public void showSharePupWindow(Activity activity, String title, String shareContent, boolean isWxFriendShareEnabled, boolean isWxCircleShareEnabled, boolean isDingdingFriendShareEnabled, ShareListener shareListener) {
        View customView = LayoutInflater.from(activity).inflate(R.layout.alert_wx_share, null);
        initSharePopView(activity, customView, title, shareContent, isWxFriendShareEnabled, isWxCircleShareEnabled, isDingdingFriendShareEnabled, shareListener);

        CustomPopup.PopupBuilder popWindowClickBuilder = new CustomPopup.PopupBuilder(activity);
        popWindowClickBuilder.setView(customView);
        popWindowClickBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowClickBuilder.setFocusable(true);
        popWindowClickBuilder.setOutsideTouchable(true);
        popWindowClickBuilder.setAnimationStyle(R.style.popwindowUpAnim);
        popWindowClickLong = popWindowClickBuilder.create();
        popWindowClickLong.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }


    /**
     * Shows the picker from alert_select_camera. The three visibility ints go straight to
     * setVisibility, so callers pass View.VISIBLE, View.INVISIBLE or View.GONE for the second,
     * third and fourth options.
     */
    public void showTakePhotoClickPup(Activity activity, int cameraVisibility, int takeVideoVisibility, int selectVideoVisibility, String takePhotoTitle, String fromCameraTitle, OptionClickCallback listener) {

        View customView = LayoutInflater.from(activity).inflate(R.layout.alert_select_camera, null);
        initTakePhotoClickPopView(customView, cameraVisibility, takeVideoVisibility, selectVideoVisibility, takePhotoTitle, fromCameraTitle, listener);

        CustomPopup.PopupBuilder popWindowClickBuilder = new CustomPopup.PopupBuilder(activity);
        popWindowClickBuilder.setView(customView);
        // The width is the ScreenUtils default width minus DensityUtil.dip2px(activity, 20).
        // Unlike the share popups, this sheet is narrower than full width, and its height is
        // wrap-content.
        popWindowClickBuilder.size(ScreenUtils.getDefaultWidth(activity) - DensityUtil.dip2px(activity, 20), ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowClickBuilder.setFocusable(true);
        popWindowClickBuilder.setOutsideTouchable(true);
        popWindowClickBuilder.setAnimationStyle(R.style.popwindowUpAnim);
        popWindowClickLong = popWindowClickBuilder.create();
        popWindowClickLong.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }


    /**
     * Applies the option visibilities and titles, then maps each option row to one
     * OptionClickCallback method, in layout order from first to fourth.
     */
    private void initTakePhotoClickPopView(View view, int cameraVisibility, int takeVideoVisibility, int selectVideoVisibility, String takePhotoTitle, String fromCameraTitle, OptionClickCallback listener) {
        TextView pup_tv_btn_select_take_photo = view.findViewById(R.id.pup_tv_btn_select_take_photo);
        View alert_line_select_from_camera = view.findViewById(R.id.alert_line_select_from_camera);
        TextView pup_tv_btn_select_from_camera = view.findViewById(R.id.pup_tv_btn_select_from_camera);

        View pup_line_btn_select_take_video = view.findViewById(R.id.pup_line_btn_select_take_video);
        TextView pup_tv_btn_select_take_video = view.findViewById(R.id.pup_tv_btn_select_take_video);

        View pup_line_btn_select_select_video = view.findViewById(R.id.pup_line_btn_select_select_video);
        TextView pup_tv_btn_select_select_video = view.findViewById(R.id.pup_tv_btn_select_select_video);

        TextView pup_tv_btn_cancle = view.findViewById(R.id.pup_tv_btn_cancle);

        // Each option shares its visibility value with the divider line above it, so hiding an
        // option with GONE also removes its separator.
        pup_tv_btn_select_from_camera.setVisibility(cameraVisibility);
        alert_line_select_from_camera.setVisibility(cameraVisibility);
        pup_line_btn_select_take_video.setVisibility(takeVideoVisibility);
        pup_tv_btn_select_take_video.setVisibility(takeVideoVisibility);
        pup_line_btn_select_select_video.setVisibility(selectVideoVisibility);
        pup_tv_btn_select_select_video.setVisibility(selectVideoVisibility);

        // A title replaces the layout's text only when it is non-empty. Passing null or "" keeps
        // the default label.
        if (!TextUtils.isEmpty(takePhotoTitle)) {
            pup_tv_btn_select_take_photo.setText(takePhotoTitle);
        }
        if (!TextUtils.isEmpty(fromCameraTitle)) {
            pup_tv_btn_select_from_camera.setText(fromCameraTitle);
        }
        // Take-photo calls onFirstOption, from-camera onSecondOption, take-video onThirdOption and
        // select-video onFourthOption. Each dismisses the popup first and skips the callback if
        // the listener is null.
        pup_tv_btn_select_take_photo.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (listener != null) {
                listener.onFirstOption();
            }
        });
        pup_tv_btn_select_from_camera.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (listener != null) {
                listener.onSecondOption();
            }
        });
        pup_tv_btn_select_take_video.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (listener != null) {
                listener.onThirdOption();
            }
        });
        pup_tv_btn_select_select_video.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
            if (listener != null) {
                listener.onFourthOption();
            }
        });


        // Cancel closes the picker without calling any option.
        pup_tv_btn_cancle.setOnClickListener(v -> {
            if (popWindowClickLong != null) {
                popWindowClickLong.dismiss();
            }
        });
    }

}
