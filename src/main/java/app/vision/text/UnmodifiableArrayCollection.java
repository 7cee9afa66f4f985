/*
 * Base for read-only collections: every method that would change the contents throws
 * UnsupportedOperationException. Subclasses provide size, the iterator and populateArray, which
 * copies the elements into a given array. A subclass that returns a backing array from
 * getBackingArray must also override getStartIndex and getEndIndex, since the defaults throw and
 * toArray calls them on that path.
 */
package app.vision.text;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class UnmodifiableArrayCollection extends AbstractCollection
        implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    public Object[] getBackingArray() {
        return null;
    }

    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public abstract int populateArray(Object[] objArr);

    public final Object[] toArray() {
        // EMPTY_ARRAY has length 0, so any non-empty collection gets a new Object array, while an
        // empty one returns the shared EMPTY_ARRAY itself.
        return toArray(EMPTY_ARRAY);
    }

    public final Object[] toArray(Object[] objArr) {
        // Throws NullPointerException for a null array before any other work.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                // Copies straight from the backing range into a new array of the caller's runtime
                // type and skips populateArray.
                return Arrays.copyOfRange(backingArray, getStartIndex(), getEndIndex(), objArr.getClass());
            }
            if (length != 0) {
                // Shrinking to zero first keeps the caller's elements out of the new array while
                // keeping its component type.
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // A longer array gets null just after the last element, as the Collection contract
            // asks, before populateArray fills positions 0 to size-1.
            objArr[size] = null;
        }
        populateArray(objArr);
        return objArr;
    }

    public final Spliterator spliterator() {
        return Spliterators.spliterator(this, 1296);
    }
}
