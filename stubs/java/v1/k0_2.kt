// Stand-in name: Compose UI's LocalDensity under the minified name (v1.k0_2.h), read through
// F0.I_2.j as an R1.c_2.
package v1

import androidx.compose.ui.platform.LocalDensity

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
object k0_2 {
    @JvmField val h = F0.I_2.Local { R1.c_2(it.consume(LocalDensity)) }

    /** The cursor blink switch and the window info (d0.d_2's library kind 1). */
    @JvmField val x = F0.I_2.Local { throw UnsupportedOperationException("library internal") }
    @JvmField val u = F0.I_2.Local { throw UnsupportedOperationException("library internal") }
}
