package app.settings

// a persisted conversation turn with an optional thumbnail
data class HistoryTurn(
    @JvmField val id: Long,
    @JvmField val conversationId: String,
    @JvmField val createdAt: Long,
    @JvmField val role: String,
    @JvmField val text: String,
    @JvmField val thumbnail: ByteArray?,
)
