// Stand-in name: Compose's DisposableEffectScope under the minified name (F0.B_2).
package F0

typealias B_2 = androidx.compose.runtime.DisposableEffectScope
