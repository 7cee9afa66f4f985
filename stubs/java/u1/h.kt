// Stand-in name: Compose UI's ComposeUiNode under the minified name (its companion P, which the
// decompiled layout code only touches before reading u1.g_2's members).
package u1

class h private constructor() {
    companion object {
        @JvmField val P: Any = g_2
    }
}
