// Stand-in name: Compose UI's platform composition locals under the minified name (v1.K_2.b =
// LocalContext).
package v1

import androidx.compose.ui.platform.LocalContext

object K_2 {
    @JvmField val a = androidx.compose.ui.platform.LocalConfiguration
    @JvmField val b = LocalContext
}
