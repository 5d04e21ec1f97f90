package app.recording

import android.text.format.DateUtils

/** The meeting lengths, in minutes, that a field note may be limited to. */
val allowedAttendeeCounts = listOf(30, 60, 90)

/** A transcript timestamp: the time since the start, e.g. "[01:05]". */
internal fun formatElapsed(elapsedMs: Long): String = "[" + DateUtils.formatElapsedTime(elapsedMs / 1000) + "]"
