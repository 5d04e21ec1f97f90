/*
 * Gives errors a form for analytics and builds one from a DatError, naming it by enum constant
 * when the error is an enum, otherwise by class name.
 */
package com.meta.wearable.dat.core.internal.types

import com.meta.wearable.dat.core.types.DatError

interface DatErrorAnalytics {
  val name: String
  val description: String
  val type: String
  val internalError: String?

  fun withInternalError(internalError: String?): DatErrorAnalytics

  companion object {
    /**
     * An error class without a simple name, such as an anonymous object, gets DatError for both
     * name and type.
     */
    fun <E : DatError> fromDatError(error: E): DatErrorAnalytics =
        DatErrorAnalyticsImpl(
            name = (error as? Enum<*>)?.name ?: error::class.simpleName ?: "DatError",
            description = error.description,
            type = error::class.simpleName ?: "DatError",
        )
  }
}
