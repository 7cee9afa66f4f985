package q8;

import okhttp3.HttpUrl;

/**
 * Stand-in for okhttp's URL canonicalizer under its minified name, as PostFormRequest form-encodes
 * with it: b(text, pos, limit, encodeSet, defaults mask), the stripped arguments being a form's
 * (plus for space, no charset); mask bit 0 defaults pos to 0, bit 1 limit to the length. Hands on
 * to HttpUrl's own canonicalize.
 */
public final class b_2 {
    public static String b(String text, int pos, int limit, String encodeSet, int mask) {
        int start = (mask & 1) != 0 ? 0 : pos;
        int end = (mask & 2) != 0 ? text.length() : limit;
        return HttpUrl.Companion.canonicalize$okhttp(text, start, end, encodeSet, false, false, true, false, null);
    }
}
