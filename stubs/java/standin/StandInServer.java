package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server (NOTES §4): the hosts the code talks to (update feed, sign-in, chat,
 * discovery, AI) are not rebuilt; this one plain HTTP server on 127.0.0.1 answers the endpoints the
 * code calls, for tests and runs. Start it, register an endpoint under the real URL the code calls,
 * and the setting {@link StandIn#BASE} (set by {@link #start()}) points the code at it.
 *
 * <p>Endpoints so far: the update feed ({@link #UPDATE_FEED}, {@link #serveUpdateFeed}); the
 * sign-in and account services ({@link AccountServices#serve}). Add more with
 * {@link #handle(String, Handler)}.
 */
public final class StandInServer implements AutoCloseable {
    /** The update feed UpdateWorker reads. */
    public static final String UPDATE_FEED =
            "https://raw.githubusercontent.com/example-user/streamwears/main/updates/android.json";

    /** What an endpoint answers. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final byte[] body;
        /** Request headers, by lower-case name (the first value). */
        public final Map<String, String> headers = new ConcurrentHashMap<>();

        Request(String method, String path, String query, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Extra response headers (a redirect's Location). */
        public final Map<String, String> headers = new ConcurrentHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(String json) {
            return json(200, json);
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response redirect(String location) {
            Response response = new Response(302, "text/plain", new byte[0]);
            response.headers.put("Location", location);
            return response;
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> endpoints = new ConcurrentHashMap<>();

    private StandInServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::dispatch);
    }

    /** Starts on 127.0.0.1 on a free port and points the code's URLs at it. */
    public static StandInServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StandInServer standIn = new StandInServer(http);
        http.start();
        System.setProperty(StandIn.BASE, standIn.baseUrl());
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers requests for a real URL (its host and path; the query is the handler's). */
    public StandInServer handle(String realUrl, Handler handler) {
        endpoints.put(key(realUrl), handler);
        return this;
    }

    /** Serves this JSON as the update feed. */
    public StandInServer serveUpdateFeed(String json) {
        return handle(UPDATE_FEED, request -> Response.json(json));
    }

    @Override
    public void close() {
        System.clearProperty(StandIn.BASE);
        server.stop(0);
    }

    private static String key(String realUrl) {
        URI real = URI.create(realUrl);
        return "/" + real.getHost() + real.getRawPath();
    }

    private static Response answer(Handler handler, Request request) throws IOException {
        try {
            return handler.handle(request);
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            URI uri = exchange.getRequestURI();
            Handler handler = endpoints.get(uri.getRawPath());
            Request request = new Request(exchange.getRequestMethod(), uri.getRawPath(), uri.getRawQuery(), body);
            exchange.getRequestHeaders().forEach((name, values) -> {
                if (!values.isEmpty()) request.headers.put(name.toLowerCase(java.util.Locale.ROOT), values.get(0));
            });
            Response response = handler == null
                    ? new Response(404, "text/plain", "no stand-in endpoint".getBytes(StandardCharsets.UTF_8))
                    : answer(handler, request);
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            response.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            if (response.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(response.body);
                }
            }
        } finally {
            exchange.close();
        }
    }
}
