package app.glasses

/** The glasses status card's names for the glasses view model and its state. */
typealias MetaGlassesViewModel = app.wearables.WearablesViewModel

typealias MetaRegistrationState = app.wearables.WearablesUiState
