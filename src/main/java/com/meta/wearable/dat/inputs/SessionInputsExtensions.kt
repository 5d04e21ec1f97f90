/*
 * Extension functions on DeviceSession that add or remove the Inputs capability by its class key.
 * Adding registers an InputsFactory first, so the session can build the capability from the given
 * configuration.
 */
package com.meta.wearable.dat.inputs

import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.inputs.internal.InputsFactory
import com.meta.wearable.dat.inputs.types.InputsConfiguration

/** Convenience extensions for adding and removing the inputs capability from a [DeviceSession]. */
public fun DeviceSession.addInputs(
    configuration: InputsConfiguration = InputsConfiguration()
): DatResult<Inputs, DeviceSessionError> {
    // A new factory is registered on every call, before the add that needs it.
    registerCapabilityFactory(Inputs::class, InputsFactory())
    return addCapabilityByType(Inputs::class, configuration)
}

public fun DeviceSession.removeInputs(): DatResult<Unit, DeviceSessionError> =
    removeCapabilityByType(Inputs::class)
