/*
 * Hash map that keeps its entries densely in three parallel arrays and finds them through a
 * separate bucket table of 1-based entry positions, where 0 marks an empty bucket. Each int in
 * entries packs the key's hash bits above the mask with the 1-based position of the next entry in
 * the same bucket below it, so bucket chains live inside the arrays. Only put allocates the
 * arrays, sized from metadata, and removal moves the last entry into the freed slot so positions
 * 0..size-1 stay filled. Once put meets a chain of nine or more entries, the contents move into a
 * LinkedHashMap held in table, and get, put, remove, containsKey, containsValue and size forward
 * to it until clear drops it.
 */
package app.vision.text;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap extends AbstractMap
        implements Serializable {
    /**
     * Returned by removeEntryValue for an absent key, so a stored null value can still be told
     * apart.
     */
    public static final Object NOT_FOUND = new Object();
    /**
     * Keys by entry position; only indexes below size hold entries, and the array is null before
     * the first put and after the switch to a delegate map.
     */
    public transient Object[] keys;
    /**
     * One packed int per entry: hash bits above the mask, and below it the 1-based position of the
     * next entry in the bucket, with 0 ending the chain.
     */
    public transient int[] entries;
    public transient MapView entrySetView;
    public transient ValuesView valuesView;
    public transient Object table; // Either our hashtable directly, or a Map delegate
    public transient Object[] values;
    public transient MapView keySetView;

    // Expected size until the arrays are allocated; then the low five bits give the hash mask width
    // and the upper bits count modifications
    public transient int metadata = Math.min(Math.max(12, 1), 1073741823);

    // Number of entries held in the arrays
    public transient int size;

    /**
     * These accessors throw NullPointerException whenever the arrays are not allocated, including
     * after the switch to a delegate map.
     */
    public final int[] getEntries() {
        int[] ints = this.entries;
        Objects.requireNonNull(ints);
        return ints;
    }

    public final Object[] getKeys() {
        Object[] arr = this.keys;
        Objects.requireNonNull(arr);
        return arr;
    }

    public final Object[] getValues() {
        Object[] arr = this.values;
        Objects.requireNonNull(arr);
        return arr;
    }

    public final void clear() {
        if (isUninitialized()) {
            return;
        }
        // The upper bits of metadata count modifications, so adding 32 bumps that count without
        // touching the five-bit mask width.
        metadata += 32;
        Map<Object, Object> delegate = getBackingMap();
        if (delegate != null) {
            // Dropping table returns the map to array form; metadata becomes the next allocation
            // size, the old size clamped to at least 3, so a delegate of 20 entries makes the next
            // put allocate arrays of 20.
            metadata = Math.min(Math.max(size(), 3), 1073741823);
            delegate.clear();
            table = null;
            size = 0;
            return;
        }
        // Only the first size slots can hold entries, but buckets are spread over the whole table,
        // so the table is zeroed in full.
        Arrays.fill(getKeys(), 0, size, null);
        Arrays.fill(getValues(), 0, size, null);
        Object table = this.table;
        Objects.requireNonNull(table);
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
        Arrays.fill(getEntries(), 0, size, 0);
        size = 0;
    }

    public final boolean containsKey(Object obj) {
        Map<Object, Object> delegate = getBackingMap();
        if (delegate != null) {
            return delegate.containsKey(obj);
        }
        return indexOf(obj) != -1;
    }

    public final boolean containsValue(Object obj) {
        Map<Object, Object> delegate = getBackingMap();
        if (delegate == null) {
            for (int i = 0; i < size; i++) {
                if (Equality.equal(obj, getValues()[i])) {
                    return true;
                }
            }
            return false;
        }
        return delegate.containsValue(obj);
    }

    @Override
    public final Set entrySet() {
        MapView mapView = this.entrySetView;
        if (mapView == null) {
            mapView = new MapView(this, 0);
            this.entrySetView = mapView;
        }
        return mapView;
    }

    public final Map getBackingMap() {
        Object table = this.table;
        if (table instanceof Map) {
            return (Map) table;
        }
        return null;
    }

    /**
     * Fills slot i by moving the last entry into it, then redirects the one link that pointed at
     * the last entry (value size, 1-based) to i+1; i2 is the hash mask. It runs before size is
     * decremented, so size() still counts the vacated slot. Example: size 5, i = 1: the entry at
     * position 4 moves to 1, and whichever bucket head or next field held 5 now holds 2.
     */
    public final void deleteEntry(int i, int i2) {
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] entries = getEntries();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int size = size();
        int i3 = size - 1;
        if (i < i3) {
            int i4 = i + 1;
            Object obj = keys[i3];
            keys[i] = obj;
            values[i] = values[i3];
            keys[i3] = null;
            values[i3] = null;
            entries[i] = entries[i3];
            entries[i3] = 0;
            // Rehashing the moved key finds the bucket whose chain holds the link to fix.
            int d = Hashing.hashKey(obj) & i2;
            int b = CompactHashing.tableGet(d, table);
            if (b == size) {
                CompactHashing.tableSet(d, i4, table);
                return;
            }
            while (true) {
                int i5 = b - 1;
                int i6 = entries[i5];
                int i7 = i6 & i2;
                if (i7 != size) {
                    b = i7;
                } else {
                    // Keeps the predecessor's stored hash bits and replaces only its next link.
                    int i8 = i6 & (~i2);
                    entries[i5] = (i4 & i2) | i8;
                    return;
                }
            }
        } else {
            keys[i] = null;
            values[i] = null;
            entries[i] = 0;
        }
    }

    public final Object get(Object obj) {
        Map<Object, Object> delegate = getBackingMap();
        if (delegate != null) {
            return delegate.get(obj);
        }
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return null;
        }
        return getValues()[indexOf];
    }

    public final boolean isUninitialized() {
        return this.table == null;
    }

    /**
     * The low five bits hold the table size as a power of two; width 4 gives mask 15 for a
     * 16-bucket table.
     */
    public final int getHashMask() {
        return (1 << (metadata & 31)) - 1;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final Set keySet() {
        MapView mapView = this.keySetView;
        if (mapView == null) {
            mapView = new MapView(this, 1);
            this.keySetView = mapView;
        }
        return mapView;
    }

    /**
     * Returns the key's 0-based position or -1; stored high hash bits are compared first, so
     * Equality.equal runs only for entries whose hash matches above the mask.
     */
    public final int indexOf(Object obj) {
        if (isUninitialized()) {
            return -1;
        }
        int d = Hashing.hashKey(obj);
        int hashMask = getHashMask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int b = CompactHashing.tableGet(d & hashMask, table);
        if (b != 0) {
            int i = d & (~hashMask);
            do {
                int i2 = b - 1;
                int i3 = getEntries()[i2];
                if ((i3 & (~hashMask)) == i && Equality.equal(obj, getKeys()[i2])) {
                    return i2;
                }
                b = i3 & hashMask;
            } while (b != 0);
            return -1;
        }
        return -1;
    }

    public final Object put(Object obj, Object obj2) {
        if (isUninitialized()) {
            if (!isUninitialized()) {
                throw new IllegalStateException("Arrays already allocated");
            }
            // Before allocation metadata holds the expected size, 12 by default: arrays get length
            // 12 and the table the next power of two above it, at least 4, so max 13, highest one
            // bit 8, 13 > 8 gives 16 buckets and width 4.
            int i = this.metadata;
            int max = Math.max(i + 1, 2);
            int highestOneBit = Integer.highestOneBit(max);
            if (max > ((int) (highestOneBit * 1.0d))) {
                highestOneBit <<= 1;
                // Doubling past 2^30 turns non-positive, so the bucket count is capped at 2^30.
                if (highestOneBit <= 0) {
                    highestOneBit = 1 << 30;
                }
            }
            int max2 = Math.max(4, highestOneBit);
            this.table = CompactHashing.createTable(max2);
            this.metadata = (32 - Integer.numberOfLeadingZeros(max2 - 1) & 31) | (this.metadata & ~31);
            this.entries = new int[i];
            this.keys = new Object[i];
            this.values = new Object[i];
        }
        Map<Object, Object> delegate = getBackingMap();
        if (delegate != null) {
            return delegate.put(obj, obj2);
        }
        int[] entries = getEntries();
        Object[] keys = getKeys();
        Object[] values = getValues();
        // i5 is the slot a new entry takes and i6 both the new size and that entry's 1-based link
        // value.
        int i5 = this.size;
        int i6 = i5 + 1;
        int d = Hashing.hashKey(obj);
        int hashMask = getHashMask();
        int i7 = d & hashMask;
        Object obj3 = this.table;
        Objects.requireNonNull(obj3);
        int b = CompactHashing.tableGet(i7, obj3);
        // A matching key only has its value replaced; the old value is returned and size and the
        // modification count stay unchanged.
        if (b != 0) {
            int i8 = ~hashMask;
            int i9 = d & i8;
            int i10 = 0;
            while (true) {
                int i11 = b - 1;
                int i12 = entries[i11];
                if ((i12 & i8) == i9 && Equality.equal(obj, keys[i11])) {
                    Object obj5 = values[i11];
                    values[i11] = obj2;
                    return obj5;
                }
                int i13 = i12 & hashMask;
                i10++;
                if (i13 != 0) {
                    b = i13;
                } else if (i10 >= 9) {
                    int hashMask2 = getHashMask() + 1;
                    LinkedHashMap linkedHashMap = new LinkedHashMap(hashMask2, 1.0f);
                    int i14 = isEmpty() ? -1 : 0;
                    while (true) {
                        if (i14 >= 0) {
                            linkedHashMap.put(getKeys()[i14], getValues()[i14]);
                            i14++;
                            if (i14 >= size) {
                                i14 = -1;
                            }
                        } else {
                            this.table = linkedHashMap;
                            this.entries = null;
                            this.keys = null;
                            this.values = null;
                            this.metadata += 32;
                            return linkedHashMap.put(obj, obj2);
                        }
                    }
                } else if (i6 > hashMask) {
                    hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), d, i5);
                    break;
                } else {
                    entries[i11] = (i6 & hashMask) | (i12 & i8);
                    break;
                }
            }
        } else if (i6 > hashMask) {
            hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), d, i5);
        } else {
            Object obj6 = this.table;
            Objects.requireNonNull(obj6);
            CompactHashing.tableSet(i7, i6, obj6);
        }
        // Arrays grow by half their length, at least 1, made odd and capped at 2^30-1, so 12 grows
        // to 19.
        int length = getEntries().length;
        if (i6 > length) {
            int max3 = Math.max(1, length >>> 1) + length | 1;
            int i15 = Math.min(1073741823, max3);
            if (i15 != length) {
                int[] copyOf = Arrays.copyOf(getEntries(), i15);
                Object[] copyOf2 = Arrays.copyOf(getKeys(), i15);
                Object[] copyOf3 = Arrays.copyOf(getValues(), i15);
                this.entries = copyOf;
                this.keys = copyOf2;
                this.values = copyOf3;
            }
        }
        // The new entry is always its chain's last link, whether appended, alone in its bucket, or
        // pushed back by entries rehashed in front of it, so its next bits are 0.
        int[] entries2 = getEntries();
        int i16 = ~hashMask;
        entries2[i5] = d & i16;
        getKeys()[i5] = obj;
        getValues()[i5] = obj2;
        this.size = i6;
        this.metadata += 32;
        return null;
    }

    public final Object remove(Object obj) {
        Map<Object, Object> delegate = getBackingMap();
        if (delegate != null) {
            return delegate.remove(obj);
        }
        Object removeEntryValue = removeEntryValue(obj);
        if (removeEntryValue == NOT_FOUND) {
            return null;
        }
        return removeEntryValue;
    }

    public final Object removeEntryValue(Object obj) {
        if (isUninitialized()) {
            return NOT_FOUND;
        }
        int hashMask = getHashMask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int index = CompactHashing.removeKey(obj, null, hashMask, table, getEntries(), getKeys(), null);
        if (index == -1) {
            return NOT_FOUND;
        }
        // The value is read before deleteEntry overwrites the slot, and size drops only afterwards
        // because deleteEntry uses the old size to find the last entry.
        Object obj2 = getValues()[index];
        deleteEntry(index, hashMask);
        this.size--;
        this.metadata += 32;
        return obj2;
    }

    public final int size() {
        Map<Object, Object> delegate = getBackingMap();
        return delegate != null ? delegate.size() : this.size;
    }

    /**
     * Only the count and then each key and value are written, since the arrays and table are
     * transient.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(size());
        Map<Object, Object> delegate = getBackingMap();
        if (delegate != null) {
            for (Map.Entry<Object, Object> entry : delegate.entrySet()) {
                stream.writeObject(entry.getKey());
                stream.writeObject(entry.getValue());
            }
        } else {
            for (int i = 0; i < this.size; i++) {
                stream.writeObject(getKeys()[i]);
                stream.writeObject(getValues()[i]);
            }
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int count = stream.readInt();
        // The count becomes the expected size, so the first put allocates room for every entry; 30
        // entries give arrays of 30 and a 32-bucket table.
        this.metadata = Math.min(Math.max(count, 1), 1073741823);
        for (int i = 0; i < count; i++) {
            put(stream.readObject(), stream.readObject());
        }
    }

    public final Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new ValuesView(this, 0);
            this.valuesView = valuesView;
        }
        return valuesView;
    }

    /**
     * Moves every entry into a new table of i2 buckets and returns the new mask; i is the old
     * mask, i3 the new key's hash and i4 its slot, linked in first.
     */
    public final int resizeTable(int i, int i2, int i3, int i4) {
        int i5 = i2 - 1;
        Object c = CompactHashing.createTable(i2);
        if (i4 != 0) {
            CompactHashing.tableSet(i3 & i5, i4 + 1, c);
        }
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] entries = getEntries();
        for (int i6 = 0; i6 <= i; i6++) {
            int b = CompactHashing.tableGet(i6, table);
            while (b != 0) {
                int i7 = b - 1;
                int i8 = entries[i7];
                // Rebuilds the needed hash bits from those stored above the old mask plus the old
                // bucket index: old mask 15, stored bits 0x30 in bucket 5 give 0x35, which lands
                // in bucket 53 of 64.
                int i9 = ((~i) & i8) | i6;
                int i10 = i9 & i5;
                int b2 = CompactHashing.tableGet(i10, c);
                // Each entry goes in front of its new bucket's head; its old next link was saved
                // in i8 before entries[i7] is overwritten.
                CompactHashing.tableSet(i10, b, c);
                entries[i7] = ((~i5) & i9) | (b2 & i5);
                b = i8 & i;
            }
        }
        this.table = c;
        // The new width is the bit count of the new mask, so 63 gives 6.
        this.metadata = (32 - Integer.numberOfLeadingZeros(i5) & 31) | (this.metadata & (-32));
        return i5;
    }
}
