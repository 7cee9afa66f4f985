// Stand-in name: okhttp's closeQuietly under the minified name (r8.b_2.d).
package r8;

import java.io.Closeable;

public final class b_2 {
    private b_2() {
    }

    public static void d(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
