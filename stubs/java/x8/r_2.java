// Stand-in name: okhttp's Http2Reader under the minified name (x8.r_2), with the handler its
// frames go to: f reads the next frame (the caller's own handler when it is one).
package x8;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.internal.http2.Http2Reader;

public final class r_2 implements Closeable {
    public final Http2Reader reader;
    public final Http2Reader.Handler handler;

    public r_2(Http2Reader reader, Http2Reader.Handler handler) {
        this.reader = reader;
        this.handler = handler;
    }

    public final boolean f(boolean requireSettings, Object caller) throws IOException {
        return reader.nextFrame(requireSettings, caller instanceof Http2Reader.Handler ? (Http2Reader.Handler) caller : handler);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
