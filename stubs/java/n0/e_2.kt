// Stand-in name: Compose's RoundedCornerShape(dp) under the minified name (n0.e_2.a); by percent as n0.d_2.
package n0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    /** The circle (50 percent), as the stage section's badge holds it. */
    @JvmField
    val a: d_2 = d_2(RoundedCornerShape(50))

    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** CircleShape. */
    @JvmStatic
    fun b(): Shape = androidx.compose.foundation.shape.CircleShape

    @JvmStatic
    fun a(percent: Int): d_2 = d_2(RoundedCornerShape(percent))
}

/** The shape type the Java screens hold a RoundedCornerShape(percent) as. */
class d_2(shape: Shape) : Shape by shape
