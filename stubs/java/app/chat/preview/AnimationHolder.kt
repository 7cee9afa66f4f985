// Stand-in name: what holds a drag's animation spec (foundation's anchored-drag state), as
// app/compose's FloatAnimator reads it. No app caller builds one.
package app.chat.preview

interface AnimationHolder {
    val animationSpec: androidx.compose.animation.core.AnimationSpec<Float>
}
