/*
 * Records one mock-service analytics event tagged with the calling service's id, an event type, a
 * success flag and an optional error message.
 */
package com.meta.wearable.dat.mockdevice.internal.transport

import com.facebook.wearable.datax.Service
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/** Logs a mock service analytics event for this service. */
internal fun Service.log(
    success: Boolean,
    eventType: WearablesSDKMockServiceEventType,
    analytics: DatErrorAnalytics? = null,
    error: String? = null,
) {
  val event =
      WearablesSDKMockServiceEvent(Analytics)
          .setEventType(eventType)
          .setSuccess(success)
          .setServiceId(this.id)
          .setError(error)
  // A structured error is attached only when one is supplied, so success events carry just the
  // plain fields; the event is logged after all setters run.
  analytics?.let { event.setDatError(it) }
  event.log()
}
