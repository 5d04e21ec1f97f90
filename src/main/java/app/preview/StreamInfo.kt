package app.preview

/** What one publishing attempt shares with its publisher: how far the picture is turned (degrees). */
class StreamInfo {
    @Volatile var rotation = 0
}
