package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The MQTT broker that the app's MqttClientService connects to (UrlConfig's ws/wss mqtt URLs), run
 * on loopback with the Moquette broker from Maven Central: MQTT over websocket at
 * ws://127.0.0.1:PORT/mqtt and plain tcp. It admits only the account that
 * /sysconfig/mqtt-name-and-pass hands out; nothing is stored on disk. It keeps what is published
 * to each topic, by clients (as the backend's consumers read it, e.g. api-com-log/buried-point) or
 * by the server, and which topics clients subscribe to.
 */
public class StubBroker {

    private final Server server = new Server();
    private final int tcpPort;
    private final int wsPort;
    /** topic -> payloads published to it (by clients, or by the server itself), oldest first. */
    private final Map<String, List<String>> received = new ConcurrentHashMap<>();
    /** topic filter -> number of client subscriptions to it. */
    private final Map<String, Integer> subscriptions = new ConcurrentHashMap<>();

    private final class Recorder extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "stub-broker-recorder";
        }

        @Override
        public void onPublish(InterceptPublishMessage message) {
            String payload = message.getPayload().toString(StandardCharsets.UTF_8);
            received.computeIfAbsent(message.getTopicName(), topic -> Collections.synchronizedList(new ArrayList<>())).add(payload);
            super.onPublish(message);
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage message) {
            subscriptions.merge(message.getTopicFilter(), 1, Integer::sum);
        }

        @Override
        public void onUnsubscribe(InterceptUnsubscribeMessage message) {
            subscriptions.computeIfPresent(message.getTopicFilter(), (topic, count) -> count > 1 ? count - 1 : null);
        }

        @Override
        public void onSessionLoopError(Throwable error) {
        }
    }

    private StubBroker(int tcpPort, int wsPort) {
        this.tcpPort = tcpPort;
        this.wsPort = wsPort;
    }

    /**
     * Ports 0 = any free port. Another connection may take a free port before the broker binds it;
     * then the broker tries again on other free ports.
     */
    public static StubBroker start(int tcpPort, int wsPort, String user, String password) throws IOException {
        for (int attempt = 1; ; attempt++) {
            StubBroker broker = new StubBroker(tcpPort == 0 ? freePort() : tcpPort, wsPort == 0 ? freePort() : wsPort);
            try {
                broker.listen(user, password);
                return broker;
            } catch (RuntimeException cannotBind) {
                broker.stop();
                if (attempt == 5 || tcpPort != 0 && wsPort != 0) {
                    throw cannotBind;
                }
            }
        }
    }

    private void listen(String user, String password) throws IOException {
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(tcpPort));
        properties.setProperty("websocket_port", String.valueOf(wsPort));
        properties.setProperty("websocket_path", "/mqtt");
        properties.setProperty("allow_anonymous", "false");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("netty.epoll", "false");
        IAuthenticator authenticator = (clientId, name, secret) -> user.equals(name)
                && secret != null && password.equals(new String(secret, StandardCharsets.UTF_8));
        IAuthorizatorPolicy everyone = new IAuthorizatorPolicy() {
            @Override
            public boolean canWrite(Topic topic, String name, String clientId) {
                return true;
            }

            @Override
            public boolean canRead(Topic topic, String name, String clientId) {
                return true;
            }
        };
        server.startServer(new MemoryConfig(properties), Collections.singletonList(new Recorder()), null, authenticator, everyone);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /** The value for UrlConfig.prodMqttUrl (and devMqttUrl, uatMqttUrl). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + wsPort + "/mqtt";
    }

    public String tcpUrl() {
        return "tcp://127.0.0.1:" + tcpPort;
    }

    /** Sends a message to the subscribers of topic, as the backend does. */
    public void publish(String topic, String payload) {
        received.computeIfAbsent(topic, name -> Collections.synchronizedList(new ArrayList<>())).add(payload);
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8))
                .build(), "stub-server");
    }

    /** What was published to topic, oldest first. */
    public List<String> received(String topic) {
        return new ArrayList<>(received.getOrDefault(topic, Collections.emptyList()));
    }

    /** Whether some client is subscribed to topic now. */
    public boolean subscribed(String topic) {
        return subscriptions.containsKey(topic);
    }

    public void stop() {
        server.stopServer();
    }

    /** Runs the broker alone: [tcpPort] [wsPort] user password. */
    public static void main(String[] args) throws IOException {
        StubBroker broker = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), args[2], args[3]);
        System.out.println("[stub-broker] " + broker.wsUrl() + " and " + broker.tcpUrl());
    }
}
