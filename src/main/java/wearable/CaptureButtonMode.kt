package wearable

/** Who handles the glasses' capture button; BELVITO routes presses to the app's own actions. */
enum class CaptureButtonMode { BELVITO }
