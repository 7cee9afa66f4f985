// Stand-in name: an R8 outline of string concatenation (a new StringBuilder: s1, a, s2, b, s3),
// under the minified name that the bundled SDK's Java calls (u_2.i, AbrLadderGenerator).
package r;

public final class u_2 {
    private u_2() {}

    public static StringBuilder i(int a, int b, String s1, String s2, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    /** A capture session state's ordinal and name (TypedHolder's library kind). */
    public static int m(int state) {
        throw new UnsupportedOperationException("library internal");
    }

    public static String o(int state) {
        throw new UnsupportedOperationException("library internal");
    }
}
