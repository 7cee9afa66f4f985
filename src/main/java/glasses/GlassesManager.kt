package glasses

/** The glasses camera under the names CameraPanelContent uses: its view model and its state. */
typealias GlassesManager = app.camera2.CameraViewModel

typealias GlassesState = app.camera2.CameraUiState

/** The glasses actions CameraPanelContent builds: kind 4, Reconnect, asks for the glasses preview again. */
class GlassesAction(private val manager: GlassesManager, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> manager.resumeStream()
            else -> throw IllegalArgumentException("GlassesAction kind $kind")
        }
    }
}
