// Stand-in name: Compose foundation's MutableInteractionSource under the minified name (f0.j_2).
package f0

typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
