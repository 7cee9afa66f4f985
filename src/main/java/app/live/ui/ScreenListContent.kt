/*
 * Fills a lazy list scope with items, in one of two layouts fixed by which constructor ran. Layout
 * 0 adds one unkeyed item per element of itemsState, each drawn by Selection. Layout 1 adds, in
 * order, a sheet item, an add item, an empty placeholder when the list is empty, one keyed item
 * per element drawn by LanguageListItem, and a message item when messageState is not blank. Both
 * layouts read the states when invoke runs, so the item count follows the list at that moment.
 */
package app.live.ui

import app.live.LiveViewModel

/**
 * Builds the items of a lazy list; the constructor used selects the list that is built.
 */
class ScreenListContent : Function1<Any, Any> {
    val caseIndex: Int
    val itemsState: F0.Y0_2
    val viewModel: LiveViewModel
    val onAddClick: () -> Unit
    val messageState: F0.Y0_2

    /**
     * Selects layout 0.
     */
    constructor(
        itemsState: F0.Y0_2,
        viewModel: LiveViewModel,
        onAddClick: () -> Unit,
        messageState: F0.Y0_2,
    ) {
        caseIndex = 0
        this.itemsState = itemsState
        this.viewModel = viewModel
        this.onAddClick = onAddClick
        this.messageState = messageState
    }

    /**
     * Selects layout 1; its F0.c0_2 states are stored in the F0.Y0_2 fields.
     */
    constructor(
        viewModel: LiveViewModel,
        onAddClick: () -> Unit,
        itemsState: F0.c0_2,
        messageState: F0.c0_2,
    ) {
        caseIndex = 1
        this.viewModel = viewModel
        this.onAddClick = onAddClick
        this.itemsState = itemsState
        this.messageState = messageState
    }

    override fun invoke(scope: Any): Any {
        val listScope = scope as j0.f_2
        when (caseIndex) {
            0 -> {
                // itemsState must hold a List; with three elements, three items are added with a
                // null key and a LiveState content type.
                val value = itemsState.value as List<*>
                val size = value.size
                val contentType = LiveState(value, 0)
                val content = Selection(value, viewModel, onAddClick, messageState)
                listScope.b(size, null, contentType, P0.p_2(802480018, content, true))
                return Unit
            }
            else -> {
                val sheetContent = SheetContent(viewModel, 1)
                j0.f_2.a(listScope, P0.p_2(721260343, sheetContent, true))
                val addItemContent = D0.k0_2(3, onAddClick)
                j0.f_2.a(listScope, P0.p_2(-865165344, addItemContent, true))
                // The placeholder appears only for an empty list, and then the keyed block below
                // adds zero items.
                if ((itemsState.value as List<*>).isEmpty()) {
                    val emptyContent = D0.k0_2(4, onAddClick)
                    j0.f_2.a(listScope, P0.p_2(801547836, emptyContent, true))
                }
                val value = itemsState.value as List<*>
                val keySelector = o0.d0_2(10)
                val size = value.size
                // Keys for each element come from D0.N_2 over the list with the o0.d0_2 selector.
                val key = D0.N_2(8, keySelector, value)
                val contentType = LiveState(value, 2)
                val itemContent = LanguageListItem(viewModel, value)
                listScope.b(size, key, contentType, P0.p_2(802480018, itemContent, true))
                // A trailing message item is only shown when there is text to show
                if (!(messageState.value as String).isBlank()) {
                    // messageState must hold a non-null String, or the cast above throws.
                    val messageContent = StateTextContent(messageState, 2)
                    j0.f_2.a(listScope, P0.p_2(-1018295899, messageContent, true))
                }
                return Unit
            }
        }
    }
}
