/*
 * Builds HTTP-style responses for the mock device test server as a status code, reason phrase, raw
 * body bytes and optional content type. Most factories end in text, which UTF-8 encodes the body,
 * and error responses carry a JSON object holding the message.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import org.json.JSONObject

internal data class MockDeviceTestResponse(
    val statusCode: Int,
    val statusText: String,
    val body: ByteArray = ByteArray(0),
    val contentType: String? = "application/json; charset=utf-8",
) {
  companion object {
    /**
     * Yields status 200 with the body {"status":"ok"}.
     */
    fun ok(): MockDeviceTestResponse = json(JSONObject().put("status", "ok"))

    fun json(value: JSONObject): MockDeviceTestResponse =
        text(200, "OK", value.toString(), "application/json; charset=utf-8")

    /**
     * Pairs the default empty body with a null content type.
     */
    fun noContent(): MockDeviceTestResponse =
        MockDeviceTestResponse(204, "No Content", contentType = null)

    fun badRequest(message: String): MockDeviceTestResponse = error(400, "Bad Request", message)

    fun notFound(message: String): MockDeviceTestResponse = error(404, "Not Found", message)

    fun conflict(message: String): MockDeviceTestResponse = error(409, "Conflict", message)

    fun payloadTooLarge(): MockDeviceTestResponse =
        error(413, "Payload Too Large", "request body is too large")

    fun requestHeaderFieldsTooLarge(): MockDeviceTestResponse =
        error(431, "Request Header Fields Too Large", "request headers are too large")

    fun serverError(message: String): MockDeviceTestResponse =
        error(500, "Internal Server Error", message)

    /**
     * For example, notFound("x") yields 404 with the body {"error":"x"}, and JSONObject escapes
     * any quotes in the message.
     */
    private fun error(code: Int, statusText: String, message: String): MockDeviceTestResponse =
        text(code, statusText, JSONObject().put("error", message).toString(), "application/json; charset=utf-8")

    /**
     * The body is stored as UTF-8 bytes, so a character such as "é" takes two bytes.
     */
    fun text(
        code: Int,
        statusText: String,
        body: String,
        contentType: String,
    ): MockDeviceTestResponse =
        MockDeviceTestResponse(code, statusText, body.toByteArray(Charsets.UTF_8), contentType)
  }
}
