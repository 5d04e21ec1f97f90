package app.recording

/** Where the field-note recorder stands; SAVE_FAILED keeps the session so the save can be tried again. */
enum class RecordingStatus { IDLE, STARTING, RECORDING, PROCESSING, SAVE_FAILED }
