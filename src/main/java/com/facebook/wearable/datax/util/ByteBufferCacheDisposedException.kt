/*
 * Thrown by ByteBufferCache acquires once dispose has run; an IOException subtype.
 */
package com.facebook.wearable.datax.util

import java.io.IOException

internal class ByteBufferCacheDisposedException(
    message: String = "ByteBufferCache has been disposed",
) : IOException(message)
