// Stand-in name: Compose's rememberComposableLambda under the invented name (content.ContentLambdas.create):
// P0.v_2.d, the runtime's remembered lambda over the decompiled block, which gets the composer as F0.I_2.
package content

object ContentLambdas {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Any) = P0.v_2.d(key, block, composer)
}
