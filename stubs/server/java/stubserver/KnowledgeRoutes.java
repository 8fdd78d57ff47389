package stubserver;

/**
 * Stand-in backend, knowledge base area.
 */
public class KnowledgeRoutes implements StubServer.Area {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
    }
}
