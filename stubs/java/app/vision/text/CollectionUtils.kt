// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package app.vision.text

object CollectionUtils {
    /** An index past Int.MAX_VALUE (app/compose's ComposeSwitchFunction2). */
    @JvmStatic
    fun throwIndexOverflow(): Unit = throw ArithmeticException("Index overflow has happened.")

    fun <T> mutableListOf(element: T): MutableList<T> = kotlin.collections.mutableListOf(element)
}
