// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package control

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

object Assertions {
    fun check(condition: Boolean, message: Any?) {
        if (!condition) throw IllegalStateException(message?.toString())
    }
}

/** Maps a font file into memory: androidx.core's TypefaceCompatUtil.mmap. */
object BufferMapper {
    fun map(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}

/** emoji2's package-private metadata list reader, which no served class lets be named. */
object MetadataParser {
    fun parse(buffer: ByteBuffer): Any = throw UnsupportedOperationException("library internal: emoji metadata")
}
