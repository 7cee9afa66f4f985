// Stand-in name: Compose's DrawScope (e1.d_2) and its drawPath default (j0: scope, path, brush, alpha,
// style, mask) as app.chat.preview.SwitchLambda's kinds 6, 18, 19 call them (no app caller): throws.
package e1

interface d_2 {
    companion object {
        @JvmStatic
        fun j0(scope: Any?, path: Any?, brush: Any?, alpha: Float, style: Any?, mask: Int): Unit =
            throw UnsupportedOperationException("drawPath")
    }
}
