// Stand-in name: kotlin.enums.EnumEntriesKt.enumEntries under the minified name that the
// decompiled Java enums of the bundled SDK call (i7_2.a(values())); hands on to the stdlib.
package A4;

import M7.a_2;
import java.util.AbstractList;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class i7_2 {
    private i7_2() {}

    public static <E extends Enum<E>> a_2<E> a(E[] values) {
        return new Entries<>(EnumEntriesKt.enumEntries(values));
    }

    private static final class Entries<E extends Enum<E>> extends AbstractList<E> implements a_2<E> {
        private final EnumEntries<E> entries;

        Entries(EnumEntries<E> entries) {
            this.entries = entries;
        }

        @Override
        public E get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
