// Stand-in name: the R8-merged lazy-list content lambda D0.o0_2, with the kind the live chat sheet
// builds: 2 lists the chat messages of its state, oldest first, the first 100, one line each
// ("platform · author: text"). The first commit's form of it is app.compose.ItemsLambda's kind 2
// with DeviceListItemLambda's kind 1 as its row, which stay out of the build for now.
package D0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import chat.ChatMessage

class o0_2(private val state: Any?, private val kind: Int) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        if (kind != 2) throw IllegalArgumentException("o0_2 kind $kind")
        val messages = ((state as State<Any?>).value as List<ChatMessage>).take(100)
        scope.items(messages) { Text(it.platform.toString() + " \u00b7 " + it.author + ": " + it.text, fontSize = 13.sp) }
    }
}
