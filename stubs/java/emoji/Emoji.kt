// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package emoji

import android.text.Spannable

interface EmojiCallback {
    fun handleEmoji(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean
    fun getOutput(): Any?
}

interface EmojiGlyph {
    val flags: Int
}

class EmojiSpan(val glyph: EmojiGlyph)

/** A text with emoji spans set on it. */
class EmojiSpannable(val text: Spannable) {
    fun setSpan(span: Any, start: Int, end: Int, flags: Int) = text.setSpan(span, start, end, flags)
}
