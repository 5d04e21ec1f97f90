/*
 * Wraps either a success or a failure in one untyped field, with a flag telling which, and casts
 * it back to T or E only in the branch that the flag selects. fold, the on/if callbacks, flatMap
 * and flatMapError all test isSuccess first, and equality compares both the flag and the value.
 */
package app.result

// Holds the success value when isSuccess is true, otherwise the failure.
@Suppress("UNCHECKED_CAST")
class Outcome<out T, out E>(val value: Any?, success: Boolean) {
    val isSuccess: Boolean = success

    fun <R> fold(
        onSuccess: (T) -> R,
        onFailure: (E) -> R,
    ): R = if (isSuccess) onSuccess(value as T) else onFailure(value as E)

    suspend fun <R> foldSuspending(
        onSuccess: suspend (T) -> R,
        onFailure: suspend (E) -> R,
    ): R = if (isSuccess) onSuccess(value as T) else onFailure(value as E)

    fun onFailure(action: (E) -> Unit) {
        if (!isSuccess) action(value as E)
    }

    fun onSuccess(action: (T) -> Unit) {
        if (isSuccess) action(value as T)
    }

    fun ifSuccess(action: (T) -> Unit) = onSuccess(action)

    fun ifFailure(action: (E) -> Unit) = onFailure(action)

    /**
     * On success, the same value is re-wrapped under the new error type, and only the failure
     * branch calls transform.
     */
    fun <F> flatMapError(transform: (E) -> Outcome<@UnsafeVariance T, F>): Outcome<T, F> =
        if (isSuccess) Outcome(value, true) else transform(value as E)

    /**
     * This mirrors flatMapError: a failure is re-wrapped unchanged, so onSuccess runs only for a
     * success.
     */
    suspend inline fun <R> flatMap(onSuccess: suspend (T) -> Outcome<R, @UnsafeVariance E>): Outcome<R, E> =
        if (isSuccess) onSuccess(value as T) else Outcome(value, false)

    override fun equals(other: Any?): Boolean =
        other is Outcome<*, *> && isSuccess == other.isSuccess && value == other.value

    /**
     * Combines the flag and the value as equals does, so equal outcomes share a hash, and a null
     * value counts as 0. For example, Outcome(null, true) hashes to 1231 * 31 = 38161.
     */
    override fun hashCode(): Int = isSuccess.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = if (isSuccess) "Success($value)" else "Failure($value)"
}
