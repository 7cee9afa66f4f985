// Stand-in name: app.streaming.EffectDisposer under its R8 name (S0.d_2), as CameraBindingEffect
// returns it (kind 2).
package S0

typealias d_2 = app.streaming.EffectDisposer
