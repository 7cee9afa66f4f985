// Stand-in name: an R8 outline under its minified name (A0.a_2.i): a new path builder that starts
// with moveTo(x, y).
package A0

import E.D0_2

object a_2 {
    @JvmStatic
    fun i(x: Float, y: Float): D0_2 = D0_2(1).also { it.n(x, y) }

    /** The PathAdapters' bind and chain (A0.a_2.t, g): descriptors.DescriptorBuilder's, as the TypeBinding classes call them. */
    @JvmStatic fun t(type: Class<*>, operand: Any?): Any = descriptors.DescriptorBuilder.bind(type, operand)
    @JvmStatic fun g(inner: Any?, position: Int): Any = descriptors.DescriptorBuilder.chain(inner, position)

    /** R8 outline (v): remember [hash] and set [value] on the node (Updater.set's changed branch). */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun v(hash: Any?, composer: Any, value: Any?, setter: Function2<*, *, *>) =
        F0.I_2.real(composer).let { it.updateRememberedValue(hash); it.apply(value, setter as Function2<Any?, Any?, Unit>) }

    /** R8 outline of a three-part string concatenation. */
    @JvmStatic fun o(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

    /** R8 outline of a four-part string concatenation: prefix, a, separator, b. */
    @JvmStatic fun k(a: Int, b: Int, prefix: String, separator: String): String = "$prefix$a$separator$b"
}
