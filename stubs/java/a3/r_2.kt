// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
// a3.r_2 is WorkManager's Logger: d() = get(), a(tag, message) = debug.
package a3

class r_2 {
    fun a(tag: String, message: String) {
        androidx.work.Logger.get().debug(tag, message)
    }

    companion object {
        @JvmStatic
        fun d() = r_2()
    }
}
