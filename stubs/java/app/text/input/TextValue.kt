// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// Compose's TextFieldValue in its decompiled form (text, packed selection, composition) (kind 10).
package app.text.input

import androidx.compose.ui.text.AnnotatedString

class TextValue(@JvmField val annotatedText: AnnotatedString, @JvmField val selection: Long, @JvmField val composition: Any?)
