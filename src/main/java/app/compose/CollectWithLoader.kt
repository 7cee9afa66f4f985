/*
 * Re-runs content for each new snapshot value of loader in the given scope, cancelling and joining
 * the previous run before launching the next.
 */
package app.compose

import androidx.compose.runtime.snapshotFlow

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CollectWithLoader(
    label: CoroutineScope,
    loader: () -> Any?,
    content: suspend (Any?) -> Unit,
) {
    val scope = label
    val previousJob = Ref.ObjectRef<Job?>()
    val flow = snapshotFlow(loader)

    flow.collect(SwitchingFlowCollector(0, previousJob, scope, content))
}
