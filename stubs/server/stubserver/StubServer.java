package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the takeout backend that the app names under several hosts (all paths /takeout/<service>/...).
 * It runs in-process on a free port on 127.0.0.1; the JVM's http proxy setting points the app's requests at it.
 * It routes on the path, reads the query and the form body, and answers with the XML of the app's own models
 * built from the seed data in stubs/server-data, and serves the placeholder pictures under /takeout/img/.
 */
public class StubServer {
    /** A service method: request parameters in, reply body out. */
    public interface Handler {
        String handle(Map<String, String> params) throws Exception;
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpServer server;
    /** While true every request fails with HTTP 500, as when the backend is down. */
    public static volatile boolean down;
    /** Routes (e.g. "issueService/getIssue") that fail with HTTP 500 while listed. */
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();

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

    /** Starts the server once, points the http proxy at it and loads fresh seed data; returns the port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::serve);
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        down = false;
        failing.clear();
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
                body = handler.handle(params);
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
