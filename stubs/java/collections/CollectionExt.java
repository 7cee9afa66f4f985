// Stand-in name: kotlin's CollectionsKt.first(List) under the invented name AccessibilityCollections uses.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionExt {
    private CollectionExt() {}

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }
}
