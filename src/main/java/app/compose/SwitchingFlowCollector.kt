/*
 * Implements several flow collectors in one class: kind chooses how emitted values are handled,
 * and first, second and third hold that kind's state. The behaviors are restarting a job per
 * value, mapping values through a query, writing a predicate result to state, dropping values
 * until a predicate first fails, emitting a running accumulation, and forwarding into another
 * context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.data.QuerySource
import app.vision.text.QueryRunner

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch

class SwitchingFlowCollector(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : FlowCollector<Any?> {

    // Forwards values to [downstream] inside [context] without dispatching.
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
        5,
        context,
        threadContextElements(context),
        downstream::emit,
    )

    override suspend fun emit(value: Any?) {
        when(kind) {
            // The undispatched launch runs the new block on the caller's thread up to its first
            // suspension, so it starts before emit returns; joining first means two runs never
            // overlap.
            0 -> {
                val holder = first as Ref.ObjectRef<Job?>
                val scope = second as CoroutineScope
                val current = holder.element
                // Stop the previous run before starting one for the new value.
                if (current != null) {
                    current.cancel(CompletionSignal())
                    current.join()
                }
                holder.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    CollectionLauncher(third as suspend (Any?) -> Unit, value, scope)
                }
            }

            1 -> {
                val flow = first as FlowCollector<Any?>
                // The cast only checks that the value is a Set; its contents are unused, and each
                // emission reruns the query.
                value as Set<*>

                flow.emit(QueryRunner.runQuery(second as QuerySource, true, third as g8.v_2))
            }

            2 -> {
                val state = first as MutableState<Boolean>
                val pair = second as a0.p0_2

                // A false value clears the state without calling the function.
                state.value = if (value as Boolean) {
                    ((third as State<*>).value as (Any?, Any?) -> Any?)
                        .invoke(pair.c(), pair.d.value) as Boolean
                } else {
                    false
                }
            }

            3 -> {
                val matched = first as Ref.BooleanRef
                val downstream = second as FlowCollector<Any?>
                val predicate = third as suspend (Any?) -> Boolean

                // This drops values while the predicate holds: with predicate x < 3, values 1, 2,
                // 5, 1 emit 5 and 1, since the flag stays set after the first failure.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!predicate(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            4 -> {
                val accumulator = first as Ref.ObjectRef<Any?>
                val operation = second as suspend (Any?, Any?) -> Any?
                val downstream = third as FlowCollector<Any?>

                // This emits a running fold: with addition and an accumulator starting at 0,
                // values 1, 2, 3 emit 1, 3, 6.
                accumulator.element = operation(accumulator.element, value)
                downstream.emit(accumulator.element)
            }
            else -> withContextUndispatched(
                first as CoroutineContext,
                value,
                second as Any,
                third as suspend (Any?) -> Unit,
            )
        }
    }
}
