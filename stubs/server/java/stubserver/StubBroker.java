package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

/**
 * The MQTT broker that the app's MqttClientService connects to (UrlConfig's ws/wss mqtt URLs), run
 * on loopback with the Moquette broker from Maven Central: MQTT over websocket at
 * ws://127.0.0.1:PORT/mqtt and plain tcp. It admits only the account that
 * /sysconfig/mqtt-name-and-pass hands out; nothing is stored on disk.
 */
public class StubBroker {

    private final Server server = new Server();
    private final int tcpPort;
    private final int wsPort;

    private StubBroker(int tcpPort, int wsPort) {
        this.tcpPort = tcpPort;
        this.wsPort = wsPort;
    }

    /** Ports 0 = any free port. */
    public static StubBroker start(int tcpPort, int wsPort, String user, String password) throws IOException {
        StubBroker broker = new StubBroker(tcpPort == 0 ? freePort() : tcpPort, wsPort == 0 ? freePort() : wsPort);
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(broker.tcpPort));
        properties.setProperty("websocket_port", String.valueOf(broker.wsPort));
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
        broker.server.startServer(new MemoryConfig(properties), Collections.emptyList(), null, authenticator, everyone);
        return broker;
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
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8))
                .build(), "stub-server");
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
