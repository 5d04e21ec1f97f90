/*
 * Builds the SDK's startup settings from the host app's package data and manifest meta-data.
 * fromContext takes the app id, label and version from the package manager, reads two string
 * credentials and three boolean flags from the manifest, and leaves the remaining fields at their
 * defaults. As a result, each call gets a fresh session id and start time. The manifest and
 * version helpers log and fall back to an empty string or a default boolean rather than throw.
 */
package com.meta.wearable.dat.core.internal.configuration

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.nio.file.Path
import java.util.UUID
import logging.Logger

/** This is used to initialize the SDK. */
internal data class DatConfiguration(
    val thirdPartyWdcApplicationId: String,
    val thirdPartyWdcClientToken: String,
    val thirdPartyAppId: String,
    val thirdPartyAppName: String,
    val thirdPartyAppVersion: String,
    val thirdPartySessionUuid: String = UUID.randomUUID().toString(),
    val thirdPartySessionStartTime: Long = System.currentTimeMillis(),
    val mwdatVersion: String = "1.0.1.1.0",
    val deviceOs: String = "Android",
    val deviceModel: String = Build.MODEL,
    val deviceOsVersion: String = Build.VERSION.RELEASE,
    val analyticsDirectory: Path,
    val apiDomain: String = "https://backend.example",
    val analyticsEndpointUrl: String = "$apiDomain/mwsdk/telemetry",
    val analyticsEnabled: Boolean = true,
    val attestationEndpointUrl: String = "$apiDomain/wearables/attestation/challenge",
    val usesTools: Boolean = false,
    val crashReportingEnabled: Boolean = true,
) {
  companion object {

    /* Obtain metadata from the manifest file. **/
    private fun getStringFromManifest(context: Context, key: String): String {
      // An empty result covers a missing key, a null or "0" value, and a failed read alike. Each
      // is only warned about, so a misconfigured app still gets a configuration with empty
      // credentials.
      val value = getStringFromManifestImpl(context, key)
      if (value.isEmpty()) {
        Logger.warn(
            "MetaWearablesConfig",
            "Failed to read metadata from manifest: $key, the app might be misconfigured",
        )
      }
      return value
    }

    private fun getStringFromManifestImpl(context: Context, key: String): String {
      return try {
        @Suppress("DEPRECATION")
        val applicationInfo =
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )
        val metaData = applicationInfo.metaData
        val value =
            if (metaData != null && metaData.containsKey(key)) {
              val objValue = metaData.get(key)
              // A Float is widened to Double and rendered through BigDecimal in plain notation.
              // For example, 1e10f becomes "10000000000" instead of "1.0E10".
              val value = (objValue as? Float)?.toDouble()?.toBigDecimal()?.toPlainString()
              // Other types such as String, Integer or Boolean fall back to toString, and a stored
              // null stays null until it is mapped to empty below.
              value ?: objValue?.toString()
            } else {
              ""
            }
        // A value of "0" is treated as unset
        if (value == "0" || value == null) "" else value
      } catch (e: Exception) {
        // Any failure, such as the package not being found, is logged and turned into an empty
        // string.
        Logger.error("MetaWearablesConfig", "Failed to read metadata from manifest: ${e.localizedMessage}", e)
        ""
      }
    }

    internal fun getApplicationName(context: Context): String {
      val packageManager = context.packageManager
      return context.applicationInfo.loadLabel(packageManager).toString()
    }

    private fun getApplicationVersionName(context: Context): String? {
      return try {
        // versionName can be null, which fromContext maps to an empty string; the catch branch
        // also yields an empty string.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
      } catch (e: Exception) {
        Logger.error(
            "MetaWearablesConfig",
            "Failed to get application version name: ${e.localizedMessage}",
            e,
        )
        ""
      }
    }

    /* Obtain metadata from the manifest file. **/
    private fun getBooleanFromManifest(context: Context, key: String, defaultValue: Boolean = false): Boolean {
      return try {
        @Suppress("DEPRECATION")
        val applicationInfo =
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )
        val metaData = applicationInfo.metaData
        if (metaData != null && metaData.containsKey(key)) {
          // If the stored value is not a Boolean, Bundle.getBoolean returns defaultValue.
          metaData.getBoolean(key, defaultValue)
        } else {
          defaultValue
        }
      } catch (e: Exception) {
        Logger.error("MetaWearablesConfig", "Failed to read metadata from manifest: ${e.localizedMessage}", e)
        defaultValue
      }
    }

    /**
     * The two opt-out flags are inverted, so a missing key or a failed read (default false) leaves
     * analytics and crash reporting enabled. TOOLS_ENABLED is used as is and defaults to off. For
     * example, ANALYTICS_OPT_OUT set to true gives analyticsEnabled = false.
     */
    internal fun fromContext(context: Context): DatConfiguration {
      return DatConfiguration(
          thirdPartyAppId = context.packageName ?: "",
          thirdPartyAppName = getApplicationName(context),
          thirdPartyWdcApplicationId =
              getStringFromManifest(context, "com.meta.wearable.mwdat.APPLICATION_ID"),
          thirdPartyWdcClientToken =
              getStringFromManifest(context, "com.meta.wearable.mwdat.CLIENT_TOKEN"),
          thirdPartyAppVersion = getApplicationVersionName(context) ?: "",
          analyticsDirectory = context.filesDir.toPath(),
          analyticsEnabled =
              !getBooleanFromManifest(
                  context,
                  "com.meta.wearable.mwdat.ANALYTICS_OPT_OUT",
              ),
          usesTools = getBooleanFromManifest(context, "com.meta.wearable.mwdat.TOOLS_ENABLED"),
          crashReportingEnabled =
              !getBooleanFromManifest(
                  context,
                  "com.meta.wearable.mwdat.CRASH_REPORTING_OPT_OUT",
              ),
      )
    }
  }
}
