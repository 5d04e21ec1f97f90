package app.chat

/** What the chat is doing now. */
enum class ChatState { IDLE, LISTENING, LOOKING, THINKING, SPEAKING, RECORDING }
