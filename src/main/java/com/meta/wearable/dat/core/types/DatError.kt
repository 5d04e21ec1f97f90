package com.meta.wearable.dat.core.types

import android.content.Context

/** Contract implemented by error types that need localized/raw descriptions. */
public interface DatError {
  /**
   * The context defaults to null, so callers may omit it.
   */
  public fun getLocalizedDescription(context: Context? = null): String

  public val description: String
}
