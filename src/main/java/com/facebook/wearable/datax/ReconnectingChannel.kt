package com.facebook.wearable.datax

class ReconnectingChannel(private val connection: Connection,
                          @ServiceId private val serviceId: Int,
                          private val callbacks: Callbacks
) {
  /** Callbacks for channel availability, received data and errors. */
  interface Callbacks {
    /**
     * The channel is now available for use.
     *
     * @param channel The newly available channel.
     */
    fun onAvailable(channel: LocalChannel)

    /** The channel is unavailable for use. */
    fun onUnavailable(error: Error)


    /** Called with each buffer received on the channel. */
    fun onReceived(buffer: TypedBuffer)

    /** An error occurred on the channel. */
    fun onError(error: Error)
  }

  private var channel: LocalChannel? = null

  /** Returns true if the error was handled as a change of availability. */
  private fun updateAvailability(error: Error): Boolean {
    when (error.value) {
        Error.ServiceNotFound.value, Error.ServiceLost.value -> {
          callbacks.onUnavailable(error)
          return true
        }
        Error.ServiceRestored.value -> {
          channel?.apply {
            setOnClosed(null)
            close()
          }

          channel = connection.openChannel(serviceId).apply {
            setOnReceived { buffer ->
              try {
                callbacks.onReceived(buffer)
              } catch (pe: ProtocolException) {
                callbacks.onError(pe.error)
              }
            }
            setOnError { exception ->
              if (!updateAvailability(exception.error)) {
                callbacks.onError(exception.error)
              }
            }
            setOnClosed {
              channel = null
              callbacks.onUnavailable(Error.ChannelClosed)
            }
          }
          callbacks.onAvailable(channel!!)
          return true
        }
        else -> return false
    }
  }

  init {
    updateAvailability(Error.ServiceRestored)
  }

  /** Closes the current channel, if any. */
  fun close() {
    channel?.close()
  }
}
