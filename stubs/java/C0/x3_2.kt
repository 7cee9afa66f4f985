// Stand-in name: an R8-merged value-change lambda of the app's screens under its minified name
// (C0.x3_2), with the kind the live chat sheet builds: 15 writes the typed text into its state; 16 (ChatPreviewLambda's
// box, given the layout coordinates) marks its state visible once laid out; 12 (CameraPanelContent's phone preview) keeps whether the preview streams.
package C0

import androidx.compose.runtime.MutableState

class x3_2(private val target: Any?, private val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            15 -> (target as MutableState<Any?>).value = value
            16 -> (target as MutableState<Any?>).value = true
            // CameraPanelContent: the phone preview reports whether its camera streams.
            12 -> (target as MutableState<Any?>).value = value
            else -> throw IllegalArgumentException("x3_2 kind $kind")
        }
    }
}
