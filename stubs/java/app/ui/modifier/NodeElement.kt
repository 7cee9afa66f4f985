// Stand-in name: the modifier node app/compose's ComposeNodeElement extends (no file builds one):
// Compose UI's Modifier.Node with the two callbacks it overrides (a pointer-input pass given the node's
// semantics scope, and its attach/reset).
package app.ui.modifier

import app.semantics.SemanticsScope

abstract class NodeElement : androidx.compose.ui.Modifier.Node() {
    abstract fun onPointerInput(scope: SemanticsScope)

    abstract fun onAttachReset()
}
