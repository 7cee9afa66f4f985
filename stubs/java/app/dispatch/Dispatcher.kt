// Stand-in name for a library task dispatcher, as ComposeSwitchFunction1's kind 1 (no app caller) reads
// it: its lock and its list of tasks.
package app.dispatch

import app.coroutines.scope.Task

open class Dispatcher {
    @JvmField
    val lock = Any()

    @JvmField
    val tasks: MutableList<Task> = ArrayList()
}
