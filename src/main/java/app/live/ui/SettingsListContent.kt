/*
 * Builds the settings lazy list in a fixed top-to-bottom order: header items, the quality and
 * live-setup blocks, one row per destination, then five platform items, two toggles and one
 * ComposeBlockLambda block. Item order here is display order, so moving a scope call moves that
 * row on screen.
 */
package app.live.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.overlay.ComposeBlockLambda
import app.compose.ComposeSwitchFunction1
import app.live.LiveViewModel
import chat.StreamDestination
import lists.ListKeyFunction

class SettingsListContent(
    val sessions: MutableState<List<StreamDestination>>,
    val testMode: Boolean,
    val selectedId: MutableState<String?>,
    val headerState: MutableState<*>,
    val viewModel: LiveViewModel,
    val allowedState: F0.c0_2,
    val liveState: F0.c0_2,
    val accountState: F0.c0_2,
    val listState: F0.c0_2,
    val filterState: F0.c0_2,
    val titleState: F0.c0_2,
    val badgeState: MutableState<*>,
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.item(content = AppScreens.topItem)
        scope.item(
            content = QualityLambda(
                sessions, testMode,
                selectedId, headerState,
            ),
        )
        scope.item(content = LiveSetupContent(viewModel, allowedState, liveState, 0))
        scope.item(content = AppScreens.listHeaderItem)
        // The empty placeholder sits after the list header. With no destinations, items(0, ...)
        // below adds no rows, so the placeholder is the only thing shown in that section.
        if (sessions.value.isEmpty()) {
            scope.item(content = AppScreens.emptyListItem)
        }
        // One row per destination, keyed through ComposeSwitchFunction1
        val destinations = sessions.value
        val keyOf = ComposeSwitchFunction1(9)
        scope.items(
            destinations.size,
            ListKeyFunction(7, keyOf, destinations),
            ListContentTypeFunction(destinations, 1),
            ListItemContent(destinations, viewModel, testMode, accountState, listState, filterState, titleState),
        )
        scope.item(content = AppScreens.optionsHeaderItem)
        scope.item(
            content = PlatformItemContent(
                testMode, viewModel,
                0,
            ),
        )
        scope.item(
            content = PlatformItemContent(
                testMode, viewModel,
                1,
            ),
        )
        scope.item(
            content = PlatformItemContent(
                testMode, viewModel,
                2,
            ),
        )
        scope.item(
            content = PlatformItemContent(
                testMode, viewModel,
                3,
            ),
        )
        // Toggle kind 1 uses titleState and sits between platform items 3 and 4; toggle kind 0 at
        // the end uses badgeState.
        scope.item(content = ToggleItemContent(testMode, titleState, 1))
        scope.item(
            content = PlatformItemContent(
                testMode, viewModel,
                4,
            ),
        )
        scope.item(
            content = ComposeBlockLambda(
                testMode, listState,
                filterState, 2,
            ),
        )

        scope.item(content = ToggleItemContent(testMode, badgeState, 0))
    }
}
