// Stand-ins read by app.components.SwitchingFactory (R8-merged ML Kit translate and language-id component
// factories and a Play services module version policy; ML Kit translate and language-id are not served, and no app
// caller constructs the factory): only the members read.
package y7

interface b_2
