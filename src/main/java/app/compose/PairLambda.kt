package app.compose

/**
 * R8-merged two-value lambda, written from its callers. Kind 9 (and 8, as D0.N_2) is a lazy list's key factory: the key
 * of the row at an index is [first] (a key selector) applied to that item of [second] (the list).
 * ComposeHelper's kind 0 (a semantics block) is not in the build.
 */
class PairLambda(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?): Any? = when (kind) {
        8, 9 -> (first as (Any?) -> Any?)((second as List<*>)[(index as Number).toInt()])
        else -> throw IllegalArgumentException("PairLambda kind $kind")
    }
}
