// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package f3

import android.content.BroadcastReceiver
import android.content.Context

/** A constraint controller (kind 13) and its broadcast tracker. */
interface c_2 : d_2 {
    val a: Tracker

    interface Tracker {
        val b: Context
        val c: Any
        val d: MutableSet<Any?>
        val f: BroadcastReceiver
    }
}

interface a_2
