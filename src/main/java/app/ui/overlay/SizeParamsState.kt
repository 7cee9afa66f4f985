/*
 * Keeps the inputs that text size depends on and raises needsMeasure whenever updateParams
 * receives a different set of them. measuredSize is computed from the style, density and font
 * resolver when the object is constructed.
 */
package app.ui.overlay

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class SizeParamsState(
    layout: LayoutDirection,
    density: Density,
    fontResolver: FontFamily.Resolver,
    textStyle: TextStyle,
    selectionKey: Any?
) {
    var layoutDir : LayoutDirection = layout
    var density : Density = density
    var fontResolver : FontFamily.Resolver = fontResolver
    var textStyle : TextStyle = textStyle
    var selectionKey : Any? = selectionKey
    val needsMeasure = mutableStateOf(true)
    var measuredSize : Long = TextMeasureHelper.computeSize(this.textStyle, this.density, this.fontResolver)

    /**
     * Every parameter defaults to the stored value, so callers pass only what changed, as
     * SizeModifierElement does with textStyle alone.
     */
    fun updateParams(
        layout: LayoutDirection = layoutDir,
        density: Density = this.density,
        fontResolver: FontFamily.Resolver = this.fontResolver,
        textStyle: TextStyle = this.textStyle,
        selectionKey: Any? = this.selectionKey
    ) {
        // The four layout inputs are compared with equals. When they all match, only a different
        // selectionKey is stored and raises needsMeasure, and a repeated identical call leaves the
        // flag untouched.
        if (layout == layoutDir && density == this.density && fontResolver == this.fontResolver && textStyle == this.textStyle) {
            if (selectionKey != this.selectionKey) {
                this.selectionKey = selectionKey
                needsMeasure.value = true
            }
        } else {
            layoutDir = layout
            this.density = density
            this.fontResolver = fontResolver
            this.textStyle = textStyle
            needsMeasure.value = true
        }
    }
}
