// Stand-in name: Compose's Alignment under the minified type name ChatPreviewLambda's kind 2 casts to.
package V0

typealias d_2 = androidx.compose.ui.Alignment
