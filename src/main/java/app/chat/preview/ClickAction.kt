package app.chat.preview

/**
 * Two slots of LoginScreenContentFunction mode 3, a root scaffold that no file builds (the running
 * app's root is com.valronor.app.App): kind 25 its bottom bar, kind 27 its snackbar host. Named here
 * so that file compiles; nothing describes their bodies, and invoking one throws.
 */
class ClickAction(private val kind: Int, private val value: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        throw UnsupportedOperationException("no file builds LoginScreenContentFunction's scaffold (mode 3)")
}
