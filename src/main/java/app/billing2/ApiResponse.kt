package app.billing2

/** What the membership server said to one request: [Ok], [Rejected] or [Unreachable]. */
sealed class ApiResponse
