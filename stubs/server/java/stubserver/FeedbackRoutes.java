package stubserver;

/**
 * Stand-in backend, feedback tickets and suggestions area.
 */
public class FeedbackRoutes implements StubServer.Area {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
    }
}
