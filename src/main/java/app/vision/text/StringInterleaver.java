/*
 * Merges two strings character by character, starting with the first string: "ace" and "bd" give
 * "abcde". The first string must be as long as the second or one longer, or
 * IllegalArgumentException is thrown.
 */
package app.vision.text;

public abstract class StringInterleaver {
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }
}
