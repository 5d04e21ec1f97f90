package app.setup

import android.content.Context
import android.content.res.Resources
import app.settings.UserSettings
import app.setup.ScreenContentLambda3
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.MainActivity
import kotlinx.coroutines.CoroutineScope

class ActionGridContent(
    val resources: Resources,
    itemsState: c0.X,
    val repository: d2.s_2,
    stateFlag: c0.X,
    val viewModel: AppViewModel,
    val context: Context,
    val onClick: () -> Unit,
    val activity: MainActivity,
    val scope: CoroutineScope,
    loadingState: c0.X,
    val title: String
) : Function1<E.i_2, Unit> {
    val itemsState: c0.V0_2 = itemsState
    val stateFlag: c0.V0_2 = stateFlag
    val loadingState: c0.V0_2 = loadingState

    /**
     * Grid items appear in the order added, so the promo card, when present, sits between the
     * settings items and the last item. stateFlag must hold UserSettings or the promo check
     * throws.
     */
    override fun invoke(grid: E.i_2) {
        E.i_2.p(grid, StateTransformer(12), m0.o_2(ButtonContent(resources, itemsState, 3), true, -1214288732), 5)

        E.i_2.p(grid, null, m0.o_2(ScreenContentLambda3(15, resources, repository), true, -1582929715), 7)

        E.i_2.p(grid, null, m0.o_2(SettingsItemContent(resources, repository, itemsState, 0), true, 1376663852), 7)
        E.i_2.p(grid, null, m0.o_2(SettingsItemContent(resources, repository, itemsState, 1), true, 41290123), 7)
        E.i_2.p(grid, null, m0.o_2(SettingsItemContent(resources, repository, itemsState, 2), true, -1294083606), 7)
        E.i_2.p(grid, null, m0.o_2(SettingsItemContent(resources, repository, itemsState, 3), true, 1665509961), 7)
        // The argument order differs from the four calls above, so this resolves to a different
        // SettingsItemContent constructor.
        E.i_2.p(grid, null, m0.o_2(SettingsItemContent(resources, itemsState, repository), true, 330136232), 7)

        // Shown only while not configured and not hidden in the user settings.
        if (!isConfigured(itemsState) && !(stateFlag.value as UserSettings).promoHidden) {
            // The card is built only on passes where it is shown.
            val card = PromoCardContent(viewModel, context, resources, loadingState, activity, repository, scope, title, onClick)
            E.i_2.p(grid, StateTransformer(14), m0.o_2(card, true, 1773942569), 5)
        }

        // Added on every pass, after the optional card.
        E.i_2.p(grid, StateTransformer(13), m0.o_2(ListItemFunction(resources, 17), true, -1005237497), 5)
    }
}
