package app.glasses

/** What the glasses camera stream is started for. */
enum class RecordMode { PREVIEW, RECORD }
