package com.meta.wearable.dat.speech.types

/** Recognized speech: the text so far, whether it is final, and the recognizer's confidence. */
data class TranscriptionResult(val text: String, val isFinal: Boolean, val confidence: Float)
