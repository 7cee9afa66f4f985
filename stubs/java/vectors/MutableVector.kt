// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package vectors

class MutableVector(initial: Array<out Any?>) {
    var content: Array<Any?> = arrayOf(*initial)
    var size = 0

    fun add(element: Any?): Unit = throw UnsupportedOperationException("library internal")
    fun clear(): Unit = throw UnsupportedOperationException("library internal")
    fun sortWith(comparator: Comparator<Any?>): Unit = throw UnsupportedOperationException("library internal")
}
