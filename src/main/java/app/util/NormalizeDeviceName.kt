package app.util

import java.util.Locale

/** A Bluetooth device name in the form two names are compared in: trimmed, lower case, single spaces. */
fun String.normalizeDeviceName(): String = trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), " ")
