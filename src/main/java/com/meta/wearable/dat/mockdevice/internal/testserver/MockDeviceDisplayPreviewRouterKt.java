/*
 * String and byte-array helpers for the display preview router, which reaches them through the
 * public access$ methods at the end.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver;

import text.StringUtils;

import java.util.Arrays;

public final class MockDeviceDisplayPreviewRouterKt {
  /**
   * Takes the text before the first ';', trims it and compares it to application/json, ignoring
   * case. For example, "Application/JSON; charset=utf-8" gives "Application/JSON", which returns
   * true. A null input returns false.
   */
  static final boolean isJsonContentType(String contentType) {
    if (contentType != null) {
      String mediaType =
          StringUtils.trim(StringUtils.substringBefore(contentType, ';')).toString();
      if (mediaType != null && mediaType.equalsIgnoreCase("application/json")) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns null unless oldValue occurs exactly once. The second search starts just past the first
   * match, so for "aaa" with old "aa" the match at 0 is the only one, and the result is the new
   * value followed by "a".
   */
  static final String replaceExactlyOnce(String text, String oldValue, String newValue) {
    // The last argument is the mask of defaulted parameters.
    int firstIndex = StringUtils.indexOf(text, oldValue, 0, false, 6);
    if (firstIndex >= 0
        && StringUtils.indexOf(text, oldValue, oldValue.length() + firstIndex, false, 4) < 0) {
      return StringUtils.replaceRange(text, firstIndex, oldValue.length() + firstIndex, newValue)
          .toString();
    }
    return null;
  }

  /**
   * Returns true for the same reference, including both null. It returns false if only one array
   * is null, and otherwise compares element by element.
   */
  static final boolean sameContent(byte[] first, byte[] other) {
    return first == other || first != null && other != null && Arrays.equals(first, other);
  }
  // The router reaches the three helpers through these accessors.
  public static final boolean access$isJsonContentType(String contentType) { return isJsonContentType(contentType); }
  public static final String access$replaceExactlyOnce(String text, String oldValue, String newValue) { return replaceExactlyOnce(text, oldValue, newValue); }
  public static final boolean access$sameContent(byte[] first, byte[] other) { return sameContent(first, other); }
}
