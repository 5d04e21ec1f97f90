@file:JvmName("DatResultKt")

package com.meta.wearable.dat.core.types

/**
 * Successes and failures without a DatException pass through unchecked.
 */
public inline fun <T : Any?, reified E : DatError> DatResult<T, *>.validateErrorType(): DatResult<T, E> {
  val error = errorOrNull() ?: return this as DatResult<T, E>
  // Fails with a ClassCastException when the error is not of type E.
  error as E
  return this as DatResult<T, E>
}
