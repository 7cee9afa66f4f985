/*
 * Writes four edge coordinates into a ViewStructure as a position plus a size.
 */
package autofill

import android.view.ViewStructure

class SetDimensCallback(
    private val structure: ViewStructure,
) : (Int, Int, Int, Int) -> Unit {
    override operator fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // Scroll offsets are zero and size is derived from the edges; for example 10, 20, 50, 80
        // gives width 40 and height 60.
        structure.setDimens(left, top, 0, 0, right - left, bottom - top)
    }
}
