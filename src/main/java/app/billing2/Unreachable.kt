/*
 * API response variant that holds only a user-facing text resource, with no body or error string.
 */
package app.billing2

import app.locale2.TextResource

data class Unreachable(val message: TextResource) : ApiResponse()
