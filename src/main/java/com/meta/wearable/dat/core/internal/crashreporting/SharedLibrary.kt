/*
 * Gson-serialized record of a loaded shared library: name, load address, size and an optional
 * build ID.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

internal data class SharedLibrary(
    @SerializedName("name") val name: String,
    @SerializedName("loadAddress") val loadAddress: Long,
    @SerializedName("size") val size: Long,
    @SerializedName("buildId") val buildId: String?,
)
