/*
 * Composes one layout node measured by a LayoutContentBlockState built from this block's fields.
 * It then calls SelectionHandles.toolbarAndHandles with a showHandles flag. That flag depends on
 * the EditorState's handle mode, on whether its coordinates exist and are attached, and on
 * isEnabled. The cursor handle is added only in cursor mode with isEnabled, and when the change
 * mask reports nothing new and skipping is allowed, the whole block is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.overlay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import app.ui.selection.SelectionManager

class LayoutContentBlock(
    val sharedState : SelectionManager,
    val editorState : EditorState,
    val isEnabled : Boolean,
    val onChange : (TextFieldValue) -> Unit,
    val previous : TextFieldValue,
    val mode : OffsetMapping,
    val enabledState : Density,
    val enabled : Int
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) : Unit {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        var showHandles = true
        // Masks with 3 here: changed = 2 leaves the decision to shouldExecute, while changed = 3
        // passes parametersChanged as true.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val state = editorState
            val measurePolicy = LayoutContentBlockState(state, onChange, previous, mode, enabledState, enabled)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(Modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // On first composition a node is created from ComposeUiNode.Constructor; on
            // recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Each Updater.set applies its value to the node only while inserting or when the
            // value differs by equals from the one applied last.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            composer.endNode()
            // Handles are only shown for an attached, enabled text field with an active handle.
            if (state.currentMode != HandleMode.None && state.coordinates != null) {
                val coordinates = state.coordinates!!
                if (!coordinates.isAttached || !isEnabled) {
                    showHandles = false
                }
            } else {
                showHandles = false
            }
            SelectionHandles.toolbarAndHandles(sharedState, showHandles, composer, 0)
            // Both branches open a replace group under distinct keys, so entering or leaving
            // cursor mode replaces the group rather than shifting the slots that follow.
            if (state.currentMode == HandleMode.Cursor && isEnabled) {
                composer.startReplaceGroup(-714666198)
                SelectionHandles.cursorHandle(sharedState, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-714589318)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
