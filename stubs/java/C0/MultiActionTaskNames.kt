// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
// C0.s1_2 is MultiActionTask itself under its minified name.
package C0

import kotlinx.coroutines.CoroutineScope

typealias s1_2 = app.chat.preview.MultiActionTask
/** A bottom sheet's values (material3's SheetValue). */
enum class C2_2 { Hidden, Expanded, PartiallyExpanded }

/** A sheet state (kind 0): its anchored-drag state's check of a value. */
interface B2_2 {
    val d: Anchors

    interface Anchors {
        val d: (Any?) -> Any?
        /** Its current offset (SwitchLambda kind 0: i.f()). */
        val i: Offset get() = throw UnsupportedOperationException("sheet offset")
    }

    fun interface Offset {
        fun f(): Float
    }
}

/** The sheet's partial-expand coroutine (kind 0); the library's animation is not in the build. */
class w1(val state: B2_2, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("sheet animation")
}

/** A snackbar's data (material3's SnackbarData). */
typealias M2_2 = androidx.compose.material3.SnackbarData

/** A snackbar host's current item (kind 1). */
interface q0_2 {
    val a: Any?
    val b: Any?
    val c: Scope?

    fun interface Scope {
        fun c()
    }
}

class p1_2(val kind: Int, val value: Any?)

/** A tooltip's state (app/compose's ComposeHelper): b() whether it shows. */
interface E3_2 {
    fun b(): Boolean
}

/** An R8-merged listener (kind 12's, only cast) and a tooltip anchor's handler (kind 3, app/compose's
 * ComposeHelper), whose body no file has: invoking it throws. */
class Y0_2(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("Y0_2 kind $kind")
}
