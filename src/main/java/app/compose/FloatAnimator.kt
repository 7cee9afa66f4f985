/*
 * Animates from the host's offset, with NaN read as 0, to the target computed from input, handing
 * each frame's value to the recognizer; a NaN target starts no animation.
 */
package app.compose

import androidx.compose.animation.core.animate

import app.chat.preview.AnimationHolder

internal suspend fun FloatAnimator(
    recognizer: ImageTextRecognizer,
    source: AnchorPositions,
    input: Any?,
    host: ConnectionController,
    tolerance: Float,
) {
    val target = source.invoke(input)

    if (target.isNaN()) return

    val start = if (host.offsetState.floatValue.isNaN()) 0.0f else host.offsetState.floatValue
    val spec = (host.specProvider.owner as AnimationHolder).animationSpec
    val current = floatArrayOf(start)

    animate(start, target, tolerance, spec) { value, _ ->
        recognizer.accept(value, current)
    }
}
