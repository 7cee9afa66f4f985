// Stand-in names: a drag gesture's state and its anchors (foundation's anchored-drag internals) as
// app/compose's ScopedSuspendLambda (and ComposeHelper, out) hold them, with the member read: the
// scope a drag block runs in; and as FloatAnimator (the drag's animation to an anchor) holds them:
// the state with its offset and animation spec (ConnectionController), the anchors' position of a
// value (AnchorPositions), the drag scope the animated values go to (ImageTextRecognizer). No app
// caller builds one.
package app.compose

interface GestureState {
    val gestureScope: Any?
}

/** The anchors a drag block is run with. */
interface GestureEvent

/** The anchors' position of a value (NaN: no anchor for it). */
fun interface AnchorPositions {
    operator fun invoke(input: Any?): Float
}

/** The drag state: its offset and what holds its animation spec (an app.chat.preview.AnimationHolder). */
interface ConnectionController {
    val offsetState: androidx.compose.runtime.MutableFloatState
    val specProvider: SpecProvider

    interface SpecProvider {
        val owner: Any?
    }
}

/** Takes each animated value; [current] keeps the last one. */
fun interface ImageTextRecognizer {
    fun accept(value: Float, current: FloatArray)
}
