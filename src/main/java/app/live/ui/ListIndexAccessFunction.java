/*
 * A one-argument function over a captured list. It converts its argument to an int, reads the
 * element at that index, discards it and returns null.
 */
package app.live.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexAccessFunction implements Function1 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ List list;

    /**
     * The second constructor argument is stored as mode, and the list is kept by reference.
     */
    public ListIndexAccessFunction(List list, int i) {
        this.mode = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // All five branches do the same read, so mode never changes the outcome. A non-Number
        // argument fails its cast, and an index outside the list goes to List.get unchecked.
        switch (this.mode) {
            case 0:
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            case 1:
                int i = ((Number) obj).intValue();
                this.list.get(i);
                break;
            case 2:
                int i2 = ((Number) obj).intValue();
                this.list.get(i2);
                break;
            case 3:
                int i3 = ((Number) obj).intValue();
                this.list.get(i3);
                break;
            default:
                int i4 = ((Number) obj).intValue();
                this.list.get(i4);
                break;
        }
        // The element that was read is not returned; callers always receive null.
        return null;
    }
}
