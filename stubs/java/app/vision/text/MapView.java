package app.vision.text;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * CompactHashMap's entry set (kind 0) and key set (kind 1), R8-merged as Guava's CompactHashMap
 * views are (those are bound to Guava's own map): written over its arrays, or its backing map once
 * it has one.
 */
final class MapView extends AbstractSet {
    private final CompactHashMap map;
    private final int kind;

    MapView(CompactHashMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        return iterator(map, kind);
    }

    /** Kind 0 entries, 1 keys, 2 values; removal moves the last entry into the removed slot. */
    static Iterator iterator(CompactHashMap map, int kind) {
        Map backing = map.getBackingMap();
        if (backing != null) {
            return (kind == 0 ? backing.entrySet() : kind == 1 ? backing.keySet() : backing.values()).iterator();
        }
        return new Iterator() {
            int next;
            int last = -1;

            @Override
            public boolean hasNext() {
                return next < map.size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                last = next++;
                Object key = map.getKeys()[last];
                if (kind == 1) {
                    return key;
                }
                Object value = map.getValues()[last];
                return kind == 2 ? value : new AbstractMap.SimpleEntry(key, value) {
                    @Override
                    public Object setValue(Object v) {
                        map.put(getKey(), v);
                        return super.setValue(v);
                    }
                };
            }

            @Override
            public void remove() {
                if (last < 0) {
                    throw new IllegalStateException();
                }
                map.remove(map.getKeys()[last]);
                next = last;
                last = -1;
            }
        };
    }
}
