package app.speech

/** One piece of text to speak, with its rendered 16-bit PCM, or null audio when none could be had. */
class Utterance(val audioData: ByteArray?, val text: String)
