@file:JvmName("ChallengesKt")

package com.meta.wearable.acdc.sdk.auth

import java.io.Closeable

// Closes this, returning any failure as a Result instead of throwing
public fun Closeable.closeSafely(): Result<Unit> = runCatching { close() }
