// Stand-in name: R8 outlines under their minified name: string concatenation (x, appends a, s1,
// b, s2 to a StringBuilder; AbrLadderGenerator), the outlines of a data class's hashCode steps,
// (hash + field.hashCode()) * multiplier (c, f, g: app.media.SampleInfo), and a layout node's
// key-hash update (p; the decompiled screens).
package Z;

public final class G_2 {
    private G_2() {}

    /** The outline of a layout node's key hash and node check (Updater.set, Updater.reconcile). */
    public static void p(int keyHash, Object composer, Object setKeyHash,
            Object composer2, Object nodeBlock) {
        F0.i_2.A(composer, keyHash, (kotlin.jvm.functions.Function2) setKeyHash);
        F0.i_2.w(composer2, (kotlin.jvm.functions.Function1) nodeBlock);
    }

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

    /** The outline of a data class's toString step: a colour, then the next label. */
    public static void s(long color, String label, StringBuilder builder) {
        builder.append(c1.r_2.i(color)).append(label);
    }
}
