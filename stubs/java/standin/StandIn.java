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

    public static String url(String realUrl) {
        String base = System.getProperty(BASE);
        if (base == null || base.isEmpty()) return realUrl;
        URI real = URI.create(realUrl);
        String query = real.getRawQuery() == null ? "" : "?" + real.getRawQuery();
        return base + "/" + real.getHost() + real.getRawPath() + query;
    }
}
