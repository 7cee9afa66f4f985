package lists

/** A lazy list's key of the item at an index (ComposeSwitchFunction1 kind 7: the key lambda over the list's item). */
typealias ListKeyFunction = app.compose.ComposeSwitchFunction1
