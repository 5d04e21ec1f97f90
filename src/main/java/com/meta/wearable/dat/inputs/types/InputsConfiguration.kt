package com.meta.wearable.dat.inputs.types

/**
 * Configuration for an inputs session.
 *
 * @param sources Set of input sources to subscribe to
 * @param consumeBack When true, back navigation input is consumed
 */
public data class InputsConfiguration(
    val sources: Set<InputSource> =
        setOf(
            InputSource.CAPTOUCH,
            InputSource.NEURAL_BAND,
            InputSource.CAPTURE_BUTTON,
            InputSource.ACTION_BUTTON,
            InputSource.NEURAL_BAND_DRAG,
        ),
    val consumeBack: Boolean = true,
)
