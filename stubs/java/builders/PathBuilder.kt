// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package builders

/** Request headers, in the order added. */
class PathBuilder(val kind: Int) {
    private val headers = LinkedHashMap<String, String>()

    fun add(name: String, value: String) {
        headers[name] = value
    }

    fun build(): Map<String, String> = headers
}
