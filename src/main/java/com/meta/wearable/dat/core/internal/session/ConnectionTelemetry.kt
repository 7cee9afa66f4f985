/*
 * Binds connection telemetry to FlowTelemetry, keyed by the device identifier, with each Flow
 * mapped to a fixed QPL marker id; the logger defaults to PerformanceAnalytics.qpl.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.internal.analytics.FlowTelemetry
import com.meta.wearable.dat.core.internal.analytics.PerformanceAnalytics
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.qpl3p.IQPLLogger

internal class ConnectionTelemetry(
    deviceId: DeviceIdentifier,
    qpl: IQPLLogger = PerformanceAnalytics.qpl,
) :
    FlowTelemetry<ConnectionTelemetry.Flow>(
        deviceId.identifier,
        {
          // QPL marker id for each flow
          when (it) {
            Flow.CONNECT -> 518077382
            Flow.STOP -> 518069931
          }
        },
        qpl,
    ) {
  // Adding a value needs a matching marker id branch in the exhaustive when above.
  enum class Flow {
    CONNECT,
    STOP,
  }
}
