package com.meta.wearable.dat.mockdevice.api

/** A paired mock glasses device: a [MockDevice] that folds and offers its kits in [services]. */
public interface MockGlasses : MockDevice {

  /** The kits that drive this device's camera, display, inputs, motion and speech. */
  public val services: MockGlassesServices

  /** Folds the glasses, which also doffs them. */
  public fun fold()

  public fun unfold()
}
