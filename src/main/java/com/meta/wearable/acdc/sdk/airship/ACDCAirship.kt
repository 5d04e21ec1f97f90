/*
 * Lazily creates a single process-wide AirshipReceiverProvider that links a LinkedAppManager to an
 * AirshipReceiverFactoryImpl, and builds it under a lock the first time getInstance is called.
 */
package com.meta.wearable.acdc.sdk.airship

import android.content.Context
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.airship.analytics.api.ARCFileTransferLogger
import com.meta.wearable.airship.multiscope.AirshipReceiverFactoryImpl

class ACDCAirship {
  companion object {
    private val instanceCreationLock = Any()

    private lateinit var airshipReceiverProvider: AirshipReceiverProvider

    fun getInstance(
        context: Context,
        acdc: LinkedAppManager,
        logger: ARCFileTransferLogger,
    ): AirshipReceiverProvider =
        synchronized(instanceCreationLock) {
          // Only the first call's context, acdc and logger are used; every later call returns the
          // stored provider and ignores its arguments.
          if (!this::airshipReceiverProvider.isInitialized) {
            airshipReceiverProvider =
                AirshipReceiverProviderImpl(
                    acdc,
                    AirshipReceiverFactoryImpl(context, logger),
                )
          }

          airshipReceiverProvider
        }
  }
}
