package com.meta.wearable.dat.core.internal.crashreporting

import W4.b_2

/**
 * message may be null; className and threadName are always present.
 */
internal data class JvmExceptionInfo(
    @b_2("className") val className: String,
    @b_2("message") val message: String?,
    @b_2("threadName") val threadName: String,
)
