// Stand-in name: Compose's CompositionLocalMap (I_2.l()) under the minified name the screens
// declare it as; u1.g_2.e sets it on the node.
package F0

import androidx.compose.runtime.CompositionLocalMap

data class q0_2(@JvmField val map: CompositionLocalMap)
