/*
 * Stand-in for the app's servers (test scope, not shipped): one small JDK HttpServer on the port the
 * manifest's settings name. It is the backend (accounts, configs, features, use counts, feedback,
 * tokens), the chat service, the image-task service and the object store, all with real state.
 */
package stub.server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int PORT = 8866;
    private static StubServer running;

    public final HttpServer http;
    public final Backend backend;
    public final ObjectStore store;
    public final ImageTasks tasks;
    public final Chat chat;

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        backend = new Backend(this);
        store = new ObjectStore(this);
        tasks = new ImageTasks(this);
        chat = new Chat(this);
        backend.register(http);
        store.register(http);
        tasks.register(http);
        chat.register(http);
        http.start();
    }

    /** Starts the server once per JVM on {@link #PORT} and returns it. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer(PORT);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        start();
        System.out.println("stub server on http://127.0.0.1:" + PORT);
    }
}
