// Stand-in name: Compose's DisposableEffectResult under the minified name (F0.A_2), which
// app.streaming.EffectDisposer implements.
package F0

typealias A_2 = androidx.compose.runtime.DisposableEffectResult
