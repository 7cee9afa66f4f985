// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: Int.sp, packed (A4.J7_2.b).
package app.vision.text

object FloatUnits {
    @JvmStatic
    fun sp(value: Int): Long = A4.J7_2.b(value)
}
