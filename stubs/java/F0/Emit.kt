// Part of the composer dialect's stand-ins (not a library name): how a stand-in under a minified
// name calls a real composable with the composer it was given (a composable lambda invoked with an
// explicit composer), and how a decompiled content lambda becomes a real composable slot.
package F0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import P0.call

/** Runs [content] in [composer]'s composition. */
fun emit(composer: Any, content: @Composable () -> Unit) {
    (content as Any as ComposableLambda).invoke(I_2.real(composer), 1)
}

/** A decompiled content lambda (composer, changed) as a composable slot; null stays null. */
fun slot(content: Any?): (@Composable () -> Unit)? =
    content?.let { { call(it, currentComposer, 1) } }

/** A decompiled content lambda with a receiver (scope, composer, changed) as a composable slot. */
fun <S> scoped(content: Any): @Composable S.() -> Unit = { call(content, this, currentComposer, 1) }

/** Whether argument [index] was left to its default (its bit set in the R8 default mask). */
fun isDefault(mask: Int, index: Int): Boolean = (mask shr index) and 1 != 0
