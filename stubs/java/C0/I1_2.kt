// Stand-in name: a property reference read through get() (FloatStateHolder's float state).
package C0

interface I1_2 : kotlin.Function<Any?> {
    fun get(): Any?
}
