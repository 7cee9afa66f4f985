// Stand-in name: kotlin.ranges.RangesKt.coerceIn(int, int, int) under the minified name that the
// bundled SDK's Java calls (K0_2.c, AbrLadderGenerator); hands on to the stdlib.
package p9;

import kotlin.ranges.RangesKt;

public final class K0_2 {
    private K0_2() {}

    public static int c(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
