// Stand-in name: material3's Button under the invented name a decompiled screen calls it by
// (app.chat.preview.AppButton.appButton, StreamSetupLambda), with C0.b2_2.b's argument list less the elevation (enabled is
// the mask's bit 2).
package app.chat.preview

object AppButton {
    @JvmStatic
    fun appButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?,
        border: Any?, padding: Any?, content: Any, composer: Any, changed: Int, mask: Int) =
        C0.b2_2.b(onClick, modifier, enabled, shape, colors, null, border, padding, content, composer, changed, mask)
}
