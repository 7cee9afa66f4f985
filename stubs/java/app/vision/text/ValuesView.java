/*
 * Values view: the map's size and MapView's kind-2 iterator; the constructor ignores its kind.
 */
package app.vision.text;

import java.util.AbstractCollection;
import java.util.Iterator;

/** CompactHashMap's values view (as Guava's CompactHashMap.ValuesView), over MapView's iterator. */
final class ValuesView extends AbstractCollection {
    private final CompactHashMap map;

    ValuesView(CompactHashMap map, int kind) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        return MapView.iterator(map, 2);
    }
}
