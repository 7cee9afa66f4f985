package q8;

import java.util.regex.Pattern;

/** Stand-in for okhttp's media-type pattern under its minified holder (PostAuthorizedJson reads it). */
public final class HttpPatterns {
    private static final String TOKEN = "[a-zA-Z0-9-!#$%&'*+.^_`{|}~]+";
    public static final Pattern mediaType = Pattern.compile("(" + TOKEN + ")/(" + TOKEN + ")");
}
