package stubserver;

/**
 * Stand-in backend, promotion tasks and promo codes area.
 */
public class TaskRoutes implements StubServer.Area {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
    }
}
