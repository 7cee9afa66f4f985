// Stand-in name: kotlin.collections.CollectionsKt's first and last of a list, under the minified
// name that the bundled SDK's Java calls (m_2.y = first, m_2.G = last; AbrLadderGenerator reads the
// lowest and highest of its descending frame rates with them); hands on to the stdlib.
package G7;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {}

    public static <T> T y(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T G(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> P(Iterable<? extends T> list, int n) { return CollectionsKt.take(list, n); }
    public static <T> List<T> K(java.util.Collection<? extends T> first, Iterable<? extends T> second) { return CollectionsKt.plus(first, second); }
    public static <T> T z(Iterable<? extends T> list) { return CollectionsKt.firstOrNull(list); }
    public static <T> List<T> S(Iterable<? extends T> list) { return CollectionsKt.toList(list); }
}
