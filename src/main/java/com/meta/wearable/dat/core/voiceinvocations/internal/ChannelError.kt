/*
 * Failures a channel reports to its onError callback, split into parse, connection and handshake
 * causes.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

internal sealed interface ChannelError {
    data class ParseError(val message: String) : ChannelError
    data class ConnectionError(val message: String) : ChannelError
    data class InitError(val message: String) : ChannelError
}
