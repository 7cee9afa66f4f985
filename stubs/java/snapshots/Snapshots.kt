// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package snapshots

object Snapshots {
    fun current(): Snapshot? = throw UnsupportedOperationException("library internal")
    fun enter(snapshot: Snapshot?): Any? = throw UnsupportedOperationException("library internal")
    fun restore(snapshot: Snapshot?, previous: Any?, observer: Any?): Unit = throw UnsupportedOperationException("library internal")

    interface Snapshot {
        fun readObserver(): Any?
    }
}
