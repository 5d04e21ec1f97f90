package app.chat

import android.graphics.Bitmap

/** One turn of the chat transcript. */
data class Turn(
    val id: Long,
    val role: String,
    val text: String,
    val photo: Bitmap? = null,
    val streaming: Boolean = false
)
