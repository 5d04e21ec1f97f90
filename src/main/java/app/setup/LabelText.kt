/*
 * Turns one Voice2 into a label and hands it to Z.P2_2.b when composer.T accepts the change bits,
 * otherwise calling composer.W; it always returns Unit.
 */
package app.setup

import android.content.Context
import app.speech.Voice2
import ca.weltatec.belvito.R

/**
 * Shows the voice name, with the custom badge text when it is a custom voice.
 */
internal class LabelText(
    private val info: Voice2,
    private val context: Context,
    private val caseId: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as c0.F_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            var label = info.name
            if (info.isCustomVoice()) {
                // The name fills the format argument of gemini_custom_badge, so the resource sets
                // the badge wording and where the name sits.
                label = context.getString(R.string.gemini_custom_badge, label)
            }
            Z.P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.W()
        }
        return Unit
    }
}
