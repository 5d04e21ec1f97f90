package com.meta.wearable.dat.core.types

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Immutable error carrying a fallback message and either a static or dynamic string resource.
 * - `description` returns the English value if a resource id is configured.
 * - `getLocalizedDescription(context)` resolves the resource for the given context.
 */
public class DatErrorImpl(
    private val fallbackDescription: String = "",
    private val resourceId: Int = 0,
    private val resourceIdProvider: (() -> Int)? = null,
) : DatError {

  /**
   * A provider's id, when present, takes priority over resourceId. An id of 0 means no resource,
   * so fallbackDescription is returned.
   */
  override val description: String
    get() =
        when (val id = resourceIdProvider?.invoke() ?: resourceId) {
          0 -> fallbackDescription
          else -> appContext?.let { getEnglishString(it, id) } ?: fallbackDescription
        }

  override fun getLocalizedDescription(context: Context?): String =
      when (val id = resourceIdProvider?.invoke() ?: resourceId) {
        // Falls back to the English description when there is no resource or no context.
        0 -> description
        else -> context?.getString(id) ?: description
      }

  @SuppressLint("AppBundleLocaleChanges")
  private fun getEnglishString(context: Context, stringId: Int): String {
    // Works on a copy, so the caller's configuration keeps its locale; English applies only to
    // this lookup.
    val config = Configuration(context.resources.configuration)
    config.setLocale(Locale.ENGLISH)
    return context.createConfigurationContext(config).getString(stringId)
  }

  public companion object {
    /** Process-wide app context for resolving English strings when no context is provided. */
    @Volatile var appContext: Context? = null
  }
}
