package com.meta.wearable.dat.core.internal.crashreporting

import W4.b_2

/**
 * Only address is required; image and symbol details may each be null.
 */
internal data class NativeStackFrame(
    @b_2("address") val address: Long,
    @b_2("imageName") val imageName: String?,
    @b_2("imageOffset") val imageOffset: Long?,
    @b_2("symbolName") val symbolName: String?,
    @b_2("symbolOffset") val symbolOffset: Long?,
)
