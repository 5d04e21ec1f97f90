package app.settings

// a persisted conversation turn with an optional thumbnail
data class HistoryTurn(
    val id: Long,
    val conversationId: String,
    val createdAt: Long,
    val role: String,
    val text: String,
    val thumbnail: ByteArray?,
)
