// Stand-in name: an R8-merged content lambda under its minified name (C0.E2_2), with the kind
// CameraPanelContent builds: 7, the chat overlay on the live preview: the last chat messages
// ("author: text"), and "Sending…" while a message goes out. The draft state it holds is read by
// no send here (the panel's chat is the Live tab's chat center's).
package C0

import F0.emit
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.ChatMessage

class E2_2(private val messages: Any?, private val draft: Any?, private val sending: Any?, private val kind: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        if (kind != 7) throw IllegalArgumentException("E2_2 kind $kind")
        val last = ((messages as State<*>).value as List<*>).takeLast(4).map { it as ChatMessage }
        val isSending = (sending as State<*>).value as Boolean
        emit(composer!!) {
            Column(Modifier.padding(10.dp)) {
                for (message in last) Text("${message.author ?: message.platform}: ${message.text.orEmpty()}", color = Color.White, fontSize = 12.sp)
                if (isSending) Text("Sending\u2026", color = Color.White, fontSize = 11.sp)
            }
        }
    }
}
