package app.vision.text;

import com.google.common.collect.CompactHashingAccess;

/**
 * Guava's package-private CompactHashing under the name and argument order CompactHashMap uses
 * (index first, table last; removeKey: remove).
 */
final class CompactHashing {
    private CompactHashing() {}

    static Object createTable(int buckets) {
        return CompactHashingAccess.createTable(buckets);
    }

    static int tableGet(int index, Object table) {
        return CompactHashingAccess.tableGet(table, index);
    }

    static void tableSet(int index, int entry, Object table) {
        CompactHashingAccess.tableSet(table, index, entry);
    }

    static int removeKey(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        return CompactHashingAccess.remove(key, value, mask, table, entries, keys, values);
    }
}
