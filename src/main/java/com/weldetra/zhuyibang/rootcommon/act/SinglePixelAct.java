/*
 * Opens a window shrunk to one pixel at the top-left corner and registers itself with
 * ScreenManagerUtils. If its launch intent carries a positive group session id, it forwards that
 * id with the title, type and unread count to StartAct in a new task and finishes. Otherwise it
 * stays open.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.ScreenManagerUtils;

public class SinglePixelAct extends AppCompatActivity {
    /**
     * Filled from the launch intent; the numeric fields default to 0 when their extras are absent,
     * and the title to null.
     */
    private int sessionId;
    private int unreadCounts;
    private String sessionTitle;
    private int sessionType;
    private void handlePushIntent() {
        Intent lIntent = getIntent();
        if (lIntent != null) {
            //消息id
            sessionId = lIntent.getIntExtra("message_push_group_session_id", 0);
            //消息数量
            unreadCounts=lIntent.getIntExtra("message_unread_counts", 0);
            //消息title
            sessionTitle=lIntent.getStringExtra("message_push_group_session_title");
            //消息type
            sessionType=lIntent.getIntExtra("message_push_group_session_type", 0);

        }
        Logutils.i("SinglePixelAct", "=="+"mMessagePushGroupSessionId=="+ sessionId + "===mMessageUnReadCount=="+ unreadCounts + "===mMessageTitle=="+ sessionTitle + "==mMessageType="+ sessionType);
        // Only a positive id forwards; 0, the default for a missing extra, leaves this activity
        // running.
        if (sessionId > 0) {
            Intent lStartIntent = new Intent(SinglePixelAct.this, StartAct.class);

            // The new-task flag lets StartAct open in its own task.
            lStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lStartIntent.putExtra("message_push_group_session_id", sessionId);
            lStartIntent.putExtra("message_push_group_session_title", sessionTitle);
            lStartIntent.putExtra("message_push_group_session_type", sessionType);
            lStartIntent.putExtra("message_unread_counts", unreadCounts);
            lStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(lStartIntent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle lSavedInstanceState) {
        super.onCreate(lSavedInstanceState);
        Logutils.d("SinglePixelAct", "onCreate--->" + "启动1像素保活");
        Window window = getWindow();
        // Top-left gravity with x and y at 0 pins the window to the corner, and the 1x1 size makes
        // it practically invisible.
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 1、初始化坐标位置
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.height = 1;
        layoutParams.width = 1;
        window.setAttributes(layoutParams);
        // Registers this instance with the screen manager before any forwarding, so it is
        // registered even when it finishes at once.
        ScreenManagerUtils.getScreenManagerInstance(this).setSingleActivity(this);
        handlePushIntent();
    }

    @Override
    protected void onDestroy() {
        Logutils.d("SinglePixelAct", "onDestroy--->" + "1像素保活被终止");
        super.onDestroy();
    }
}
