package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.display.views.DisplayComponent

/** Interface for UI component rendering capabilities. */
internal interface DisplaySession {
  /** Renders a UI component to the display. */
  suspend fun displayViewComponent(
      component: DisplayComponent,
      requestId: Int = 0,
  ): DatResult<Boolean, DatError>

  /** Sends a display request to the device. */
  suspend fun sendDisplayRequest(
      component: DisplayComponent,
      requestId: Int = 0,
  ): DatResult<Boolean, DatError>
}
