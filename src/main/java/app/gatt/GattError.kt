package app.gatt

/** A GATT operation that failed with a status code. */
data class GattError(val code: Int)

/** A GATT operation's other failures: the link dropped, an unexpected event, another characteristic read. */
data object Disconnected

data object Unsupported

data object EmptyValue

enum class DisconnectReason { Unknown }
