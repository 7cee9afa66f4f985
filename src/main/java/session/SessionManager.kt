package session

/** The glasses' registration under the names CameraPanelContent uses: the wearables view model and its state. */
typealias SessionManager = app.wearables.WearablesViewModel

typealias SessionState = app.wearables.WearablesUiState
