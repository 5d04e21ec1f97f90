package com.meta.wearable.dat.core.types

/**
 * Base exception wrapper for DAT domain errors.
 *
 * @property error Domain-specific error payload associated with this failure.
 */
public open class DatException(
    public open val error: DatError,
    cause: Throwable? = null,
) : Exception(error.description, cause)
