package e4;

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable;

/**
 * Stub: FontScaleConverterTable.Companion.lookupAndInterpolate of Compose UI (served ui-unit) under
 * its minified name. The real function is private, so this hands on to the real table's
 * convertSpToDp, which is that lookup from its first table to its second.
 */
public final class g_2 {
    private g_2() {}

    /** Looks value up in sourceValues and interpolates the matching point of targetValues. */
    public static float a(float value, float[] sourceValues, float[] targetValues) {
        return new FontScaleConverterTable(sourceValues, targetValues).convertSpToDp(value);
    }
}
