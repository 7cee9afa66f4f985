// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package v1

interface c0_2

fun interface i_2 {
    fun b(text: F1.g_2)
}

/** Compose's clipboard (LocalClipboardManager) under these names, as kinds 24 and 25 copy to it: b is setText. */
class Clipboard(private val clipboard: androidx.compose.ui.platform.ClipboardManager) : c0_2, i_2 {
    override fun b(text: F1.g_2) = clipboard.setText(text)
}
