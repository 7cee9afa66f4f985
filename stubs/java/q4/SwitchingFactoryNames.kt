// Stand-ins read by app.components.SwitchingFactory (R8-merged ML Kit translate and language-id component
// factories and a Play services module version policy; ML Kit translate and language-id are not served, and no app
// caller constructs the factory): only the members read.
package q4

/** A module's local and remote versions. */
interface b_2 {
    fun b(context: android.content.Context, moduleId: String): Int
    fun a(context: android.content.Context, moduleId: String, forceStaging: Boolean): Int
}

/** The chosen versions: local, remote, and which one to use (-1 local, 1 remote). */
class c_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
}

/** A module version policy. */
fun interface d_2 {
    fun b(context: android.content.Context, moduleId: String, versions: b_2): c_2
}
