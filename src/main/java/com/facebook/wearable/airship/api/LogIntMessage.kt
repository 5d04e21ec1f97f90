package com.facebook.wearable.airship.api

import logging.Logger

/** Logs [message] followed by [value] under [tag]. */
fun logIntMessage(value: Int, message: String, tag: String) {
  Logger.d(tag, message + value)
}
