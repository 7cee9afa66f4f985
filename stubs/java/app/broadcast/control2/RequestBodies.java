package app.broadcast.control2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Stand-in under the name PostAuthorizedJson uses for okhttp's RequestBody.create. */
public final class RequestBodies {
    public static RequestBody create(String content, MediaType contentType) {
        return RequestBody.Companion.create(content, contentType);
    }
}
