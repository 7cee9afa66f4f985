// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package androidx.lifecycle

/** Lifecycle.Event under its minified name. */
typealias o = Lifecycle.Event

/** The process lifecycle owner's delayed pause (kind 20): its counters, flags and registry. */
interface K_2 {
    val R: Int
    val Q: Int
    var S: Boolean
    var T: Boolean
    val V: Registry

    interface Registry {
        fun e(event: Lifecycle.Event)
    }
}

/** The default branch's connection: whether it is released, and its holder. */
interface c0_2 {
    val R: Boolean
    val T: Any?
}
