// Bridge: public access to Guava's package-private CompactHashing and Hashing (Guava's jar does not
// seal the package), for app.vision.text's Hashing and CompactHashing under the names its
// CompactHashMap uses.
package com.google.common.collect;

public final class CompactHashingAccess {
    private CompactHashingAccess() {}

    public static int smearedHash(Object key) {
        return Hashing.smearedHash(key);
    }

    public static Object createTable(int buckets) {
        return CompactHashing.createTable(buckets);
    }

    public static int tableGet(Object table, int index) {
        return CompactHashing.tableGet(table, index);
    }

    public static void tableSet(Object table, int index, int entry) {
        CompactHashing.tableSet(table, index, entry);
    }

    public static int remove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        return CompactHashing.remove(key, value, mask, table, entries, keys, values);
    }
}
