/*
 * Gson-serialized summary of a thrown JVM exception: class name, nullable message and thread name.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

internal data class JvmExceptionInfo(
    @SerializedName("className") val className: String,
    @SerializedName("message") val message: String?,
    @SerializedName("threadName") val threadName: String,
)
