package app.live.ui

/**
 * The content slot of LoginScreenContentFunction mode 3, a root scaffold that no file builds (the
 * running app's root is com.valronor.app.App): named here so that file compiles; nothing describes its
 * body, and invoking it throws.
 */
class AccountCardContent(
    private val wearablesViewModel: app.wearables.WearablesViewModel,
    private val viewModel: app.live.LiveViewModel,
    private val signedIn: Function2<*, *, *>,
    private val onSelect: Function1<*, *>,
    private val tab: runtime.SharedState,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? =
        throw UnsupportedOperationException("no file builds LoginScreenContentFunction's scaffold (mode 3)")
}
