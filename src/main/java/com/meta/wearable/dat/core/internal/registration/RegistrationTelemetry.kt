/*
 * Specializes FlowTelemetry for the two registration flows, giving each Flow value its own fixed
 * marker id and defaulting the logger to PerformanceAnalytics.qpl. The when is exhaustive, so a
 * new Flow value needs a marker here.
 */
package com.meta.wearable.dat.core.internal.registration

import com.meta.wearable.dat.core.internal.analytics.FlowTelemetry
import com.meta.wearable.dat.core.internal.analytics.PerformanceAnalytics
import com.meta.wearable.qpl3p.IQPLLogger

internal class RegistrationTelemetry(
    qpl: IQPLLogger = PerformanceAnalytics.qpl,
) :
    FlowTelemetry<RegistrationTelemetry.Flow>(
        qpl = qpl,
        markerIdFor = {
          when (it) {
            RegistrationTelemetry.Flow.REGISTER -> 518064124
            RegistrationTelemetry.Flow.UNREGISTER -> 518076199
          }
        }
    ) {
  enum class Flow {
    REGISTER,
    UNREGISTER
  }
}
