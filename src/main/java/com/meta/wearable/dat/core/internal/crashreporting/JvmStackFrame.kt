/*
 * One Gson-serialized JVM stack frame. fileName may be null, and lineNumber is kept as a plain
 * integer.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

internal data class JvmStackFrame(
    @SerializedName("className") val className: String,
    @SerializedName("methodName") val methodName: String,
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("lineNumber") val lineNumber: Int,
)
