package app.live.model

/** The choices of ComposeBlockLambda's last menu (its items call the view model): the camera sources. */
typealias MenuChoice = chat.CameraSource
