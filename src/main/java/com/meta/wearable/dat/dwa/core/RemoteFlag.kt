package com.meta.wearable.dat.dwa.core

/**
 * [RemoteFlag] is a type-safe result of a remote flag lookup, providing a [Found] variant for when
 * the flag is found with the requested type, a [NotFound] variant for when there is no flag with
 * the provided name and a [NotReady] for when the flags have not been initialized.
 */
sealed interface RemoteFlag<out T> {
  /** A response indicating the requested flag was not found. */
  data object NotFound : RemoteFlag<Nothing>

  /**
   * A response indicating the requested flag was found with a value cast correctly to [T].
   *
   * @property value The value of the flag cast to type [T].
   */
  data class Found<T>(val value: T) : RemoteFlag<T>

  /** A response indicating the flag could be found but did not have a value of type [T]. */
  data object WrongType : RemoteFlag<Nothing>

  /** A response indicating the flags are not ready yet. */
  data object NotReady : RemoteFlag<Nothing>
}
