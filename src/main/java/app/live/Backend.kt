package app.live

/** The live view model under the names the account flows and the destination actions use. */
typealias Backend = LiveViewModel
typealias BroadcastViewModel = LiveViewModel
typealias AppState = LiveViewModel
