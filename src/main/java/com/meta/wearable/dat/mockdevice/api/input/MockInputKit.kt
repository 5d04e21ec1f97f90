package com.meta.wearable.dat.mockdevice.api.input

import com.meta.wearable.dat.inputs.types.ButtonType
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.DragAction
import com.meta.wearable.dat.inputs.types.InputSource

/** Input events that an active Inputs session receives from the mock glasses. */
public interface MockInputKit {
  public fun navUp(source: InputSource)

  public fun navDown(source: InputSource)

  public fun navLeft(source: InputSource)

  public fun navRight(source: InputSource)

  public fun select(source: InputSource)

  public fun back(source: InputSource)

  public fun button(type: ButtonType)

  /** A press of the capture button. */
  public fun capture(pressType: CapturePressType)

  public fun drag(action: DragAction, x: Float, y: Float, dx: Float, dy: Float)
}
