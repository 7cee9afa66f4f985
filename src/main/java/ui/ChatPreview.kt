package ui

import F0.emit
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.camera2.MediaCapture
import app.chat.preview.ChatPreviewLambda
import com.valronor.app.R

/**
 * The photo/clip share sheet's composables, written from ChatPreviewLambda's calls (they take the
 * decompiled code's composer): the sheet (kind 4's body, restarted by kind 5), its round buttons
 * and a clip's first frame.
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

    /** A clip's first frame (a camera symbol where none can be read). */
    @JvmStatic
    fun UriImage(uri: Uri, modifier: Any?, composer: Any, changed: Int) = emit(composer) {
        val context = LocalContext.current
        val frame = remember(uri) {
            runCatching { MediaMetadataRetriever().run { try { setDataSource(context, uri); getFrameAtTime(0) } finally { release() } } }.getOrNull()
        }
        if (frame != null) {
            Image(frame.asImageBitmap(), stringResource(R.string.photo_description), V0.q_2.real(modifier).fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Box(V0.q_2.real(modifier).fillMaxSize(), Alignment.Center) { Icon(Icons.Filled.Videocam, null, Modifier.size(64.dp), Color.Gray) }
        }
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
