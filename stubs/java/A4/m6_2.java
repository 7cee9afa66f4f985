// Stand-in name: kotlin.collections.CollectionsKt.listOf(vararg) under the minified name that the
// bundled SDK's Java calls (m6_2.h(array), AbrLadderGenerator); hands on to the stdlib.
package A4;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class m6_2 {
    private m6_2() {}

    @SafeVarargs
    public static <T> List<T> h(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf(vararg) (TypedHolder's constraint controllers). */
    public static java.util.ArrayList<Object> i(Object... elements) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(elements));
    }
}
