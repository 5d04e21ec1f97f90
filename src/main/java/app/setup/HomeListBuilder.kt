/*
 * Lazy-list content lambda that adds items to the D.j scope it receives, in a fixed order: promo
 * banner, empty state, one item per entry, membership nudge, trial last-day card, voice tip, live
 * transcript and footer. Optional items are gated by Boolean flags or by state read when invoke
 * runs. The banners get string keys, while the empty state, transcript and footer get null keys.
 * States and callbacks are passed straight into the content lambdas built here, so this class
 * decides which items appear and in what order.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import ai.anthropic.AiProvider
import app.footer.ListFooterContent
import app.lazylist.IndexedKeyLambda
import app.belvito.bridge.AppViewModel
import app.device.ui.EntryContentLambda
import app.ui.screens.ScreenContentLambda
import app.ui4.MultiLambda
import app.voice.ListeningState
import ca.weltatec.belvito.MainActivity
import lifecycle.SyncRequest

/**
 * Fills the home LazyColumn: optional banners, the empty state, the entry list and footer items.
 */
class HomeListBuilder(
    val showPromo: Boolean,
    val promoText: String?,
    val showMembershipNudge: Boolean,
    val showTrialLastDay: Boolean,
    val showVoiceTip: Boolean,
    val promoDetail: String,
    val viewModel: AppViewModel,
    val onPromoClick: Function0<*>,
    val promoDismissed: c0.X,
    val membershipPlan: c0.X,
    val entries: c0.X,
    val hasAccount: Boolean,
    val resources: Resources,
    val showEmptyHint: Boolean,
    val navController: d2.s_2,
    val emptyTitle: String,
    val suggestions: List<*>,
    val activity: MainActivity,
    val isCompact: Boolean,
    val scope: d7.B_2,
    val emptyState: c0.X,
    val context: Context,
    val serverDialogState: c0.X,
    val uiController: S0.e0_2,
    val snackbarHost: Z.v2_2,
    val membershipText: String,
    val onMembershipClick: Function0<*>,
    val planSelection: c0.X,
    val trialState: c0.X,
    val trialDialog: c0.X,
    val trialExpanded: c0.X,
    val voiceTipDismissed: c0.X,
    listeningState: c0.X,
    partialTranscript: c0.X,
) : Function1<Any?, Any?> {
    val listeningState: c0.V0_2 = listeningState
    val partialTranscript: c0.V0_2 = partialTranscript

    override fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as D.j
        // The banner needs both showPromo and a non-null promoText; showPromo alone adds nothing.
        if (showPromo) {
            val text = promoText
            if (text != null) {
                val banner = ScreenContentLambda(text, promoDetail, viewModel, onPromoClick, promoDismissed, membershipPlan)
                D.j.p(lazyListScope, "promo-banner", m0.o_2(banner, true, -732423040), 2)
            }
        }
        val emptyList = (entries.value as List<*>).isEmpty()
        // The empty state is left out whenever the membership nudge or the trial card will be
        // added, so an empty list then shows those cards instead of EmptyListContent.
        if (emptyList && !showMembershipNudge && !showTrialLastDay) {
            val emptyContent = EmptyListContent(
                hasAccount,
                resources,
                showEmptyHint,
                navController,
                emptyTitle,
                suggestions,
                activity,
                isCompact,
                scope,
                viewModel,
                emptyState,
                context,
                serverDialogState,
            )
            D.j.p(lazyListScope, null, m0.o_2(emptyContent, true, 1490284087), 3)
        }
        // size, key and contentType all come from this one read of entries.value, so they are
        // built against the same list.
        val cache = entries.value as List<*>
        val keySelector = SyncRequest(24)
        val size = cache.size
        val key = IndexedKeyLambda(5, keySelector, cache)
        val contentType = ListItemFunction(cache, 1)
        val itemContent = EntryContentLambda(cache, uiController, scope, resources, snackbarHost, 1)
        lazyListScope.q(size, key, contentType, m0.o_2(itemContent, true, 802480018))
        if (showMembershipNudge) {
            // Here planSelection becomes primaryState, which the plan click action uses, and
            // membershipPlan becomes detailState, which is read as the MembershipPlan shown on the
            // card.
            val nudge = DropdownMenuContent(
                membershipText,
                onMembershipClick,
                scope,
                viewModel,
                planSelection,
                resources,
                membershipPlan,
                snackbarHost,
            )
            D.j.p(lazyListScope, "membership-nudge", m0.o_2(nudge, true, -1586403592), 2)
        }
        if (showTrialLastDay) {
            val trialContent = ScreenContentLambda3(
                trialState,
                navController,
                activity,
                scope,
                resources,
                trialDialog,
                trialExpanded,
                membershipPlan,
                snackbarHost,
            )
            D.j.p(lazyListScope, "trial-last-day", m0.o_2(trialContent, true, -368123975), 2)
        }
        if (showVoiceTip) {
            val voiceTip = ScreenContentLambda(resources, scope, viewModel, navController, voiceTipDismissed, snackbarHost, 3)
            D.j.p(lazyListScope, "natural-voice-tip", m0.o_2(voiceTip, true, 850155642), 2)
        }
        // The transcript item appears only while listening, and only when a7.m_2.W0 returns false
        // for the current partial transcript text.
        if ((listeningState.value as ListeningState) == ListeningState.LISTENING) {
            val transcript = partialTranscript
            if (!a7.m_2.W0(transcript.value as String)) {
                val transcriptContent = MultiLambda(11, transcript)
                D.j.p(lazyListScope, null, m0.o_2(transcriptContent, true, 2068435259), 3)
            }
        }
        // entries.value is read again here, and the footer is added only when that list is
        // non-empty.
        if (!(entries.value as List<*>).isEmpty()) {
            val footer = ListFooterContent(7, viewModel, resources)
            D.j.p(lazyListScope, null, m0.o_2(footer, true, -1008252420), 3)
        }
        return Unit
    }
}
