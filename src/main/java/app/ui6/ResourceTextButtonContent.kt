/*
 * Renders a localized text label chosen by an integer kind, as a three-argument function taking a
 * scope, a composer and a changed-flags int. The constructor fixes the Resources and the kind.
 * Each invoke first asks the composer's T method whether to draw. If it should, invoke looks up
 * one string and hands it to the private text helper; otherwise it calls the composer's W method
 * instead. Kind 26 alone emits a second element after its text.
 */
package app.ui6


import ca.weltatec.belvito.R
import B.G0_2
import U6.a_2
import Z.E0_2
import Z.P2_2
import android.content.res.Resources
import c0.F_2
import kotlin.jvm.functions.Function3

/**
 * Instances hold no mutable state, so one instance can be invoked many times and yields the same
 * label each time; the string is read from resources on every call rather than cached.
 */
class ResourceTextButtonContent(
    @JvmField val resources: Resources,
    @JvmField val kind: Int,
) : Function3<G0_2, F_2, Int, Unit> {
    override fun invoke(
        scope: G0_2,
        composer: F_2,
        changed: Int,
    ) {
        // Draw only when the composer asks for it, otherwise skip the group
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            // Several kinds share a label: 6, 12, 19 and 20 all show force_close, and 11, 18 and
            // 25 show immediately. Kinds 15 and 21 pass raw resource ids instead of R constants,
            // and any kind outside 0 to 28, negatives included, falls to yes.
            when (kind) {
                0 -> text(resources.getString(R.string.emptystateview_text), composer)
                1 -> text(resources.getString(R.string.reset), composer)
                2 -> text(resources.getString(R.string.exit), composer)
                3 -> text(resources.getString(R.string.shutdown), composer)
                4 -> text(resources.getString(R.string.wifi_connect), composer)
                5 -> text(resources.getString(R.string.radio_on), composer)
                6 -> text(resources.getString(R.string.force_close), composer)
                7 -> text(resources.getString(R.string.wipe), composer)
                8 -> text(resources.getString(R.string.upload_to_device), composer)
                9 -> text(resources.getString(R.string.error_ui6_header), composer)
                10 -> text(resources.getString(R.string.restart4d), composer)
                11 -> text(resources.getString(R.string.immediately), composer)
                12 -> text(resources.getString(R.string.force_close), composer)
                13 -> text(resources.getString(R.string.clear_cache), composer)
                14 -> text(resources.getString(R.string.test), composer)
                15 -> text(resources.getString(2131755210), composer)
                16 -> text(resources.getString(R.string.update_display), composer)
                17 -> text(resources.getString(R.string.dismiss_display), composer)
                18 -> text(resources.getString(R.string.immediately), composer)
                19 -> text(resources.getString(R.string.force_close), composer)
                20 -> text(resources.getString(R.string.force_close), composer)
                21 -> text(resources.getString(2131755226), composer)
                22 -> text(resources.getString(R.string.main_ui6_loading), composer)
                23 -> text(resources.getString(R.string.start_system), composer)
                24 -> text(resources.getString(R.string.radio_on), composer)
                25 -> text(resources.getString(R.string.immediately), composer)
                26 -> {
                    text(resources.getString(R.string.prefpanel_reconnect), composer)
                    // Passes a_2.D() and the resource_available string to E0_2.b with fixed
                    // trailing ints 0 and 12.
                    E0_2.b(a_2.D(), resources.getString(R.string.resource_available), null, 0L, composer, 0, 12)
                }
                27 -> text(resources.getString(R.string.add), composer)
                28 -> text(resources.getString(R.string.delete), composer)
                else -> text(resources.getString(R.string.yes), composer)
            }
        } else {
            composer.W()
        }
    }

    // Text with all optional parameters left at their defaults
    private fun text(string: String, composer: F_2) {
        // Every label goes through this one call with identical fixed arguments, including the
        // final 262142 mask, so labels differ only in their string.
        P2_2.b(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
    }
}
