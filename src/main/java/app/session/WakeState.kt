package app.session

/** Why the wake phrase is listened for the way it is; NONE means the on-device spotter listens. */
enum class WakeState { NONE, CLASSIC_SWITCH, LANGUAGE, PHRASE, DEVICE, RUNTIME }
