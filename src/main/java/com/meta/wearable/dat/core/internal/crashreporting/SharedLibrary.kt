package com.meta.wearable.dat.core.internal.crashreporting

import W4.b_2

/**
 * buildId may be null; name, loadAddress and size are always set.
 */
internal data class SharedLibrary(
    @b_2("name") val name: String,
    @b_2("loadAddress") val loadAddress: Long,
    @b_2("size") val size: Long,
    @b_2("buildId") val buildId: String?,
)
