package app.translate

import capture.CaptureSession

/** Hands every line received on the session's channel to [onLine], in order, until the channel
 *  is closed. */
internal suspend fun CaptureSession.forwardLinesTo(
    onLine: suspend (String) -> Unit,
) {
    // onLine is awaited before the next line is taken, so a slow line delays every later one.
    for (line in channel) onLine(line)
}
