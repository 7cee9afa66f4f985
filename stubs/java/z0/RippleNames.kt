// Stand-in names: the minified material names of ComposeItemLambda's modifier kind (kind 2, which no
// file builds): q0_2.a, the composition local of the content colour read as p0_2 (its packed colour
// in a), and g_2, the R8-merged draw block made from that colour, a callback and a locked flag.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package z0

import androidx.compose.material3.LocalContentColor

class p0_2(@JvmField val a: Long)

object q0_2 {
    @JvmField val a = F0.I_2.Local { c -> p0_2(c.consume(LocalContentColor).value.toLong()) }
}

/** A library draw lambda merged by R8; no app caller builds ComposeItemLambda's kind 2. */
class g_2(@JvmField val color: Long, @JvmField val function: Function0<*>, @JvmField val locked: Boolean) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?): Unit = throw UnsupportedOperationException("library draw block")
}
