package com.meta.wearable.dat.core.types

/**
 * Wrapper exception whose [error] restricts to [WearablesError].
 *
 * @property error The domain-specific error associated with this exception.
 */
public class WearablesException(
    override val error: WearablesError,
    cause: Throwable? = null,
) : DatException(error, cause)
