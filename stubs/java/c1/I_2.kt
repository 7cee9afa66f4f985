// Stand-in name: Compose's GraphicsLayerScope under the minified name (c1.I_2), with the member
// ItemsLambda kind 0 (ColoredTextLambda's layer block, not in the build) sets: c = alpha. No app
// caller hands one yet.
package c1

interface I_2 {
    fun c(alpha: Float)
}
