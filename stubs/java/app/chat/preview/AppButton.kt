// Stand-in name: material3's buttons under the invented name a decompiled screen calls them by
// (app.chat.preview.AppButton): appButton (StreamSetupLambda) and filled are Button, outlined
// OutlinedButton, text TextButton, each through C0.b2_2 with R8's argument list (enabled is the
// mask's bit 2).
package app.chat.preview

object AppButton {
    @JvmStatic
    fun appButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?,
        border: Any?, padding: Any?, content: Any, composer: Any, changed: Int, mask: Int) =
        C0.b2_2.b(onClick, modifier, enabled, shape, colors, null, border, padding, content, composer, changed, mask)

    /** Button(onClick, modifier, enabled, shape, colors, content) (ViewModelActionFunction). */
    @JvmStatic
    fun filled(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, content: Any,
        composer: Any, changed: Int, mask: Int) =
        C0.b2_2.b(onClick, modifier, enabled, shape, colors, null, null, null, content, composer, changed, mask)

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, content) (LoginScreenContentFunction). */
    @JvmStatic
    fun outlined(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        content: Any, composer: Any, changed: Int, mask: Int) =
        C0.b2_2.i(onClick, modifier, enabled, shape, colors, border, null, content, composer, changed, mask)

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, content) (LoginScreenContentFunction). */
    @JvmStatic
    fun text(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, content: Any, composer: Any, changed: Int, mask: Int) =
        C0.b2_2.k(onClick, modifier, enabled, shape, colors, null, content, composer, changed, mask)
}
