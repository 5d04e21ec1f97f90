/*
 * Holds the installed, supported and pending on-device language lists from one recognition support
 * check.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

internal data class RecognitionSupportSnapshot(
    public val installedLanguages: List<String>,
    public val supportedLanguages: List<String>,
    public val pendingLanguages: List<String>,
)
