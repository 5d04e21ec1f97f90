package app.input

/** The glasses features that take the glasses' camera, microphone or keyboard, as the device screen names them. */
enum class InputMode { LIVE_LOOK, POV_RECORDING, LIVE_STREAM, VOICE_KEYBOARD, FIELD_NOTES, TRANSLATE }
