// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package e3

import android.net.ConnectivityManager

/** The network constraint's shared callback and its listeners (kind 12). */
object h {
    @JvmField var a = ConnectivityManager.NetworkCallback()
    @JvmField val b = Any()
    @JvmField val c: MutableList<Any?> = ArrayList()
    @JvmField var d: Any? = null
    @JvmField var e = false
    @JvmField var f: Any? = null
}

object k_2 {
    const val a = "NetworkRequestConstraintController"
}
