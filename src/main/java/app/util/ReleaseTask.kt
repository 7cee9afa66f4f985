package app.util

/** The preview decoder's release task under the name CallbackDispatcher kind 7 uses (kind 27 of app.tasks.HevcStopTask). */
typealias ReleaseTask = app.tasks.HevcStopTask
