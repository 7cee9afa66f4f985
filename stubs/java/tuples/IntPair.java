// Stand-in name: kotlin.Pair under the R8 name that NalUnits calls, read through its fields
// (first, second) as R8 left them; holds the two values as kotlin.Pair does.
package tuples;

public final class IntPair {
    public final Object first;
    public final Object second;

    public IntPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
