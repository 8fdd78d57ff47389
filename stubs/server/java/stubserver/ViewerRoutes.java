package stubserver;

/**
 * Stand-in backend, viewers area: study records of the documents and lessons a user opens.
 */
public class ViewerRoutes implements StubServer.Area {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
    }
}
