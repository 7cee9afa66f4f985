// Stand-in name: Compose's ProvidedValue under the minified name (app/compose's ComposeHelper).
package F0

typealias u0_2 = androidx.compose.runtime.ProvidedValue<*>
