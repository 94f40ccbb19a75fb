package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the takeout backend that the app names under several hosts (all paths /takeout/<service>/...).
 * It runs in-process over TLS on a free port on 127.0.0.1, with the certificate for the app's hosts in
 * stubs/server-data/stubserver.p12 (self-signed, password "stubserver"), which this JVM is set to trust.
 * The JVM's https proxy setting points the app's requests at a tunnel in front of it (HTTP CONNECT).
 * It routes on the path, reads the query and the form body, and answers with the XML of the app's own models
 * built from the seed data in stubs/server-data, and serves the placeholder pictures under /takeout/img/.
 */
public class StubServer {
    /** A service method: request parameters in, reply body out. */
    public interface Handler {
        String handle(Map<String, String> params) throws Exception;
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpsServer server;
    private static ServerSocket proxy;
    /** While true every request fails with HTTP 500, as when the backend is down. */
    public static volatile boolean down;
    /** Routes (e.g. "issueService/getIssue") that fail with HTTP 500 while listed. */
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();
    /** Routes that answer with this error message (HTTP 200) while listed, as the backend does when it refuses. */
    public static final Map<String, String> errors = new ConcurrentHashMap<>();

    static {
        CityService.register(ROUTES);
        AdService.register(ROUTES);
        CommonService.register(ROUTES);
        SupplierDetailService.register(ROUTES);
        AccountService.register(ROUTES);
        DishService.register(ROUTES);
        OrderService.register(ROUTES);
        SupplierListService.register(ROUTES);
        OrderInfoService.register(ROUTES);
    }

    /** Starts the server once, points the https proxy at it and loads fresh seed data; returns the proxy's port. */
    public static synchronized int start() throws Exception {
        if (server == null) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(StubServer.class.getResourceAsStream("/stubserver.p12"), "stubserver".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stubserver".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", StubServer::serve);
            server.start();
            proxy = new ServerSocket(0, 50, server.getAddress().getAddress());
            daemon(() -> {
                while (true) {
                    Socket client = proxy.accept();
                    daemon(() -> tunnel(client)); // a client that fails its CONNECT stops only its own tunnel
                }
            });
        }
        int port = proxy.getLocalPort();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        down = false;
        failing.clear();
        errors.clear();
        Db.load();
        return port;
    }

    private static synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String route = path.replaceFirst("^/takeout/", "");
        Handler handler = ROUTES.get(route);
        // A picture (img/<name>.png) is the placeholder file of that name in stubs/server-data/img.
        InputStream picture = route.startsWith("img/") ? StubServer.class.getResourceAsStream("/" + route) : null;
        boolean fail = down || failing.contains(route);
        int status = 200;
        String body = null;
        if (fail || handler == null && picture == null) {
            status = fail ? 500 : 404;
            body = "<ErrorMessage>" + status + "</ErrorMessage>";
        } else if (picture == null) {
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            params.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            try {
                body = errors.containsKey(route) ? "<ErrorMessage>" + errors.get(route) + "</ErrorMessage>" : handler.handle(params);
            } catch (Exception e) {
                e.printStackTrace();
                body = "<ErrorMessage>" + e + "</ErrorMessage>";
            }
        }
        byte[] bytes = body == null ? readAll(picture) : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body == null ? "image/png" : "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers the client's CONNECT and then passes the bytes both ways between it and the TLS server. */
    private static void tunnel(Socket client) throws IOException {
        Socket backend = new Socket(server.getAddress().getAddress(), server.getAddress().getPort());
        InputStream in = client.getInputStream();
        for (int ends = 0, b; ends < 4 && (b = in.read()) >= 0; ) // the request head ends with an empty line
            ends = b == '\r' || b == '\n' ? ends + 1 : 0;
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        daemon(() -> {
            in.transferTo(backend.getOutputStream());
            backend.shutdownOutput();
        });
        daemon(() -> {
            try (client; backend) {
                backend.getInputStream().transferTo(client.getOutputStream());
            }
        });
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (IOException ignored) {
                // the other side closed the connection
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty())
            return params;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            params.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }
}
