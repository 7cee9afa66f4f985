package standin;

import java.net.URI;

/**
 * Stand-in setting (NOTES §4): points the code's server URLs at the stand-in server
 * (StandInServer) when the system property {@value #BASE} holds its base URL
 * (http://127.0.0.1:&lt;port&gt;); unset, the code's real URL is used as written.
 *
 * <p>A real URL https://host/path?query becomes &lt;base&gt;/host/path?query, so the stand-in
 * server tells the hosts apart by the first path segment. Call it where the code builds the URL.
 */
public final class StandIn {
    public static final String BASE = "valronor.standin.base";

    private StandIn() {
    }

    /** Where WebSocket upgrades go (the stand-in's socket server, ws://127.0.0.1:&lt;port&gt;), when set. */
    public static final String SOCKET_BASE = "valronor.standin.socket";

    public static String url(String realUrl) {
        return rebase(System.getProperty(BASE), realUrl);
    }

    /**
     * For an OkHttp client whose requests (and WebSocket upgrades) the code builds in many places:
     * each goes where {@link #url} points it, a WebSocket upgrade to {@link #SOCKET_BASE}.
     */
    public static okhttp3.Interceptor interceptor() {
        return chain -> {
            okhttp3.Request request = chain.request();
            boolean upgrade = "websocket".equalsIgnoreCase(request.header("Upgrade"));
            String base = upgrade && System.getProperty(SOCKET_BASE) != null ? System.getProperty(SOCKET_BASE) : System.getProperty(BASE);
            if (base == null || base.isEmpty()) return chain.proceed(request);
            return chain.proceed(request.newBuilder().url(rebase(base.replaceFirst("^ws", "http"), request.url().toString())).build());
        };
    }

    private static String rebase(String base, String realUrl) {
        if (base == null || base.isEmpty()) return realUrl;
        URI real = URI.create(realUrl);
        String query = real.getRawQuery() == null ? "" : "?" + real.getRawQuery();
        return base + "/" + real.getHost() + real.getRawPath() + query;
    }
}
