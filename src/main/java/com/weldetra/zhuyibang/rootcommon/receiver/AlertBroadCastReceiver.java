/*
 * Turns a push-alert broadcast into a modal dialog that is drawn over other apps. onReceive
 * filters on the action string and passes the intent to showAlertDialog. That method reads the
 * "title" and "content" extras, inflates dialog_alert_common, wires its cancel and confirm text
 * views and shows the dialog as an overlay window. Confirm dismisses the dialog and opens
 * LoginAct; cancel only dismisses it.
 */
package com.weldetra.zhuyibang.rootcommon.receiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.act.LoginAct;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

/**
 * <p>弹窗广播接收器</p>
 */
public class AlertBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String lAction = intent.getAction();
        Logutils.i("AlertBroadCastReceiver","===lAction="+lAction);
        // TextUtils.equals accepts null, so an intent with no action fails the match and shows
        // nothing.
        if (TextUtils.equals("broad_cast_action_push_notification_alert", lAction)) {
            showAlertDialog(context, intent);
        }
    }

    /**
    * 弹出提示对话框,点击确认的时候,跳到登录界面!
    */
    private void showAlertDialog(Context context, Intent intent) {
        Logutils.i("AlertBroadCastReceiver","===");
        if (intent != null) {
            Bundle lBundle = intent.getExtras();
            // A dialog is built only when the intent carries extras; a missing key just gives a
            // null string from getString.
            if (lBundle != null){
                String lPushTitle = lBundle.getString("title");
                String lPushContentTemp = lBundle.getString("content");
                Logutils.i("AlertBroadCastReceiver","====lPushTitle==="+lPushTitle);
                final AlertDialog.Builder lBuilder = new AlertDialog.Builder(context);
                EasApplication.getInstance();
                // Inflated with EasApplication.appContext rather than the receiver's context, then
                // set as the whole dialog body. The four text views below are looked up in this
                // inflated tree.
                View lDialogLayoutView = View.inflate(EasApplication.appContext, R.layout.dialog_alert_common, null);
                lBuilder.setView(lDialogLayoutView);//设置自定义布局
                TextView lTvTitle = lDialogLayoutView.findViewById(R.id.tv_dialog_title);
                TextView lTvContent = lDialogLayoutView.findViewById(R.id.tv_dialog_content);
                TextView lTvCancel = lDialogLayoutView.findViewById(R.id.tv_btn_dialog_cancle);
                TextView lTvConfirm = (TextView) lDialogLayoutView.findViewById(R.id.tv_btn_dialog_confirm);

                lTvTitle.setText(lPushTitle);
                lTvContent.setText(lPushContentTemp);
                lBuilder.setCancelable(false);//点击对话框之外的地方,不消失!
                // The dialog is created before the listeners are attached because both click
                // handlers capture this final reference in order to dismiss it.
                final AlertDialog lDialog = lBuilder.create();
                lTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lDialog.dismiss();
                    }
                });
                lTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lDialog.dismiss();
                        //跳到登录的界面
                        Intent intent = new Intent(context, LoginAct.class);
                        // A receiver's context is not an Activity, so NEW_TASK is needed for
                        // startActivity to launch from it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                // The window type must be set before show(). From Android O,
                // TYPE_APPLICATION_OVERLAY is the accepted overlay type; older levels use
                // TYPE_SYSTEM_ALERT. Either way, show() needs the app to hold overlay permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    lDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    lDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                lDialog.show();
            }
        }
    }

}
