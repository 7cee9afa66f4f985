// Stand-ins read by app.components.SwitchingFactory (R8-merged ML Kit translate and language-id component
// factories and a Play services module version policy; ML Kit translate and language-id are not served, and no app
// caller constructs the factory): only the members read.
package Z4

/** A component container: a dependency, a provider of one. */
interface s_2 {
    fun a(type: Class<*>): Any?
    fun b(type: Class<*>): Any?
}

/** A component factory. */
fun interface c_2 {
    fun s(container: s_2): Any
}
