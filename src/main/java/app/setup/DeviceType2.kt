package app.setup

/** The settings sections, each reached at the route `settings/<name>`. */
enum class DeviceType2 { AI, GLASSES, KEYBOARD, VOICE, MESSAGES, CAPTURE, ABOUT }
