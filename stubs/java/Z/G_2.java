// Stand-in name: an R8 outline of string concatenation (appends a, s1, b, s2 to a StringBuilder),
// under the minified name that the bundled SDK's Java calls (G_2.x, AbrLadderGenerator); and the
// outlines of a data class's hashCode steps, (hash + field.hashCode()) * multiplier (c, f, g: app.media.SampleInfo).
package Z;

public final class G_2 {
    private G_2() {}

    public static void x(StringBuilder builder, int a, String s1, int b, String s2) {
        builder.append(a).append(s1).append(b).append(s2);
    }

    public static int c(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int g(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int f(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
