// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: case 9's composable (no file has its body: it throws).
package app.launcher

object ComposeLauncher {
    @JvmStatic
    fun render(state: app.screens.ScreenState, holder: app.viewmodel.ViewModelHolder, action: Function0<*>, composer: Any, changed: Int): Unit =
        throw UnsupportedOperationException("no file has ComposeLauncher's body")
}
