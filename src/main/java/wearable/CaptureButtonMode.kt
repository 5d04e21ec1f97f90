package wearable

/**
 * Who the glasses' capture button serves: Belvito's actions, Meta AI (the session is released so
 * it keeps the button), or the glasses' own video capture (presses are left alone).
 */
enum class CaptureButtonMode { BELVITO, META, VIDEO }
