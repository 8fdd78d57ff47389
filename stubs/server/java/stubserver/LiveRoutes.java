package stubserver;

/**
 * Stand-in backend, meetings, check-in and live area.
 */
public class LiveRoutes implements StubServer.Area {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
    }
}
