// Stand-in names read by app.chat.preview.SwitchLambda (Compose geometry, R8-merged; no app caller
// builds those kinds): e_2 a Size (packed width/height in a), b_2 Offset's packed helpers (f times a
// factor, a copy with one axis set: mask 1 x, 2 y; e, one offset shifted by another, as app.broadcast.control2's
// LeastSquaresUtilsKt reads it: no app caller reaches it, the body throws).
package b1

class e_2(@JvmField val a: Long)

object b_2 {
    @JvmStatic
    fun e(offset: Long, other: Long): Long = throw UnsupportedOperationException()

    @JvmStatic
    fun f(factor: Float, offset: Long): Long = pack(x(offset) * factor, y(offset) * factor)

    @JvmStatic
    fun a(offset: Long, value: Float, mask: Int): Long =
        if (mask == 1) pack(x(offset), value) else pack(value, y(offset))

    private fun x(offset: Long) = Float.fromBits((offset shr 32).toInt())
    private fun y(offset: Long) = Float.fromBits(offset.toInt())
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
