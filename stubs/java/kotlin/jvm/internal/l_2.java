// Stand-in name: kotlin.jvm.internal.Intrinsics.areEqual under the minified name (l_2.a).
package kotlin.jvm.internal;

public final class l_2 {
    private l_2() {}

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
