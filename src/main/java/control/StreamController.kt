package control

/** The stream's controller CameraPanelContent names: the live view model (capture settings, destinations, going live). */
typealias StreamController = app.live.LiveViewModel
