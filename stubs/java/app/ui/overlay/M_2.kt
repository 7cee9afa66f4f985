// Stand-in name: the library composable ChatPreviewLambda's kind 3 restarts (modifier, a z0.f0_2,
// content). No file says what it draws and no app caller builds that kind: it throws.
package app.ui.overlay

object M_2 {
    @JvmStatic
    fun e(modifier: Any?, subject: z0.f0_2, content: Any, composer: Any, changed: Int): Unit =
        throw UnsupportedOperationException("ChatPreviewLambda kind 3")
}
