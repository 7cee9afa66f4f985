package app.broadcast.control2;

import okhttp3.MediaType;

/** Stand-in under the name the app/live requests use for okhttp's MediaType parsing. */
public final class MediaTypes {
    public static MediaType get(String mediaType) {
        return MediaType.Companion.get(mediaType);
    }

    public static MediaType parse(String mediaType) {
        return MediaType.Companion.parse(mediaType);
    }
}
