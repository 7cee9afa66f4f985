// Stand-in name: Compose UI's SemanticsProperties keys as AccessibilityCollections reads them (static
// fields): the served keys (Selectable is Selected).
package semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

@SuppressWarnings("deprecation")
public final class SemanticsProperties {
    private static final androidx.compose.ui.semantics.SemanticsProperties KEYS = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE;
    public static final SemanticsPropertyKey CollectionInfo = KEYS.getCollectionInfo();
    public static final SemanticsPropertyKey CollectionItemInfo = KEYS.getCollectionItemInfo();
    public static final SemanticsPropertyKey IsContainer = KEYS.getIsContainer();
    public static final SemanticsPropertyKey Selectable = KEYS.getSelected();

    private SemanticsProperties() {}
}
