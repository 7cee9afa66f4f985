// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// Constraints (kinds 0 and 1, a padding layout's measure) is read for its packed value: an interface, since
// Compose keeps Constraints.value internal; ConstraintsUtil.offset is Constraints.offset on the packed value.
package unit

import androidx.compose.ui.unit.offset

interface Constraints {
    val value: Long
}

object ConstraintsUtil {
    @JvmStatic
    fun offset(value: Long, horizontal: Int, vertical: Int): androidx.compose.ui.unit.Constraints =
        androidx.compose.ui.unit.Constraints(value).offset(horizontal, vertical)
}
