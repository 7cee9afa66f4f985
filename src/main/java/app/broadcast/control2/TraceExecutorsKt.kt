/*
 * Hands executor, tracer, label and function to G.i_2.a, and returns a3.g_2(0) rather than the
 * given tracer.
 */
package app.broadcast.control2

import java.util.concurrent.Executor

fun executeTraced(tracer: a3.g_2, label: String, executor: Executor, function: Function0<Unit>): a3.g_2 {
    val state = androidx.lifecycle.G_2(a3.g_2.d)
    G.i_2.a(a3.x_2(executor, tracer, label, function, state))
    return a3.g_2(0)
}
