// Stand-in name: kotlin's empty list (CollectionsKt.emptyList()) under the invented name
// AccessibilityCollections uses.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {}
}
