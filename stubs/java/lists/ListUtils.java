// Stand-in name: kotlin's CollectionsKt.getLastIndex under the invented name AccessibilityCollections uses.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
