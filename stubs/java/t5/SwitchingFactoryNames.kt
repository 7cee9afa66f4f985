// Stand-ins read by app.components.SwitchingFactory (R8-merged ML Kit translate and language-id component
// factories and a Play services module version policy; ML Kit translate and language-id are not served, and no app
// caller constructs the factory): only the members read.
package t5

interface a_2

/** A multi-flavor registration of a type and its provider. */
class d_2(val type: Class<*>, val provider: Any?)
