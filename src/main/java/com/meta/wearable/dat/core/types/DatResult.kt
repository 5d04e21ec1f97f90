/*
 * Wraps a Kotlin Result so that a failure carries a typed DatError. The failure factories store a
 * DatException, and errorOrNull, fold, the two-argument onFailure and onSpecificError read its
 * error back. wrapKotlinResult can also hold a plain Throwable failure, and the error-typed
 * methods that demand a DatException throw IllegalStateException on it. onSuccess and the
 * onFailure overloads return the same instance, while map, recover and the catching variants build
 * new results.
 */
package com.meta.wearable.dat.core.types

import java.io.Serializable

public class DatResult<out T : Any?, out E : DatError>
/**
 * Only the companion factories create instances, and the wrapped Result is the sole state, so
 * equality, hashing and toString all delegate to it.
 */
private constructor(private val result: Result<T>) : Serializable {

  public val isFailure: Boolean
    get() = result.isFailure

  public val isSuccess: Boolean
    get() = result.isSuccess

  public fun getOrThrow(): T = result.getOrThrow()

  public infix fun onFailure(action: (Throwable) -> Unit): DatResult<T, E> {
    exceptionOrNull()?.let { action(it) }
    return this
  }

  public infix fun onFailure(action: (E, Throwable?) -> Unit): DatResult<T, E> {
    // A success returns early, while a failure that is not a DatException throws instead of
    // calling action, unlike the overload that takes a Throwable.
    val e = exceptionOrNull() ?: return this
    val exception =
        e as? DatException
            ?: throw IllegalStateException("Failed DatResult must contain a DatException")
    action(exception.error as E, exception.cause)
    return this
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DatResult<*, *>) {
      return false
    }
    return result == other.result
  }

  public fun errorOrNull(): E? {
    val e = exceptionOrNull() ?: return null
    // A failure that is not a DatException yields null instead of throwing, so failures made by
    // wrapKotlinResult read as having no error.
    return (e as? DatException)?.error as? E
  }

  public fun exceptionOrNull(): Throwable? = result.exceptionOrNull()

  public fun <R> fold(onSuccess: (T) -> R, onFailure: (E, Throwable?) -> R): R =
      when {
        isSuccess -> onSuccess(getOrThrow())
        else -> {
          val e = exceptionOrNull() as? DatException
              ?: throw IllegalStateException("Failed DatResult must contain a DatException")
          onFailure(e.error as E, e.cause)
        }
      }

  public fun getOrDefault(defaultValue: @UnsafeVariance T): T = result.getOrDefault(defaultValue)

  public fun getOrElse(onFailure: (Throwable) -> @UnsafeVariance T): T =
      when {
        isSuccess -> getOrThrow()
        else -> {
          val exception =
              exceptionOrNull() ?: throw IllegalStateException("Failed DatResult must contain an exception")
          onFailure(exception)
        }
      }

  public fun getOrNull(): T? = result.getOrNull()

  public override fun hashCode(): Int = result.hashCode()

  /**
   * A failure holds no T value, so the same instance is reused under the new type instead of being
   * rebuilt.
   */
  public inline infix fun <R> map(transform: (T) -> R): DatResult<R, E> {
    return when {
      isSuccess -> success(transform(this.getOrThrow()))
      else -> this as DatResult<R, E>
    }
  }

  /**
   * Exceptions thrown by transform become Result.failure, and the result is a plain Kotlin Result,
   * so the error type E is no longer tracked.
   */
  public fun <R> mapCatchingResult(transform: (T) -> R): Result<R> =
      try {
        when {
          isSuccess -> Result.success(transform(getOrThrow()))
          else ->
              Result.failure(
                  exceptionOrNull()
                      ?: throw IllegalArgumentException("Failed DatResult must contain an exception"))
        }
      } catch (t: Throwable) {
        Result.failure(t)
      }

  /**
   * Runs action only when the failure is a DatException whose error is an F. For example, a
   * WearablesException failure with F = WearablesError calls it, while a success or another error
   * type passes through untouched.
   */
  public inline infix fun <reified F : DatError> onSpecificError(
      action: (F, Throwable?) -> Unit
  ): DatResult<T, E> {
    val e = exceptionOrNull() as? DatException ?: return this
    if (e.error is F) {
      action(e.error as F, e.cause)
    }
    return this
  }

  public infix fun onSuccess(action: (T) -> Unit): DatResult<T, E> {
    if (isSuccess) {
      action(getOrThrow())
    }
    return this
  }

  /**
   * Any exception from transform reaches the caller, whereas recoverCatchingResult captures it as
   * a failure.
   */
  public fun recover(
      transform: (Throwable) -> @UnsafeVariance T
  ): DatResult<@UnsafeVariance T, @UnsafeVariance E> =
      (if (isSuccess) {
        this
      } else {
        success(
            transform(
                exceptionOrNull()
                    ?: throw IllegalArgumentException("Failed DatResult must contain an exception")))
      })

  public fun recoverCatchingResult(
      transform: (Throwable) -> @UnsafeVariance T
  ): Result<T> =
      try {
        when {
          isSuccess -> Result.success(getOrThrow())
          else -> {
            val e =
                exceptionOrNull()
                    ?: throw IllegalArgumentException("Failed DatResult must contain an exception")
            Result.success(transform(e))
          }
        }
      } catch (t: Throwable) {
        Result.failure(t)
      }

  public fun toKotlinResult(): Result<T> = result

  public override fun toString(): String = result.toString()

  public companion object {
    @JvmName("wrapKotlinResult")
    public fun <T : Any?, E : DatError> wrapKotlinResult(result: Result<T>): DatResult<T, E> {
      return DatResult<T, E>(result)
    }

    public fun <T : Any?, E : DatError> success(value: T): DatResult<T, E> {
      return DatResult<T, E>(Result.success(value))
    }

    // The DatException built here takes error.description as its message.
    public fun <T : Any?, E : DatError> failure(
        error: E,
        cause: Throwable? = null,
    ): DatResult<T, E> {
      return DatResult<T, E>(Result.failure(DatException(error, cause)))
    }

    public fun <T : Any?, E : DatError> failure(
        exception: DatException
    ): DatResult<T, E> {
      return DatResult<T, E>(Result.failure(exception))
    }
  }
}
