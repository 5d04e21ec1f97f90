/*
 * API response variant that holds an error string and a user-facing text resource.
 */
package app.billing2

import app.locale2.TextResource

data class Rejected(val error: String, val message: TextResource) : ApiResponse()
