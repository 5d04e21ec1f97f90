package com.meta.wearable.dat.camera.internal.listeners

import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.internal.events.PhotoData

/** Something that hears a camera event coordinator; each kind below gets its own events. */
interface EventListener

/** Hears the link and the stream come up and go down. */
interface MetaWearablesDATLifecycleEventListener : EventListener {
  fun connected()

  fun disconnected()

  fun startedStreaming()

  fun stoppedStreaming()
}

/** Hears photos taken during a stream. */
internal interface MetaWearablesDATPhotoEventListener : EventListener {
  fun capturedPhotoReceived(photo: PhotoData)
}

/** Hears link and stream failures. */
interface MetaWearablesDATErrorEventListener : EventListener {
  fun connectionError(errorId: Error)

  fun streamingError(errorId: Error)
}

/** Hears the glasses' health reports. */
interface MetaWearablesDATHealthEventListener : EventListener
