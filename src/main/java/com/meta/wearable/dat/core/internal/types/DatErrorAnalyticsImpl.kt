/*
 * Holds error analytics fields, with type defaulting to DatError and internalError to null.
 */
package com.meta.wearable.dat.core.internal.types

@Suppress("DataClassShouldBeImmutable")
internal data class DatErrorAnalyticsImpl(
    override val name: String,
    override val description: String,
    override val type: String = "DatError",
    override val internalError: String? = null,
) : DatErrorAnalytics {

  /**
   * Returns a new instance with only internalError changed.
   */
  override fun withInternalError(internalError: String?): DatErrorAnalytics =
      copy(internalError = internalError)
}
