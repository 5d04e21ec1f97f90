package com.facebook.wearable.datax

import java.io.IOException

/** Any protocol error that the datax system detects. */
open class ProtocolException(val error: Error, reason: String? = null) :
    IOException("Protocol error $error${reason?.let { ": ($it)" } ?: ""}")
