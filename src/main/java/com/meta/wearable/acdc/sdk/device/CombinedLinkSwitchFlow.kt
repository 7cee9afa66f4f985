/*
 * Merges an array of flows into one flow that emits a value each time the thirteen-argument
 * transform runs over the latest values of all sources. Nothing runs until the flow is collected.
 */
package com.meta.wearable.acdc.sdk.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines thirteen flows, passing the latest value of each to [transform] and emitting its
 * result.
 */
class CombinedLinkSwitchFlow(
    private val flows: Array<Flow<Any>>,
    private val transform:
        (T1: Any?, T2: Any?, T3: Any?, T4: Any?, T5: Any?, T6: Any?, T7: Any?, T8: Any?, T9: Any?, T10: Any?,
         T11: Any?, T12: Any?, T13: Any?) -> Any) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    val array = flows
    // combine emits nothing until every source has produced at least one value. Element i of
    // pendingArray is the latest value of flows[i], so the transform's arguments follow the
    // array's order.
    combine(*array) { pendingArray ->
          transform(
              pendingArray[0],
              pendingArray[1],
              pendingArray[2],
              pendingArray[3],
              pendingArray[4],
              pendingArray[5],
              pendingArray[6],
              pendingArray[7],
              pendingArray[8],
              pendingArray[9],
              pendingArray[10],
              pendingArray[11],
              pendingArray[12])
        }
        .collect(collector)
  }
}
