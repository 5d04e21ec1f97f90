package com.meta.wearable.acdc.sdk

/**
 * The ACDC SDK's version, sent to the companion app with each registration request. (mwdat-core
 * has it too, but its jar lacks the Kotlin module file through which Kotlin finds top-level names.)
 */
const val ACDC_SDK_VERSION = "8.0.0.0.0"
