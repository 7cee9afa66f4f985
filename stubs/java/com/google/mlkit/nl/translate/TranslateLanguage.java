// Stand-in for ML Kit's TranslateLanguage (com.google.mlkit:translate, not served here): the
// languages ML Kit translates, and fromLanguageTag.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class TranslateLanguage {
    private static final List<String> ALL = Arrays.asList(
        "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et",
        "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
        "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
        "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh");

    private TranslateLanguage() {}

    public static List<String> getAllLanguages() { return ALL; }

    /** The ML Kit code for a BCP-47 tag, or null when translation does not support it. */
    public static String fromLanguageTag(String tag) {
        if (tag == null) return null;
        String code = Locale.forLanguageTag(tag).getLanguage();
        if (code.equals("iw")) code = "he";
        if (code.equals("in")) code = "id";
        return ALL.contains(code) ? code : null;
    }
}
