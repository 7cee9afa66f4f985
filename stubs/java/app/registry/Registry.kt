// Stand-in names for a library registry's ids, as ComposeSwitchFunction1's kind 2 (no app caller) reads
// them: the entry, the id counter and the pending registration it makes.
package app.registry

interface Entry

object IdCounter {
    @JvmField
    val lock = Any()

    @JvmField
    var nextId = 0L
}

class Pending(val id: Long, val entry: Entry, val onResult: Function1<*, *>, val onError: Function1<*, *>)
