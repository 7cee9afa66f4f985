// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// The icon caches (a built vector, h1.f_2, once built), stringResource (A4.j5_2.a), Int.sp (A4.J7_2.b).
package common

import androidx.compose.material.icons.filled.ExpandMore

object ShareIconCache {
    @JvmField var cached: h1.f_2? = null
}

object CloseIconCache {
    @JvmField var cached: h1.f_2? = null
}

object ArrowIconCache {
    @JvmField var cached: h1.f_2? = null
}

/** The expand icon (material's Filled.ExpandMore). */
object ExpandIconCache {
    @JvmStatic
    fun icon(): h1.f_2 = h1.f_2(androidx.compose.material.icons.Icons.Filled.ExpandMore)
}

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Any): String = A4.j5_2.a(id, composer)
}

object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = A4.J7_2.b(value)
}
