package app.preview

/** Where a live stream stands. */
enum class SessionStatus { IDLE, STARTING, LIVE, ERROR }
