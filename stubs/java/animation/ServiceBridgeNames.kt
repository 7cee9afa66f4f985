// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package animation

interface AnimVector

interface FloatAnimation

interface FloatAnimations {
    fun get(index: Int): FloatAnimation
}

class FloatSpring(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Float) : FloatAnimation

class ArcSegment(
    @JvmField val mode: Int,
    @JvmField val startTime: Float,
    @JvmField val endTime: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)

interface VectorAnimationSpec {
    fun isInfinite(): Boolean
    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector
}
