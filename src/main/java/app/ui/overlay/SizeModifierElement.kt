/*
 * Creates and updates a SizeModifierNode from a TextStyle. Equality and hashing use only the
 * style, so update runs only when an element with a different style arrives. Update resolves the
 * style's defaults against the node's layout direction, reapplies it with the current font
 * resolver, passes it to the node's size state and requests a new measurement.
 */
package app.ui.overlay

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import app.ui.util.Checks

internal class SizeModifierElement(
    val textStyle : TextStyle
) : ModifierNodeElement<SizeModifierNode>() {
    override fun create() : SizeModifierNode = SizeModifierNode(textStyle)
    override fun hashCode() : Int = textStyle.hashCode()
    override fun equals(other: Any?) : Boolean = this === other || other is SizeModifierElement && textStyle == other.textStyle

    override fun update(node: SizeModifierNode) {
        val resolvedStyle = resolveDefaults(textStyle, node.requireLayoutDirection())
        node.applyMeasured(resolvedStyle, node.currentValueOf(LocalFontFamilyResolver))
        // update requires the node's sizeState to be set already; a null value ends in
        // Checks.fail.
        val sizeState = node.sizeState ?: Checks.fail("Min size state is not set.")
        sizeState.updateParams(textStyle = resolvedStyle)
        node.invalidateMeasurement()
    }
}
