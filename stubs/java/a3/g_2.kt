// Stand-in name: under one R8-merged name, a later work-runtime's (2.10+) Tracer and Operation as
// app.broadcast.control2.executeTraced (its launchOperation) uses them: d the initial state (the
// served 2.9.1's Operation.IN_PROGRESS), the constructor the result. 2.9.1 has neither; no app caller
// reaches executeTraced.
package a3

class g_2(@JvmField val state: Int) {
    companion object {
        @JvmField val d: Any = androidx.work.Operation.IN_PROGRESS
    }
}
