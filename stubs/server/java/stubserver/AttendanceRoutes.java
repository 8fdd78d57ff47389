package stubserver;

/**
 * Stand-in backend, attendance and steps area.
 */
public class AttendanceRoutes implements StubServer.Area {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
    }
}
