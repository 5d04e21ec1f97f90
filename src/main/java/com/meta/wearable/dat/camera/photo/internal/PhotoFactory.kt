/*
 * Builds a PhotoImpl for a device session. It wires a PhotoEventCoordinator on the session's DWA
 * channel, a MetadataReceiver, an AirshipReceiver and a MediaCorrelator, all sharing one
 * PhotoTelemetry. create first resolves the linked device and the DWA channel, throwing
 * IllegalStateException if either is missing. It then registers the image receiver as the Airship
 * delegate for the device's UUID. If any step inside the try block throws, the coordinator is
 * terminated and the image receiver stopped before the error is rethrown.
 */
package com.meta.wearable.dat.camera.photo.internal

import android.content.Context
import com.facebook.wearable.airship.api.AirshipLease
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.photo.types.PhotoConfiguration
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.airship.AirshipProviderFactory
import com.meta.wearable.dat.core.internal.airship.AirshipProviderRegistry
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession

/**
 * Factory for creating PhotoImpl instances.
 *
 * The [Context] and the [LinkedDevice] for a given session are resolved lazily through the
 * injected providers, which default to [Wearables]. The providers are only invoked when [create]
 * runs.
 */
public class PhotoFactory(
    private val contextProvider: () -> Context = { Wearables.context },
    private val linkedDeviceProvider: (DeviceSession) -> LinkedDevice? = { session ->
        session.device?.let { Wearables.deviceManager.getLinkedDevice(it) }
    },
) : CapabilityFactory<PhotoConfiguration, Photo> {

  override fun create(session: DeviceSession, config: PhotoConfiguration): Photo {
    // The default provider yields null when session.device is null, and otherwise whatever
    // getLinkedDevice returns.
    val device =
        linkedDeviceProvider(session)
            ?: throw IllegalStateException(
                "Cannot create capture capability: no active device on session"
            )
    val dwaChannel =
        session.getOrCreateDwaChannel()
            ?: throw IllegalStateException("No DWA channel available on session")

    val telemetry = PhotoTelemetry()
    val eventCoordinator = PhotoEventCoordinator(
        device = device,
        sharedChannel = dwaChannel,
        deviceId = session.device,
        sessionManager = session.sessionManager,
        namespace = config.namespace,
    )
    val metadataReceiver = MetadataReceiver()
    val imageReceiver = AirshipReceiver()
    val correlator = MediaCorrelator(telemetry)

    // The override is used only if it is an AirshipReceiverProvider; any other type falls through
    // to building a new provider.
    try {
      // Use the registered Airship provider override, if any; otherwise build one, failing
      // when Airship support is not available.
      val airshipProvider =
          (AirshipProviderRegistry.getOverride() as? AirshipReceiverProvider)
              ?: (AirshipProviderFactory().build(contextProvider())
                  ?: throw IllegalStateException(
                      "Airship support is not available in this build configuration"
                  ))
      val delegateLease: AirshipLease =
          airshipProvider
              .getReceiverForScope(device.metadata.deviceUUID)
              .setDelegate(delegate = imageReceiver, namespace = config.namespace)
      // Dispose the delegate lease in the receiver's cleanup action.
      imageReceiver.setCleanupAction { delegateLease.dispose() }

      return PhotoImpl(
          parentSession = session,
          coordinator = eventCoordinator,
          metadataReceiver = metadataReceiver,
          airshipReceiver = imageReceiver,
          mediaCorrelator = correlator,
          configuration = config,
          telemetry = telemetry,
      )
    } catch (error: Exception) {
      // The metadata receiver and the correlator are left alone here, since create never starts
      // them.
      eventCoordinator.terminate()
      imageReceiver.stop()
      throw error
    }
  }
}
