/*
 * Draws one history entry in a lazy layout. It looks up the HistoryTurn at the row index, picks
 * one of two title strings by its role, and shows a labeled section whose body is a
 * RecordingDetails built from the turn and the shared states.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import app.settings.HistoryTurn
import app.belvito.bridge.AppViewModel
import app.ui6.UiComponents
import kotlin.jvm.functions.Function4

class ChatMessageItem(
    val messages: List<HistoryTurn>,
    val resources: Resources,
    val context: Context,
    val photoState: AppViewModel,
    val selectedState: d2.s_2,
    val textState: c0.X,
    val loadingState: c0.X
) : Function4<D.c_2, Int, c0.F_2, Int, Unit> {
    override fun invoke(item: D.c_2, index: Int, composer: c0.F_2, index2: Int) {
        // Bits 0x6 and 0x30 of index2 are filled in only when they are clear: 4 or 2 comes from
        // composer.f(item), and 32 or 16 from composer.d(index). For example, index2 0 with both
        // checks false gives 18, and 18 and 0x93 is 18, not 146.
        var dirty = index2
        if ((index2 and 6) == 0) {
            dirty = (if (composer.f(item)) 4 else 2) or index2
        }
        if ((index2 and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // Skips the item when neither the scope nor the index changed.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            val message = messages[index]
            composer.b0(233883736)
            // Only the exact role "user" gets the first title. Any other value, including a
            // different letter case, gets the second.
            val isUser = message.role == "user"
            val title = resources.getString(if (isUser) 2131755712 else 2131755710)
            UiComponents.labeledSection(
                null,
                title,
                m0.t_2.d(
                    -543926080,
                    RecordingDetails(context, message, resources, photoState, selectedState, textState, loadingState),
                    composer
                ),
                composer,
                384,
                1
            )
            composer.p(false)
        } else {
            composer.W()
        }
    }
}
