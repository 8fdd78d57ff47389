package stubserver;

/**
 * Stand-in backend, scores, judges and appeals area.
 */
public class ScoreRoutes implements StubServer.Area {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
    }
}
