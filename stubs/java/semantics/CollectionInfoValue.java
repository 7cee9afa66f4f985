// Stand-in name: Compose UI's CollectionInfo as AccessibilityCollections reads it (its row and column
// counts as fields). No app caller builds one.
package semantics;

public final class CollectionInfoValue {
    public final int rowCount;
    public final int columnCount;

    public CollectionInfoValue(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }
}
