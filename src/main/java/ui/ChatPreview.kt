package ui

import F0.emit
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import android.widget.VideoView
import androidx.compose.ui.viewinterop.AndroidView
import app.camera2.MediaCapture
import app.dispatch3.ActionDispatcher
import app.chat.preview.ChatPreviewLambda
import com.valronor.app.R

/**
 * The photo/clip share sheet's composables, written from ChatPreviewLambda's calls (they take the
 * decompiled code's composer): the sheet (kind 4's body, restarted by kind 5) and its round buttons.
 */
object ChatPreview {
    /** The sheet over the screen: the preview, Share (MultiActionTask kind 19) and close. */
    @JvmStatic
    fun SharePreview(preview: MediaCapture, onClose: Function0<*>, modifier: Any?, composer: Any, changed: Int) {
        val c = F0.I_2.of(composer).b0(-1437208113)
        emit(c) {
            val context = LocalContext.current
            Dialog(onClose as () -> Unit, DialogProperties(usePlatformDefaultWidth = false)) {
                Box(V0.q_2.real(modifier)) { P0.call(ChatPreviewLambda(onClose, preview, context), currentComposer, 0) }
            }
        }
        c.t()?.d = ChatPreviewLambda(preview, onClose, modifier as? V0.q_2 ?: V0.n_2.a, changed)
    }

    /** The clip's player: its VideoView with its controls (app.dispatch3.ActionDispatcher kind 5). */
    @JvmStatic
    fun UriImage(uri: Uri, modifier: Any?, composer: Any, changed: Int) = emit(composer) {
        AndroidView({ ActionDispatcher(5, uri)(it) as VideoView }, V0.q_2.real(modifier).fillMaxSize())
    }

    /** A round button around its icon. */
    @JvmStatic
    fun ActionButton(onClick: Function0<*>, modifier: Any?, content: Any, composer: Any, changed: Int) = emit(composer) {
        FilledTonalIconButton(onClick as () -> Unit, V0.q_2.real(modifier)) { P0.call(content, currentComposer, 0) }
    }

    @JvmField
    val shareButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Share, stringResource(R.string.share_description)) }

    @JvmField
    val closeButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.close)) }

    /** The live chat overlay's expand toggle (ChatPreviewLambda kind 7). */
    @JvmField
    val chatButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.ExpandMore, null) }
}

/** The share sheet's and chat overlay's colours, packed as the decompiled code passes them. */
object ChatColors {
    @JvmField val iconTint: Long = Color.White.value.toLong()
    @JvmField val secondaryText: Long = Color(0xB3FFFFFF).value.toLong()
}

/** The chat overlay's toggle (kind 16): flips its expanded state. */
class ChatUiLambda(private val state: F0.c0_2, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind == 16) state.value = !(state.value as Boolean)
    }
}
