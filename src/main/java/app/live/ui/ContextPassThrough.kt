/*
 * A factory that ignores the given Context and always returns the one preview view it was built
 * with.
 */
package app.live.ui

import android.content.Context
import androidx.camera.view.PreviewView as LiveTextView

class ContextPassThrough(
    val settings: LiveTextView,
    val index: Int
) : (Context) -> LiveTextView {
    override fun invoke(receiver: Context): LiveTextView {
        return settings
    }
}
