// Stand-ins read by app.compat.TypedHolder's library kinds (R8-merged AppCompat menus, Play services binder
// calls, Bouncy Castle TLS, WorkManager constraints, camera2 capture session and Compose path-parser internals that
// no app caller constructs; TaskRunnable's kinds 4 and 8 read its value): only the members read. Library bodies throw.
package l4

import android.os.Parcel

interface g_2

/** A request parcel. */
interface a_2 {
    fun writeToParcel(parcel: Parcel, flags: Int)
}

/** A Play services client: its service. */
interface h {
    fun p(): Any?
}

/** The service proxy: its descriptor, a one-way call. */
interface e_2 {
    val e: String
    fun b(data: Parcel, code: Int)
}

/** The callback binder completing a task source. */
class f_2(val source: E4.h<Any?>) : android.os.Binder()
