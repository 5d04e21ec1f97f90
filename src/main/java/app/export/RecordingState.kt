package app.export

/** Where the video recorder stands: idle, opening the stream, recording, or saving what was recorded. */
enum class RecordingState { IDLE, STARTING, RECORDING, FINISHING }
