// Stand-in name: okhttp's Http2Connection under the minified name (x8.n_2), as its frame-reading
// loop (DeferredTask's library kind) ends it: f closes the connection with the connection and
// stream error codes given as R8's 1-based ErrorCode ordinals (1 NO_ERROR, 2 PROTOCOL_ERROR,
// 3 INTERNAL_ERROR, 9 CANCEL).
package x8;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class n_2 {
    public final Http2Connection connection;

    public n_2(Http2Connection connection) {
        this.connection = connection;
    }

    public final void f(int connectionCode, int streamCode, IOException cause) {
        ErrorCode[] codes = ErrorCode.values();
        connection.close$okhttp(codes[connectionCode - 1], codes[streamCode - 1], cause);
    }
}
