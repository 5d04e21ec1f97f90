package com.meta.wearable.dat.core.internal.crashreporting

import W4.b_2

/**
 * faultAddress may be null; signal, name and code are always set.
 */
internal data class SignalInfo(
    @b_2("signal") val signal: Int,
    @b_2("name") val name: String,
    @b_2("code") val code: Int,
    @b_2("faultAddress") val faultAddress: Long?,
)
