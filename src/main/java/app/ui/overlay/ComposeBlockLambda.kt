/*
 * Emits one of four composable blocks chosen by kind, reading the composer and change bitmask from
 * its arguments and casting owner and ownerArg to what that kind expects. Kind 0 builds a
 * scrollable modifier driven by a DragOffsetState. Kinds 1 and 3 fill a dropdown menu with one
 * item per option or per MenuChoice entry, and kind 2 shows a settings row with a cached key icon.
 * Each click or delta lambda is kept in the composer's remembered slots and rebuilt only when the
 * inputs it depends on report a change (never, in kind 2), so recomposition reuses the same
 * instances.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.overlay

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.live.LiveViewModel
import app.live.model.MenuChoice
import app.live.ui.ChoiceLabel
import app.live.ui.DialogStateLambda
import app.live.ui.MenuOptions
import app.live.ui.MenuTexts
import app.live.ui.OptionLabel
import app.live.ui.SettingsRows
import app.ui.gesture.ScrollDeltaLambda
import app.ui.icons.KeyIconCache
import app.ui.material.MenuActionLambda
import app.ui.material.MenuItems
import app.ui.material.MenuSelectLambda
import app.ui.material.StateCallLambda

class ComposeBlockLambda(
    val kind : Int,
    val owner : Any?,
    val ownerArg : Any?,
    val stateArg : Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes stateArg first and only reorders its arguments into the primary constructor, passing
     * the MutableState on as ownerArg.
     */
    constructor(stateArg: Boolean, owner: Any?, state: MutableState<*>, kind: Int) : this(kind, owner, state, stateArg)

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val position = owner as DragOffsetState
                val orientationState = position.orientation
                val interactionSource = ownerArg as MutableInteractionSource?
                val composer = composerArg as Composer
                // Brackets the remembered slots below in one replace group; the matching
                // endReplaceGroup must run before the modifier is returned.
                composer.startReplaceGroup(-2137546592)
                val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                // Reversed unless the orientation is horizontal and the layout is right-to-left:
                // vertical gives true, horizontal in LTR gives true, and horizontal in RTL gives
                // false.
                val reverseDirection = orientationState.value == Orientation.Vertical || !isRtl
                val positionChanged = composer.changed(position)
                var onDelta = composer.rememberedValue()
                // The delta lambda captures position, so a different DragOffsetState replaces it;
                // on first composition the slot holds Composer.Empty.
                if (positionChanged || onDelta === Composer.Empty) {
                    onDelta = ScrollDeltaLambda(3, position)
                    composer.updateRememberedValue(onDelta)
                }
                @Suppress("UNCHECKED_CAST")
                val onDeltaState = rememberUpdatedState(onDelta as (Float) -> Float, composer)
                var scrollState = composer.rememberedValue()
                if (scrollState === Composer.Empty) {
                    val newState = ScrollableState(StateCallLambda(onDeltaState, 1))
                    composer.updateRememberedValue(newState)
                    scrollState = newState
                }
                scrollState as ScrollableState
                // Uses or rather than ||, so both changed calls always run and each consumes its
                // slot, keeping the composer's slot order aligned.
                val stateChanged = composer.changed(scrollState) or composer.changed(position)
                var positionState = composer.rememberedValue()
                if (stateChanged || positionState === Composer.Empty) {
                    positionState = PositionScrollableState(scrollState, position)
                    composer.updateRememberedValue(positionState)
                }
                // Scrolling is only enabled when there is something to scroll.
                val modifier = Modifier.scrollable(
                    state = positionState as PositionScrollableState,
                    orientation = orientationState.value,
                    enabled = stateArg && position.previousOffset.floatValue != 0.0f,
                    reverseDirection = reverseDirection,
                    interactionSource = interactionSource
                )
                composer.endReplaceGroup()
                return modifier
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onSelect = owner as (Any?) -> Unit
                val expandedState = ownerArg as MutableState<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // For changed = 16, changed and 0x11 is 16, so parametersChanged is false and
                // shouldExecute decides whether to skip; for 17 the masked value is 17, so
                // parametersChanged is true. The low bit is passed as the flags argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Both branches open a replace group under their own key, so the shared
                    // endReplaceGroup below closes whichever one was opened. Toggling stateArg
                    // then swaps the group rather than shifting the slots after it.
                    if (stateArg) {
                        composer.startReplaceGroup(-1121194475)
                        val text = MenuTexts.extraItemText
                        val onSelectChanged = composer.changed(onSelect)
                        var onClick = composer.rememberedValue()
                        if (onSelectChanged || onClick === Composer.Empty) {
                            // Keyed only on onSelect, so a different expandedState on its own does
                            // not rebuild the click lambda.
                            onClick = MenuActionLambda(22, onSelect, expandedState)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        MenuItems.dropdownItem(text, onClick as () -> Unit, null, false, null, null, composer, 6, 508)
                    } else {
                        composer.startReplaceGroup(-410884599)
                    }
                    composer.endReplaceGroup()
                    // Adds one dropdown item per entry of MenuOptions.options in list order, using
                    // the pair's first value as the select key and its second as the label.
                    for (option in MenuOptions.options) {
                        val key = option.first
                        val label = option.second
                        val text = rememberComposableLambda(1530061186, OptionLabel(label, 0), composer)
                        // Uses or so that both changed calls consume their slots; a change in
                        // onSelect or in this entry's key rebuilds only this item's click lambda.
                        val inputsChanged = composer.changed(onSelect) or composer.changed(key)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === Composer.Empty) {
                            onClick = MenuSelectLambda(onSelect, key, expandedState, 9)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        MenuItems.dropdownItem(text, onClick as () -> Unit, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the previous content of this
                    // group is kept as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val dialogState = owner as MutableState<*>
                val otherState = ownerArg as MutableState<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // KeyIconCache keeps the icon across compositions, so the path below is built
                    // only by the first call that finds the cache null.
                    var keyIcon = KeyIconCache.icon
                    if (keyIcon == null) {
                        // The key icon is built once and cached.
                        val builder = ImageVector.Builder(
                            name = "Filled.Key",
                            defaultWidth = 24.0f.dp,
                            defaultHeight = 24.0f.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                            autoMirror = false
                        )
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(21.0f, 10.0f)
                        path.horizontalLineToRelative(-8.35f)
                        path.curveTo(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f)
                        path.curveToRelative(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
                        path.reflectiveCurveToRelative(2.69f, 6.0f, 6.0f, 6.0f)
                        path.curveToRelative(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f)
                        path.horizontalLineTo(13.0f)
                        path.lineToRelative(2.0f, 2.0f)
                        path.lineToRelative(2.0f, -2.0f)
                        path.lineToRelative(2.0f, 2.0f)
                        path.lineToRelative(4.0f, -4.04f)
                        path.lineTo(21.0f, 10.0f)
                        path.close()
                        path.moveTo(7.0f, 15.0f)
                        path.curveToRelative(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                        path.curveToRelative(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
                        path.reflectiveCurveToRelative(3.0f, 1.35f, 3.0f, 3.0f)
                        path.curveTo(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f)
                        path.close()
                        // The path gets a solid black fill; with a 24 by 24 viewport drawn at 24
                        // dp, one path unit equals one dp.
                        builder.addPath(pathData = path.nodes, fill = fill)
                        keyIcon = builder.build()
                        KeyIconCache.icon = keyIcon
                    }
                    var onClick = composer.rememberedValue()
                    // Remembered with no inputs, so the dialogState and otherState captured on
                    // first composition stay in this lambda for the life of the slot.
                    if (onClick === Composer.Empty) {
                        onClick = DialogStateLambda(dialogState, otherState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SettingsRows.actionRow(
                        "Instagram Live Producer manual setup",
                        keyIcon,
                        onClick as () -> Unit,
                        Modifier.fillMaxWidth(1.0f),
                        !stateArg,
                        composer,
                        3462,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val viewModel = owner as LiveViewModel
                val expandedState = ownerArg as MutableState<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Adds one item per MenuChoice entry in declaration order, each with its own
                    // remembered click lambda.
                    for (choice in MenuChoice.entries) {
                        val text = rememberComposableLambda(66078669, ChoiceLabel(choice, 0), composer)
                        // The view model is compared by identity through changedInstance, and the
                        // choice is compared as an Int through its ordinal.
                        val inputsChanged = composer.changedInstance(viewModel) or composer.changed(choice.ordinal)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === Composer.Empty) {
                            onClick = MenuSelectLambda(viewModel, choice, expandedState, 10)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        MenuItems.dropdownItem(text, onClick as () -> Unit, null, !stateArg, null, null, composer, 6, 476)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
