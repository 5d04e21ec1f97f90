package app.logging

import logging.Logger

/** The GATT helper's log: the SDK's log calls ([Logger]), under the names its callers use. */
object GattLog {
    val logger = Logger
}

val logger = GattLog.logger
