package stubserver;

/**
 * Stand-in backend, system (push registration, crash upload, app version) area.
 */
public class SystemRoutes implements StubServer.Area {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
    }
}
