package com.meta.wearable.dat.dwa.core

/**
 * Intent actions and extras are matched by exact string on the sending and receiving sides, so
 * changing a value breaks the other side.
 */
object Constants {
  const val PERMISSION_DEV_MODE = "android.permission.DEV_MODE"

  // Intent actions and extras for DAT session state.
  const val ACTION_SESSION_STATE_CHANGED = "com.meta.smartglass.action.DAT_SESSION_STATE_CHANGED"
  /**
   * Extra on ACTION_SESSION_STATE_CHANGED broadcasts that carries the session state.
   */
  const val EXTRA_SESSION_STATE = "com.meta.smartglass.extra.DAT_SESSION_STATE"

  const val ACTION_START_STREAM = "com.meta.smartglass.action.DAT_START_STREAM"

  // Remote Launch Arg Keys for initializing an activity remotely.
  const val REMOTE_LAUNCH_ARGS_PLATFORM = "com.meta.smartglass.extra.DAT_PLATFORM"
  /**
   * Remote launch extras are looked up by exact key, so these values must stay stable.
   */
  const val REMOTE_LAUNCH_ARGS_SDK_VERSION = "com.meta.smartglass.extra.DAT_SDK_VERSION"
  const val REMOTE_LAUNCH_ARGS_SESSION_ID = "com.meta.smartglass.extra.DAT_SESSION_ID"
  const val REMOTE_LAUNCH_ARGS_APP_PACKAGE = "com.meta.smartglass.extra.DAT_APP_ID"

  // Package name that marks dev mode.
  const val DEV_MODE_PACKAGE = "com.meta.wearable.dat.developer"

  // Platform identifiers.
  const val PLATFORM_ANDROID = "PLATFORM_ANDROID"
  /**
   * Each identifier's value equals its constant name, so it can be logged or compared as is.
   */
  const val PLATFORM_IOS = "PLATFORM_IOS"

  // Manifest keys for developer application App or Bundle ID registration.
  const val MANIFEST_KEY_DEVELOPER_IOS_BUNDLE_ID: String =
      "com.meta.wearable.dat.developer_ios_bundle_id"
  const val MANIFEST_KEY_DEVELOPER_ANDROID_PACKAGE_NAME: String =
      "com.meta.wearable.dat.developer_android_package_name"

  // Activity tag for logging and debugging.
  const val TAG_ACTIVITY = "WearablesActivity"

  // Intent action requesting a DAT session state update.
  val ACTION_REQUEST_DAT_SESSION_STATE_UPDATE: String =
      "com.meta.marvin.intent.action.REQUEST_DAT_SESSION_STATE_UPDATE"

  // Intent extra key for requested session state in the request intent.
  val EXTRA_REQUESTED_SESSION_STATE: String = "requested_session_state"

  // Intent extra key for the remote launch arguments.
  val EXTRA_REMOTE_LAUNCH_ARGS: String = "com.meta.smartglass.extra.REMOTE_LAUNCH_ARGS"

  // Check if the current package is the developer mode package.
  fun isDevMode(packageName: String) = packageName == DEV_MODE_PACKAGE
}
