package app.chat

/** A voice command that [IntentMatcher] finds in what the user said; it runs instead of a question. */
interface VoiceCommand

/** "Record a video": starts a recording. */
object StartRecording : VoiceCommand

/** "Stop recording": stops and saves the recording. */
object StopRecording : VoiceCommand

/** "Save that", "save the replay": answers with the recording's state instead of asking the AI. */
object SaveReplay : VoiceCommand

/** "Reply to the message": ends the chat so that the message reply can take over. */
object ReplyToMessage : VoiceCommand
