/*
 * Builds a settings transform that copies in the name and id of a fixed voice, with t choosing
 * how: 0 and 1 also turn cloudVoiceEnabled on, only 1 tolerates a null voice, and any other value
 * leaves cloudVoiceEnabled as it was.
 */
package app.setup

import app.settings.UserSettings
import app.speech.Voice

class SourceStyleTransform(
    private val voice: Voice?,
    private val t: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val settings = p1 as UserSettings?
        return when (t) {
            // Null settings or a null voice throws NullPointerException here.
            0 -> settings!!.copy(
                cloudVoiceEnabled = true,
                elevenVoiceName = voice!!.name,
                elevenVoiceId = voice.id,
            )
            // Leaves the settings untouched when no voice is given
            1 -> if (voice != null) {
                settings!!.copy(
                    cloudVoiceEnabled = true,
                    elevenVoiceName = voice.name,
                    elevenVoiceId = voice.id,
                )
            } else {
                // With no voice, the input is returned as is, even when it is null.
                settings
            }
            else -> settings!!.copy(
                elevenVoiceName = voice!!.name,
                elevenVoiceId = voice.id,
            )
        }
    }
}
