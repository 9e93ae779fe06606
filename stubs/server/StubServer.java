/*
 * The app's backend stand-in: a small working replacement of the server the app talks to, written for
 * this project's tests and tries. It speaks the app's protocol (form field "params", authcode key "123",
 * replies URL-encoded authcode JSON), keeps its state in memory, loaded at start from the plain data files
 * in stubs/server/data, and computes every reply from that state and the request. Loopback only.
 * Run alone: see README.md.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class StubServer {

    /** The port of the manifest's BASE_HOST_NAME. */
    public static final int DEFAULT_PORT = 18089;

    public interface Endpoint {
        Reply handle(Req req) throws Exception;
    }

    private static StubServer running;

    /** Test control: while this latch is closed, each file sent stops after its first half and waits for it. */
    public volatile CountDownLatch fileGate;

    private final HttpServer http;
    public final State state;
    private final Map<String, Endpoint> api = new HashMap<>();
    private final Map<String, Endpoint> pages = new HashMap<>();

    private StubServer(int port, String dataDir) throws IOException {
        state = new State(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        VersionApi.install(this);
        AccountApi.install(this);
        WelfareApi.install(this);
        TradeApi.install(this);
        GameApi.install(this);
        BrowseApi.install(this);
    }

    /** Starts the stand-in once per JVM on the given port; later calls return the running one. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port, "stubs/server/data");
            running.http.start();
        }
        return running;
    }

    /** Stops the stand-in and frees its port; a later start makes a new one. */
    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers the handler of api.php?ac=NAME. */
    public void api(String ac, Endpoint endpoint) {
        api.put(ac, endpoint);
    }

    /** Registers the handler of index.php?ac=NAME, and of any other path's first segment NAME. */
    public void page(String name, Endpoint endpoint) {
        pages.put(name, endpoint);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(this, ex.getRequestMethod(), ex.getRequestURI(), readAll(ex.getRequestBody()), ex.getRequestHeaders());
            String path = req.path;
            Endpoint endpoint = null;
            if (path.equals("/api.php")) {
                endpoint = api.get(req.ac);
                if (endpoint != null && !req.decoded) {
                    endpoint = r -> Reply.error("请求参数无法解析");
                }
            } else if (path.equals("/index.php")) {
                endpoint = pages.get(req.ac);
            } else {
                String first = path.length() > 1 ? path.substring(1).split("/")[0] : "";
                endpoint = pages.get(first);
            }
            if (endpoint == null) {
                reply = Reply.notFound();
            } else {
                synchronized (state) {
                    reply = endpoint.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error("服务器内部错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        CountDownLatch gate = reply.headers.containsKey("ETag") ? fileGate : null;
        int half = gate == null ? 0 : reply.body.length / 2;
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body, 0, half);
            out.flush();
            if (gate != null) {
                gate.await(60, TimeUnit.SECONDS);
            }
            out.write(reply.body, half, reply.body.length - half);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
