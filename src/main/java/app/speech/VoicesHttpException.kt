package app.speech

import java.io.IOException

/** Non-success response from the ElevenLabs voices API, with its HTTP status. */
class VoicesHttpException(val statusCode: Int, message: String) : IOException(message)
