/*
 * Feeds connection telemetry for one device into FlowTelemetry, using the device identifier as the
 * session id and a fixed QPL marker id for each Flow value.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.internal.analytics.FlowTelemetry
import com.meta.wearable.dat.core.internal.analytics.PerformanceAnalytics
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.qpl3p.IQPLLogger

internal class ConnectionTelemetry(deviceId: DeviceIdentifier, qpl: IQPLLogger = PerformanceAnalytics.qpl) :
    FlowTelemetry<ConnectionTelemetry.Flow>(
        sessionId = deviceId.identifier,
        markerIdFor = {
          when (it) {
            Flow.CONNECT -> 518077382
            Flow.STOP -> 518069931
          }
        },
        qpl = qpl,
    ) {

  enum class Flow {
    CONNECT,
    STOP,
  }
}
