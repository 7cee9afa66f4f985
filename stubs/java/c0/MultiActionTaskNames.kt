// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package c0

/** A node that keeps its shape's outline (kind 10). */
interface A_2 {
    var m0: Any?
    val h0: Shape

    fun interface Shape {
        fun a(size: Any?, layoutDirection: Any?, density: Any?): Any?
    }
}

interface X_2
