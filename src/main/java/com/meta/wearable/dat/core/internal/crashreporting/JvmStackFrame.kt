package com.meta.wearable.dat.core.internal.crashreporting

import W4.b_2

/**
 * fileName may be null; lineNumber is a non-null Int.
 */
internal data class JvmStackFrame(
    @b_2("className") val className: String,
    @b_2("methodName") val methodName: String,
    @b_2("fileName") val fileName: String?,
    @b_2("lineNumber") val lineNumber: Int,
)
