package text;

import kotlin.text.StringsKt;

/**
 * Stand-in for a minified name: the Kotlin standard library's string functions (kotlin.text.StringsKt)
 * as the mock device's display preview router calls them. Only the called members; each hands on
 * to StringsKt. Where the caller passes a defaults mask, the bits name the parameters it left out.
 */
public final class StringUtils {
  private StringUtils() {}

  public static CharSequence trim(CharSequence text) {
    return StringsKt.trim(text);
  }

  /** substringBefore with its default: the whole string when the delimiter is missing. */
  public static String substringBefore(String text, char delimiter) {
    return StringsKt.substringBefore(text, delimiter, text);
  }

  /** indexOf$default: mask bit 2 leaves out startIndex (0), bit 4 leaves out ignoreCase (false). */
  public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
    if ((mask & 2) != 0) {
      startIndex = 0;
    }
    if ((mask & 4) != 0) {
      ignoreCase = false;
    }
    return StringsKt.indexOf(text, string, startIndex, ignoreCase);
  }

  public static CharSequence replaceRange(
      CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
    return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
  }
}
