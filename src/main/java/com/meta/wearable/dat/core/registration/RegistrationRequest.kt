/*
 * Wraps a pending registration so that at most one of its continue or cancel actions runs; later
 * calls fail with ALREADY_HANDLED and invoke neither action.
 */
package com.meta.wearable.dat.core.registration

import android.app.Activity

import com.meta.wearable.dat.core.types.DatResult

import java.util.concurrent.atomic.AtomicBoolean

public class RegistrationRequest
internal constructor(
    public val flowId: String,
    public val protocolVersion: Int,
    private val continueAction: (Activity) -> DatResult<Unit, RegistrationRequestError>,
    private val cancelAction: () -> DatResult<Unit, RegistrationRequestError>,
) {
  private val handled = AtomicBoolean(false)

  private fun handle(
      function: () -> DatResult<Unit, RegistrationRequestError>
  ): DatResult<Unit, RegistrationRequestError> {
    // compareAndSet checks and sets in one step, so two racing calls cannot both run an action;
    // the flag stays set even if the action fails.
    return if (handled.compareAndSet(false, true)) {
      function()
    } else {
      DatResult.failure(RegistrationRequestError.ALREADY_HANDLED)
    }
  }

  public fun cancelRegistration(): DatResult<Unit, RegistrationRequestError> =
      handle(cancelAction)

  public fun continueRegistration(activity: Activity): DatResult<Unit, RegistrationRequestError> =
      handle { continueAction(activity) }
}
