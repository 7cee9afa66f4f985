// Stand-in name: R8 outlines under their minified name: string concatenation (x, appends a, s1,
// b, s2 to a StringBuilder; AbrLadderGenerator) and a layout node's key-hash update (p; the
// decompiled screens).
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
}
