package app.chat.preview

import F0.c0_2
import chat.Platform

/**
 * The destinations card's add buttons (ComposeItemLambda): kind 19 opens the custom RTMP form,
 * 20 the Instagram one, by setting the manual draft's state to the platform the form adds.
 */
class StateAction(@JvmField val draft: c0_2, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        draft.value = when (kind) {
            0 -> true // the glasses card's Find device (d0.d_2): raises its state's flag
            19 -> Platform.CUSTOM
            else -> Platform.INSTAGRAM
        }
    }
}
