package com.facebook.wearable.airship.api

import logging.Logger2

/** Logs [prefix] followed by [value] at debug level under [tag]. */
fun logConcatenated(prefix: String, value: Any?, tag: String) {
  Logger2.debug(tag, prefix + value)
}
