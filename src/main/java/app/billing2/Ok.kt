/*
 * Successful API response that carries the parsed JSON object body.
 */
package app.billing2

import kotlinx.serialization.json.JsonObject

data class Ok(val body: JsonObject) : ApiResponse()
