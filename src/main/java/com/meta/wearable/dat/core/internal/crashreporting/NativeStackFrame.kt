/*
 * One Gson-serialized native stack frame: an address plus an optional image name and symbol name,
 * each with its own nullable offset.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

internal data class NativeStackFrame(
    @SerializedName("address") val address: Long,
    @SerializedName("imageName") val imageName: String?,
    @SerializedName("imageOffset") val imageOffset: Long?,
    @SerializedName("symbolName") val symbolName: String?,
    @SerializedName("symbolOffset") val symbolOffset: Long?,
)
