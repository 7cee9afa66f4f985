/*
 * Reloading only sends an inactive presence update through the view model.
 */
package app.live

class ReloadStateJob(private val viewModel: LiveViewModel) {
    suspend fun reloadState() {
        viewModel.sendPresence(active = false)
    }
}
