package ai.anthropic

import kotlinx.coroutines.flow.Flow

/** A chat backend that lists its models and streams replies as [ChatEvent]s. */
interface ChatProvider {
    val id: AiProvider
    val isAvailable: Boolean

    suspend fun listModels(): List<ModelInfo>

    fun sendMessage(request: MessagesRequest): Flow<ChatEvent>
}

/** Events of [ChatProvider.sendMessage]. */
sealed class ChatEvent {
    data class Started(val model: String) : ChatEvent()
    data class Token(val index: Int, val text: String) : ChatEvent()
    data class Error(val message: String) : ChatEvent()
}
