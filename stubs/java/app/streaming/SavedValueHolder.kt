// Stand-in names read by app.streaming.DestinationAction's kind 0 (Compose's rememberSaveable holder,
// its saver and its state registry, R8-merged into the lambda; no app caller builds kind 0): only
// the members that branch reads.
package app.streaming

interface ValueSaver

interface ValueRegistry

interface SavedValueHolder {
    var registry: ValueRegistry?
    var key: String
    var saver: ValueSaver
    var value: Any?
    var inputs: Array<Any?>
    var entry: Any?
    fun register()
}
