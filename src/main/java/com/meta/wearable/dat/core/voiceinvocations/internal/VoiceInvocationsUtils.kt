/*
 * Accepts an intent only when its "source" extra equals one fixed string.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import android.content.Intent

internal fun isValidCaller(intent: Intent): Boolean =
    intent.extras?.getString("source") == "meta-smart-glasses"
