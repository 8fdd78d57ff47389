package com.weldetra.zhuyibang.tabMessage.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageUpdateUnreadCountEventBean;

import app.message.repository.TabMessageRepository;

import org.greenrobot.eventbus.EventBus;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Bound service that keeps the chat socket of the older chat screen open, reconnecting every
 * 10 s while it is closed. The socket address is the message service of UrlConfig.prodWebUrl
 * with a ws/wss scheme, plus "/websocket/" and the user id.
 */
public class JWebSocketClientService extends Service {

    private static final long RECONNECT_DELAY = 10 * 1000;

    public JWebSocketClient webSocketClient;
    private final LocalBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public class LocalBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    private final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            if (destroyed || webSocketClient == null) {
                return;
            }
            if (!webSocketClient.isOpen()) {
                new Thread(() -> {
                    try {
                        if (webSocketClient.getReadyState() == org.java_websocket.enums.ReadyState.NOT_YET_CONNECTED) {
                            webSocketClient.connectBlocking();
                        } else {
                            webSocketClient.reconnectBlocking();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
            handler.postDelayed(this, RECONNECT_DELAY);
        }
    };

    static String socketUrl() {
        String base = UrlConfig.prodWebUrl.replaceFirst("^http", "ws");
        return base + UrlConfig.msgServiceHost + "/websocket/" + AppState.loginType;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webSocketClient = new JWebSocketClient(URI.create(socketUrl()), this);
        handler.post(reconnectTask);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Sends one chat frame when the socket is open; otherwise the frame is dropped. */
    public void sendMessage(String message) {
        if (webSocketClient != null && webSocketClient.isOpen()) {
            webSocketClient.send(message);
        }
    }

    /** Resets this user's unread count of a chat room, then asks for the totals again. */
    public void updateUnreadCount(int chatRoomId) {
        Map<String, String> map = new HashMap<>();
        map.put("charRootId", "" + chatRoomId);
        map.put("userId", "" + AppState.loginType);
        TabMessageRepository.getMessageSummary(map).subscribe(result -> {
            if (result != null && result.code == 0) {
                MessageUpdateUnreadCountEventBean event = new MessageUpdateUnreadCountEventBean();
                event.setUpdateCounts(true);
                EventBus.getDefault().post(event);
            }
        }, e -> Logutils.i("JWebSocketClientService", "====Throwable====" + e));
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacks(reconnectTask);
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
        super.onDestroy();
    }
}
