/*
 * Renders a detail screen for one entry as a callable object that is invoked with a composer and a
 * change mask. Each call reads the current details, entry id, units, pager and footer state and
 * emits text lines and buttons in a fixed order. Each optional line (entry title, completion
 * status, description, phase, schedule, last weight, footer) sits in a branch with its own key: it
 * opens with b0 and closes with p(false), whether or not content is emitted. Click handlers are
 * kept in the composer slot through Q and l0 and are rebuilt only when the objects they capture
 * change. Whether the entry was completed today decides between two price buttons and a toggle
 * row.
 */
package app.setup

import android.content.res.Configuration
import android.content.res.Resources
import app.billing2.DetailsModel
import app.billing2.UnitSystem
import app.locale2.TextResource
import app.belvito.bridge.AppViewModel
import app.ui2.ComposeSwitchLambda3
import app.ui6.ComponentsKt
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import java.text.DateFormat
import java.util.Date

/**
 * Nothing is cached between calls except the click lambdas, so each invoke reflects whatever the
 * state holders hold at that moment.
 */
class DetailScreenContent(
    val resources: Resources,
    val configuration: Configuration,
    val actionHandler: AppViewModel,
    val activity: MainActivity,
    val backNavigator: d2.s_2,
    val detailsState: c0.X<DetailsModel>,
    val entryIdState: c0.X<Long>,
    unitsState: c0.X<UnitSystem>,
    val coroutineScope: d7.B_2,
    pagerState: c0.X<Int>,
    footerState: c0.X<TextResource?>,
) : Function2<c0.F_2, Int, Unit> {
    /**
     * Three constructor parameters are typed c0.X but are stored as c0.V0_2 properties, so callers
     * see them under that declared type.
     */
    val unitsState: c0.V0_2<UnitSystem> = unitsState
    val pagerState: c0.V0_2<Int> = pagerState
    val footerState: c0.V0_2<TextResource?> = footerState

    override fun invoke(comp: c0.F_2, changed: Int) {
        // Skips the body when the caller reports nothing changed.
        if (comp.T(changed and 1, (changed and 3) != 2)) {
            val title = resources.getString(2131756141)
            Z.P2_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Z.t_2.l(comp).f, comp, 0, 0, 131070)
            val subtitle = resources.getString(2131756046)
            Z.P2_2.b(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Z.t_2.l(comp).j, comp, 0, 0, 131070)
            // A null title from titleFor for the current entry id skips the title line entirely.
            val entryTitle = detailsState.value.titleFor(entryIdState.value)
            if (entryTitle == null) {
                comp.b0(1217102453)
                comp.p(false)
            } else {
                comp.b0(1217102454)
                val entryText = entryTitle.resolveComposable(comp)
                val entryStyle = Z.t_2.l(comp).h
                Z.P2_2.b(entryText, null, Z.t_2.k(comp).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, entryStyle, comp, 0, 0, 131066)
                comp.p(false)
            }
            // The formatter uses the first locale of the configuration, with a medium date and a
            // short time, and is shared by the completion and scheduled lines.
            val formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, configuration.getLocales().get(0))
            // completedAt counts only when isCompleted is true. For example, a set completedAt
            // with isCompleted false yields null, and no status line is shown.
            val completedMs = detailsState.value.completedAt?.takeIf { detailsState.value.isCompleted }
            if (completedMs == null) {
                comp.b0(1217412236)
                comp.p(false)
            } else {
                comp.b0(1217412237)
                val dateStr = formatter.format(Date(completedMs))
                // The same formatted date goes into one of two strings, chosen by completedToday.
                val statusText = if (detailsState.value.completedToday) {
                    resources.getString(R.string.exercise_completed_today, dateStr)
                } else {
                    resources.getString(R.string.last_completed, dateStr)
                }
                Z.P2_2.b(statusText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Z.t_2.l(comp).k, comp, 0, 0, 131070)
                comp.p(false)
            }
            // When the entry was completed today, two buttons are shown with monthly and lifetime
            // price labels; otherwise a single toggle row is shown instead.
            if (detailsState.value.completedToday) {
                comp.b0(1217803395)
                val priceLabel = resources.getString(R.string.log_again_price, unitsState.value.monthlyPriceText())
                // `or` does not short-circuit, so every h check runs on each pass, even when an
                // earlier one already reports a change.
                val monthlyChanged = comp.h(actionHandler) or comp.h(activity) or comp.h(resources)
                var monthlyClick = comp.Q()
                if (monthlyChanged || monthlyClick === c0.k_2.a) {
                    // The last argument selects the action variant: 0 here for the monthly button,
                    // and 1 for the lifetime button below.
                    monthlyClick = ActionLambda2(actionHandler, activity, resources, 0)
                    comp.l0(monthlyClick)
                }
                // The slot value is cast back to a function type because Q returns it untyped.
                ComponentsKt.PrimaryButton(priceLabel, null, false, monthlyClick as () -> Unit, comp, 0, 6)
                val units = unitsState.value
                val lifetimeLabel = resources.getString(R.string.log_again_lifetime, UnitSystem.formatPrice(units.lifetimeAmount))
                val lifetimeChanged = comp.h(actionHandler) or comp.h(activity) or comp.h(resources)
                var lifetimeClick = comp.Q()
                if (lifetimeChanged || lifetimeClick === c0.k_2.a) {
                    lifetimeClick = ActionLambda2(actionHandler, activity, resources, 1)
                    comp.l0(lifetimeClick)
                }
                ComponentsKt.SecondaryButton(lifetimeLabel, null, false, lifetimeClick as () -> Unit, comp, 0, 6)
                comp.p(false)
            } else {
                comp.b0(-1484723339)
                val toggleChanged = comp.h(activity) or comp.h(resources)
                var toggle = comp.Q()
                if (toggleChanged || toggle === c0.k_2.a) {
                    // This toggle captures only the activity and resources, so the action handler
                    // is not part of its change check.
                    toggle = ToggleLambda(activity, resources, 1)
                    comp.l0(toggle)
                }
                AnthropicClient.actionRow(toggle as (Any?) -> Unit, comp, 0)
                comp.p(false)
            }
            val backLabel = resources.getString(R.string.back_to_exercises)
            val navigatorChanged = comp.h(backNavigator)
            var backClick = comp.Q()
            if (navigatorChanged || backClick === c0.k_2.a) {
                // The back handler depends only on backNavigator, so it is rebuilt only when a
                // different navigator is passed in.
                backClick = ClickLambda(backNavigator, 4)
                comp.l0(backClick)
            }
            ComponentsKt.PrimaryButton(backLabel, null, false, backClick as () -> Unit, comp, 0, 6)
            val description = detailsState.value.description
            if (description == null) {
                comp.b0(1218408204)
                comp.p(false)
            } else {
                comp.b0(1218408205)
                Z.P2_2.b(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Z.t_2.l(comp).k, comp, 0, 0, 131070)
                comp.p(false)
            }
            val phase = detailsState.value.phase
            if (phase == null) {
                comp.b0(1218504304)
                comp.p(false)
            } else {
                comp.b0(1218504305)
                val phaseText = resources.getString(R.string.exercise_phase_index, phase)
                Z.P2_2.b(phaseText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Z.t_2.l(comp).k, comp, 0, 0, 131070)
                comp.p(false)
            }
            // This is the opposite condition to the completion line: a scheduled time is shown
            // only while the entry is not completed, so the two lines never both appear.
            val scheduledMs = detailsState.value.scheduledAt?.takeIf { !detailsState.value.isCompleted }
            if (scheduledMs == null) {
                comp.b0(1218697961)
                comp.p(false)
            } else {
                comp.b0(1218697962)
                val scheduledText = resources.getString(R.string.scheduled_today, formatter.format(Date(scheduledMs)))
                val scheduledStyle = Z.t_2.l(comp).l
                Z.P2_2.b(scheduledText, null, Z.t_2.k(comp).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, scheduledStyle, comp, 0, 0, 131066)
                comp.p(false)
            }
            // The weight line needs both the weight and its unit. If either is null, the else
            // branch runs and nothing is emitted.
            if (detailsState.value.lastWeight != null && detailsState.value.lastWeightUnit != null) {
                comp.b0(1219053594)
                val weightText = resources.getString(R.string.last_logged_weight, detailsState.value.lastWeight, detailsState.value.lastWeightUnit)
                val weightStyle = Z.t_2.l(comp).l
                Z.P2_2.b(weightText, null, Z.t_2.k(comp).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, weightStyle, comp, 0, 0, 131066)
            } else {
                comp.b0(1208499210)
            }
            // Unlike the other optional lines, both weight branches close through this single
            // shared p(false).
            comp.p(false)
            // The content lambda is built under a fixed key and captures the coroutine scope,
            // action handler, pager state and resources, with variant 1.
            B.c_2.c(
                null, B.j.g(8), null, null, 0, 0,
                m0.t_2.d(-53518211, ComposeSwitchLambda3(coroutineScope, actionHandler, pagerState, resources, 1), comp),
                comp, 1572912, 61,
            )
            val footer = footerState.value
            if (footer == null) {
                comp.b0(1219824377)
                comp.p(false)
            } else {
                comp.b0(1219824378)
                // The footer text resource is resolved inside the composition before it is styled
                // and emitted.
                val footerText = footer.resolveComposable(comp)
                val footerStyle = Z.t_2.l(comp).l
                Z.P2_2.b(footerText, null, Z.t_2.k(comp).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, comp, 0, 0, 131066)
                comp.p(false)
            }
        } else {
            // Reached when comp.T reports that the body can be skipped; nothing is emitted on this
            // pass.
            comp.W()
        }
    }
}
