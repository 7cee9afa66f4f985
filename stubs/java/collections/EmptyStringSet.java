// Stand-in name: kotlin's empty set (SetsKt.emptySet()) under the invented name that the bundled
// SDK's CapabilityHandler uses for its default required permissions.
package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class EmptyStringSet {
    public static final Set<String> EMPTY = SetsKt.emptySet();

    private EmptyStringSet() {}
}
