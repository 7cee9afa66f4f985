// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package Y6

interface f_2

interface r_2 {
    fun b(): Any?
    fun c(): Any?
}

class l_2(val factory: f_2) {
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
