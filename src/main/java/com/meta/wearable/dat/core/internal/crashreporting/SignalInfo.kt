/*
 * Gson-serialized signal record: the signal number, its name, a code and an optional fault
 * address.
 */
package com.meta.wearable.dat.core.internal.crashreporting

import com.google.gson.annotations.SerializedName

internal data class SignalInfo(
    @SerializedName("signal") val signal: Int,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: Int,
    @SerializedName("faultAddress") val faultAddress: Long?,
)
