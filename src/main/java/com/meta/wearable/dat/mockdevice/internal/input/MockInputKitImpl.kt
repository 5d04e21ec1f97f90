/*
 * Turns mock control calls into InputEvent protos and hands each one to the module's handler,
 * which filters and delivers it. base gives every event its source and an elapsedRealtime
 * timestamp before its single payload field is set. nav, select and back use the caller's source,
 * while button, capture and drag use fixed sources. A rejected event is only logged as a warning,
 * so callers get no result.
 */
package com.meta.wearable.dat.mockdevice.internal.input

import logging.Logger
import android.os.SystemClock
import com.meta.wearable.dat.dwa.capability.input.internal.protos.BackEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.ButtonEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.CaptureEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.DragEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputSource
import com.meta.wearable.dat.dwa.capability.input.internal.protos.NavEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.SelectEvent
import com.meta.wearable.dat.inputs.types.ButtonType
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.DragAction
import com.meta.wearable.dat.inputs.types.NavDirection
import com.meta.wearable.dat.inputs.types.toProto
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit

internal class MockInputKitImpl(
    private val module: MockInputCapabilityModule,
) : MockInputKit {

  /**
   * Timestamps are milliseconds since boot from SystemClock.elapsedRealtime, read when the event
   * is built.
   */
  private fun base(source: InputSource): InputEvent.Builder =
      InputEvent.newBuilder()
          .setSource(source)
          .setTimestampMs(SystemClock.elapsedRealtime())

  /**
   * A false return from the handler, meaning not streaming, source not requested or back not
   * consumed, is logged and swallowed.
   */
  private fun inject(event: InputEvent) {
    if (!module.injectInputEvent(event)) {
      Logger.warn(
          "MockInputKit",
          "Input event dropped — no active streaming Inputs session for source",
      )
    }
  }

  /**
   * The parameter type is fully qualified because the proto InputSource is imported under the same
   * simple name; toProto converts it.
   */
  override fun navUp(source: com.meta.wearable.dat.inputs.types.InputSource) = nav(NavDirection.UP, source)

  override fun navDown(source: com.meta.wearable.dat.inputs.types.InputSource) = nav(NavDirection.DOWN, source)

  override fun navLeft(source: com.meta.wearable.dat.inputs.types.InputSource) = nav(NavDirection.LEFT, source)

  override fun navRight(source: com.meta.wearable.dat.inputs.types.InputSource) = nav(NavDirection.RIGHT, source)

  private fun nav(direction: NavDirection, source: com.meta.wearable.dat.inputs.types.InputSource) {
    inject(
        base(source.toProto())
            .setNav(NavEvent.newBuilder().setDirection(direction.toProto()))
            .build()
    )
  }

  override fun select(source: com.meta.wearable.dat.inputs.types.InputSource) {
    inject(base(source.toProto()).setSelect(SelectEvent.getDefaultInstance()).build())
  }

  override fun back(source: com.meta.wearable.dat.inputs.types.InputSource) {
    // Reaches the SDK only if the last InputStart asked for consumeBack.
    inject(base(source.toProto()).setBack(BackEvent.getDefaultInstance()).build())
  }

  override fun button(type: ButtonType) {
    // The source is fixed, so this event is dropped whenever the client requested a source set
    // that leaves out the action button.
    inject(
        base(InputSource.INPUT_SOURCE_ACTION_BUTTON)
            .setButton(ButtonEvent.newBuilder().setButton(type.toProto()))
            .build()
    )
  }

  override fun capture(pressType: CapturePressType) {
    inject(
        base(InputSource.INPUT_SOURCE_CAPTURE_BUTTON)
            .setCapture(CaptureEvent.newBuilder().setPressType(pressType.toProto()))
            .build()
    )
  }

  /**
   * Position and deltas are copied into the proto unchanged, with no range checks.
   */
  override fun drag(action: DragAction, x: Float, y: Float, dx: Float, dy: Float) {
    inject(
        base(InputSource.INPUT_SOURCE_NEURAL_BAND_DRAG)
            .setDrag(
                DragEvent.newBuilder()
                    .setAction(action.toProto())
                    .setX(x)
                    .setY(y)
                    .setDx(dx)
                    .setDy(dy)
            )
            .build()
    )
  }
}
