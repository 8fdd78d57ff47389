package com.weldetra.zhuyibang.tabMessage.websocket;

import android.content.Context;
import android.content.Intent;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Chat socket of the older chat screen. Each text frame is handed on as the in-app broadcast
 * "com.weldetra.zhuyibang.content" with the frame in the "message" extra, which IMChatListAct
 * receives.
 */
public class JWebSocketClient extends WebSocketClient {

    public static final String ACTION_CHAT_MESSAGE = "com.weldetra.zhuyibang.content";

    private final Context appContext;

    public JWebSocketClient(URI serverUri, Context context) {
        super(serverUri);
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Logutils.i("JWebSocketClient", "==onOpen==" + getURI());
    }

    @Override
    public void onMessage(String message) {
        Intent intent = new Intent(ACTION_CHAT_MESSAGE);
        intent.setPackage(appContext.getPackageName());
        intent.putExtra("message", message);
        appContext.sendBroadcast(intent);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Logutils.i("JWebSocketClient", "==onClose==" + code + "==" + reason);
    }

    @Override
    public void onError(Exception ex) {
        Logutils.e("JWebSocketClient", "==onError==" + ex);
    }
}
