/*
 * Renders several UI bodies from a single `Function2` class. The Int `kind` picks the body, the
 * composer arrives as `p1`, and a change mask arrives as `p2`. Each secondary constructor stores
 * its arguments in the five untyped fields `first` to `fifth`, and the matching branch of `invoke`
 * casts them back in that same layout. The two must stay in step, or a cast fails at run time.
 * Most branches compute the same gating value from `p2` and call `composer.W()` when it is false.
 * Click and toggle callbacks are reused from `composer.Q()` and rebuilt only when a captured input
 * reports a change or the sentinel `c0.k_2.a` comes back.
 */
package app.wearable.ui

import B.D0_2
import B.J0_2
import B.n0_2
import Z.E0_2
import Z.K2_2
import Z.P2_2
import Z.Z2_2
import Z.a3_2
import Z.c0_2
import Z.d0_2
import Z.t_2
import actions.CapturedAction
import actions.StateAction
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import c0.F_2
import c0.V0_2
import c0.X
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.data.FieldNote
import ca.weltatec.belvito.features.record.Recording
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.motion.types.MotionSample
import content.UpdateLabel
import d7.B_2
import devices.DeviceEntry
import java.util.Locale
import labels.ButtonText
import labels.TextContent
import modes.Mode
import modes.ModeSummary
import positioning.PositionCallback
import prefs.AppSettings
import prompts.PromptAction
import prompts.PromptLauncher
import session.WearableSession
import setup.ControllerToggle
import setup.RecordingAction
import setup.ResourcesContent
import setup.ResourcesLabel
import setup.SessionRequest
import setup.SettingAction
import setup.SettingRows
import setup.SettingRowsWhenMappings
import setup.SetupScreens
import setup.StatefulLabel
import toggles.ToggleCallback
import updatecheck.UpToDate
import updatecheck.UpdateAvailable
import updatecheck.UpdateFailed
import update.UpdateStatus
import z0.w_2

/** Several composable bodies merged into one class; [kind] selects the one that runs. */
@Suppress("UNCHECKED_CAST")
class DeviceScreenLambda(
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val fourth: Any?,
  @JvmField val fifth: Any?,
  @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

  // The trailing Int of some constructors only tells their signatures apart.
  constructor(
    summary: ModeSummary,
    title: String,
    subtitle: String,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    marker: Int,
  ) : this(summary as Any, title, subtitle, secondAction, firstAction, 3)

  /**
   * Moves `state` into `second` and shifts the three other values one field right. `kind` passes
   * through unchanged, so this constructor suits the branches that cast `second` to `X` and read
   * `Resources` from `first`, such as kind 2 and the fallback device list.
   */
  constructor(
    resources: Resources,
    thirdValue: Any?,
    fourthValue: Any?,
    fifthValue: Any?,
    state: X,
    kind: Int,
  ) : this(resources, state, thirdValue, fourthValue, fifthValue, kind)

  /**
   * Stores `note` in `first`, `dialogState` in `second`, `noteKey` in `third`, `openedKey` in
   * `fourth` and `resources` in `fifth`, with kind 5. That is the exact layout branch 5 casts
   * back.
   */
  constructor(
    note: FieldNote?,
    noteKey: String?,
    dialogState: X,
    openedKey: X,
    resources: Resources,
  ) : this(note, dialogState, noteKey, openedKey, resources, 5)

  /**
   * `firstAction` goes to `fifth` and the other three actions keep their order in `second` to
   * `fourth`. Branch 8 reads `fifth` as `firstAction`, so the swap cancels out. `marker` is never
   * stored.
   */
  constructor(
    recording: Recording,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit,
    fourthAction: () -> Unit,
    marker: Int,
  ) : this(recording as Any, secondAction, thirdAction, fourthAction, firstAction, 8)

  /**
   * Puts `activeState` in `second` and `session` and `recording` in `third` and `fourth`, fixing
   * kind 7. Branch 7 unpacks the fields in this same order.
   */
  constructor(
    scope: B_2,
    session: WearableSession,
    recording: Recording,
    activeState: X,
    resources: Resources,
  ) : this(scope, activeState, session, recording, resources, 7)

  /**
   * Reached through kind 9. The fields must hold, in order, `Resources`, `AppSettings`, a settings
   * callback, a `B_2` scope and the `MainActivity`. Despite its name, the body draws an
   * update-check panel: a version line, an auto-check switch, a check button, then output that
   * depends on the current `UpdateStatus`.
   */
  private fun renderDeviceList(deviceListState: Any?, compositionState: Any?): Any? {
    val resources = first as Resources
    val settings = second as AppSettings
    val onSettingsChange = third as (Any?) -> Unit
    val scope = fourth as B_2
    val activity = fifth as MainActivity
    val composer = deviceListState as F_2
    val changed = compositionState as Int
    // The body runs only when `composer.T` accepts two values taken from the low bits of
    // `changed`. For `changed` = 2 it gets 0 and false; for `changed` = 3 it gets 1 and true.
    // Otherwise `composer.W()` at the end is called instead.
    if (composer.T(changed and 1, (changed and 3) != 2)) {
      // On the first pass `composer.Q()` returns the sentinel, so a holder starting at false is
      // built by `c0.f_2.x` and passed to `composer.l0`. Later passes use whatever `Q()` returns,
      // so the flag persists across calls.
      var checking = composer.Q()
      val empty = c0.k_2.a
      if (checking === empty) {
        checking = c0.f_2.x(false)
        composer.l0(checking)
      }
      val checkingState = checking as X
      // Same pattern, with null as the start value. Null selects the final branch of the status
      // `when` below, which draws nothing.
      var status = composer.Q()
      if (status === empty) {
        status = c0.f_2.x(null)
        composer.l0(status)
      }
      val statusState = status as X
      // The format arguments are constant, so this line's text depends only on the resource.
      val versionText = resources.getString(2131756402, "1.13.3", 51)
      P2_2.b(versionText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, t_2.l(composer).j, composer, 0, 0, 131070)
      SetupScreens.SectionSpacer(0, composer)
      val subtitle = resources.getString(2131756407)
      val subtitleStyle = t_2.l(composer).o
      P2_2.b(subtitle, null, t_2.k(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066)
      val autoCheckLabel = resources.getString(2131756419)
      val autoCheck = settings.autoUpdateCheck
      val autoCheckDescription = resources.getString(2131756359)
      // `composer.f` is asked about the callback. A `ToggleCallback` wrapping a replaced
      // `onSettingsChange` is built only when that reports true, or on the first pass.
      val callbackChanged = composer.f(onSettingsChange)
      var onToggle = composer.Q()
      if (callbackChanged || onToggle === empty) {
        onToggle = ToggleCallback(5, onSettingsChange)
        composer.l0(onToggle)
      }
      SettingRows.SwitchRow(autoCheckLabel, autoCheck, autoCheckDescription, onToggle as (Any?) -> Unit, composer, 0, 0)
      // Negated before it is passed to `t_2.b`, so the value there is true exactly while
      // `checkingState` holds false.
      val notChecking = !(checkingState.value as Boolean)
      val scopeChanged = composer.h(scope)
      var onCheck = composer.Q()
      if (scopeChanged || onCheck === empty) {
        // Captures `scope` plus both holders, so the action can write the checking flag and the
        // status that this body reads back. It is rebuilt only when `composer.h(scope)` reports a
        // change. The two holders come from this body's own slots and are not checked.
        onCheck = CapturedAction(scope, checkingState, statusState, 15)
        composer.l0(onCheck)
      }
      // The button label is a `StatefulLabel` over the same `checkingState`, so the label can
      // follow the flag while the button reads `notChecking`.
      t_2.b(
        onCheck as () -> Unit, null, notChecking, null, null, null, null, null,
        m0.t_2.d(-1902363328, StatefulLabel(resources, checkingState, 7), composer),
        composer, 805306368, 506,
      )
      // Exactly one arm runs. Each arm pairs its own `composer.b0` key with a `composer.p(false)`.
      // A non-null status of any other `UpdateStatus` subtype closes its pair and then throws the
      // value of `E6.f_2(0)`.
      val current = statusState.value as UpdateStatus?
      if (current is UpToDate) {
        composer.b0(-1091812198)
        val upToDate = resources.getString(2131756460, "1.13.3")
        P2_2.b(upToDate, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, t_2.l(composer).k, composer, 0, 0, 131070)
        composer.p(false)
      } else if (current is UpdateAvailable) {
        composer.b0(513774721)
        val version = current.version
        val publishedOn = current.publishedOn
        // A null `publishedOn` yields an empty string, and the headline is still formatted with
        // it. For example, version "2.0" with no date passes "2.0" and "" to the headline
        // resource.
        val publishedText = publishedOn?.let { resources.getString(2131756383, it) } ?: ""
        val headline = resources.getString(2131756445, version, publishedText)
        P2_2.b(headline, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, t_2.l(composer).h, composer, 0, 0, 131070)
        // The single `composer.p(false)` after this `if` is shared by both arms.
        if (current.critical) {
          val warning = com.facebook.wearable.airship.api.a_2.i(composer, 514017978, resources, 2131756463, "getString(...)")
          val warningStyle = t_2.l(composer).k
          P2_2.b(warning, null, t_2.k(composer).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 131066)
        } else {
          composer.b0(461289458)
        }
        composer.p(false)
        composer.b0(-1091790557)
        // Shows at most five entries; a list of two shows two. Each entry is cast to `String`, so
        // a non-string element throws `ClassCastException`.
        for (change in (current.changes as List<*>).take(5)) {
          val bullet = resources.getString(2131755312, change as String)
          P2_2.b(
            bullet, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(a3_2.a) as Z2_2).l, composer, 0, 0, 131070,
          )
        }
        composer.p(false)
        // Kotlin `or` on Booleans does not short-circuit, so both `composer.h` and `composer.f`
        // are always called. Keep both calls if this line is rewritten.
        val invalid = composer.h(activity) or composer.f(current)
        var onDownload = composer.Q()
        if (invalid || onDownload === empty) {
          // Captures the activity and the exact `UpdateAvailable` value. A newer status object
          // therefore causes a rebuild through `composer.f(current)`.
          onDownload = SettingAction(7, activity, current)
          composer.l0(onDownload)
        }
        t_2.b(
          onDownload as () -> Unit, null, false, null, null, null, null, null,
          m0.t_2.d(2044708769, UpdateLabel(11, resources, current), composer),
          composer, 805306368, 510,
        )
        val note = resources.getString(2131756362)
        val noteStyle = (composer.j(a3_2.a) as Z2_2).o
        P2_2.b(
          note, null, (composer.j(d0_2.a) as c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          noteStyle, composer, 0, 0, 131066,
        )
        // Closes the pair opened with key 513774721 at the start of the `UpdateAvailable` arm.
        composer.p(false)
      } else if (current is UpdateFailed) {
        composer.b0(514825218)
        // The failure text is produced by `resolve` with the composer, not by a `Resources` lookup
        // as elsewhere in this body.
        val message = current.message.resolve(composer)
        val messageStyle = t_2.l(composer).k
        P2_2.b(message, null, t_2.k(composer).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131066)
        composer.p(false)
      } else {
        // Null falls through to key -1091767244 with nothing drawn. That is the initial state
        // until the check action sets a status.
        if (current != null) {
          composer.b0(-1091813331)
          composer.p(false)
          throw E6.f_2(0)
        }
        composer.b0(-1091767244)
        composer.p(false)
      }
    } else {
      composer.W()
    }
    return Unit
  }

  /**
   * Kinds 0 to 8 run inline and 9 delegates. Any other value, negatives included, goes to the
   * device-list `else` branch. Kinds 3 and 8 have no `return` of their own and fall to the final
   * `return Unit`.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      // Builds a box layout whose modifier reports positioning into `bounds`. It then draws `slot`
      // followed by `overlay`, in that order, inside the same node.
      0 -> {
        val modifier = first as s0.q_2
        val bounds = second as X
        val slot = third as m0.o_2
        val overlay = fourth as R.d_2
        val onDismiss = fifth as () -> Unit
        val composer = p1 as F_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          // Built only when the sentinel comes back, with no change check on `bounds`. The
          // `PositionCallback` made on the first pass is kept for later passes.
          var onPositioned = composer.Q()
          if (onPositioned === c0.k_2.a) {
            onPositioned = PositionCallback(2, bounds)
            composer.l0(onPositioned)
          }
          val positioned = P0.x_2.m(modifier, onPositioned as (Any?) -> Unit)
          val boxPolicy = B.r_2.d(s0.b_2.e, true)
          // Sets up a layout node. When `composer.S` is true the node is made with
          // `composer.k(factory)`, otherwise `composer.o0()` is called. The five `c0.f_2` calls
          // then run in the fixed order used by every layout block in this file: policy, local
          // map, key hash, init, then modifier.
          val compositeKey = composer.T.hashCode()
          val localMap = composer.l()
          val materialized = s0.a_2.c(composer, positioned)
          val factory = R0.g_2.b
          composer.e0()
          if (composer.S) {
            composer.k(factory)
          } else {
            composer.o0()
          }
          c0.f_2.G(composer, boxPolicy, R0.g_2.f)
          c0.f_2.G(composer, localMap, R0.g_2.e)
          c0.f_2.G(composer, compositeKey, R0.g_2.g)
          c0.f_2.C(composer, R0.g_2.h)
          c0.f_2.G(composer, materialized, R0.g_2.d)
          // Both children are emitted before `composer.p(true)` closes the node, so the overlay
          // sits inside the box with the slot content.
          slot.invoke(composer, 0)
          overlay.b(onDismiss, composer, 6)
          composer.p(true)
        } else {
          composer.W()
        }
        return Unit
      }
      // Draws a row with a weighted title and a switch bound to `motionEnabled`. If `motionSample`
      // holds a value, lines for whichever sensor readings are non-null follow, plus a source
      // line.
      1 -> {
        val resources = first as Resources
        val session = second as WearableSession
        val motionEnabled = third as V0_2
        val motionSample = fourth as V0_2
        val configuration = fifth as Configuration
        val composer = p1 as F_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val rowAlignment = s0.b_2.o
          val rowPolicy = D0_2.a(B.j.a, rowAlignment, composer, 48)
          val compositeKey = composer.T.hashCode()
          val localMap = composer.l()
          val materialized = s0.a_2.c(composer, s0.n_2.a)
          val factory = R0.g_2.b
          composer.e0()
          if (composer.S) {
            composer.k(factory)
          } else {
            composer.o0()
          }
          c0.f_2.G(composer, rowPolicy, R0.g_2.f)
          c0.f_2.G(composer, localMap, R0.g_2.e)
          c0.f_2.G(composer, compositeKey, R0.g_2.g)
          c0.f_2.C(composer, R0.g_2.h)
          c0.f_2.G(composer, materialized, R0.g_2.d)
          val title = resources.getString(2131755571)
          // The weight is the constant 1.0f, so this guard never calls `C.a_2.a`.
          if (!(1.0f > 0.0)) {
            C.a_2.a("invalid weight; must be greater than zero")
          }
          P2_2.b(title, n0_2(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140)
          val enabled = motionEnabled.value as Boolean
          // The switch callback captures `session` and is rebuilt only when `composer.h(session)`
          // reports a change.
          val sessionChanged = composer.h(session)
          var onToggle = composer.Q()
          if (sessionChanged || onToggle === c0.k_2.a) {
            onToggle = ControllerToggle(session, 0)
            composer.l0(onToggle)
          }
          K2_2.a(enabled, onToggle as (Any?) -> Unit, null, false, null, composer, 0)
          // Closes the row node before the sample lines, so the readings are emitted after the row
          // rather than inside it.
          composer.p(true)
          // With no sample only key -1327772012 is opened, and the `composer.p(false)` after the
          // `if` closes it.
          val sample = motionSample.value as MotionSample?
          if (sample == null) {
            composer.b0(-1327772012)
          } else {
            composer.b0(-1327772011)
            val accelerometer = sample.accelerometer
            if (accelerometer == null) {
              composer.b0(-771961242)
              composer.p(false)
            } else {
              // Numbers are formatted with the first locale of `configuration`, so decimal
              // separators follow the device language. The accelerometer format takes x, y and z.
              val format = com.facebook.wearable.airship.api.a_2.i(composer, -771961241, resources, 2131755506, "getString(...)")
              P2_2.b(
                String.format(configuration.locales.get(0), format, accelerometer.x, accelerometer.y, accelerometer.z),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
              )
              composer.p(false)
            }
            // Unlike the accelerometer, the gyroscope and orientation arms each share one
            // `composer.p(false)` placed after their `if`.
            val gyroscope = sample.gyroscope
            if (gyroscope == null) {
              composer.b0(-771796539)
            } else {
              val format = com.facebook.wearable.airship.api.a_2.i(composer, -771796538, resources, 2131755525, "getString(...)")
              P2_2.b(
                String.format(configuration.locales.get(0), format, gyroscope.x, gyroscope.y, gyroscope.z),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
              )
            }
            composer.p(false)
            val orientation = sample.orientation
            if (orientation == null) {
              composer.b0(-771628736)
            } else {
              val format = com.facebook.wearable.airship.api.a_2.i(composer, -771628735, resources, 2131755551, "getString(...)")
              P2_2.b(
                String.format(
                  configuration.locales.get(0), format,
                  orientation.w, orientation.x, orientation.y, orientation.z,
                ),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
              )
            }
            composer.p(false)
            // Matches on the enum constant's name string, so renaming a constant moves it to the
            // fallback. Names without a label id yield null.
            val sourceLabelId: Int? = when (sample.source.name) {
              "NEURAL_BAND" -> 2131755542
              "UNKNOWN" -> 2131755326
              "GLASSES" -> 2131755541
              else -> null
            }
            // The fallback lowercases the raw name with `Locale.ROOT`, so for example
            // "OTHER_DEVICE" shows as "other_device" whatever the device language.
            val sourceLabel = sourceLabelId?.let { resources.getString(it) }
              ?: sample.source.name.lowercase(Locale.ROOT)
            val sourceText = resources.getString(2131755560, sourceLabel)
            val sourceStyle = (composer.j(a3_2.a) as Z2_2).o
            P2_2.b(
              sourceText, null, (composer.j(d0_2.a) as c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
              sourceStyle, composer, 0, 0, 131066,
            )
          }
          composer.p(false)
        } else {
          composer.W()
        }
        return Unit
      }
      // Draws a title and a session-request button whose Boolean argument is true only while
      // `sessionState` equals `DeviceSessionState.STARTED`. It also shows any message the request
      // writes.
      2 -> {
        val resources = first as Resources
        val scope = third as B_2
        val session = fourth as WearableSession
        val activity = fifth as MainActivity
        val sessionState = second as X
        val composer = p1 as F_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          // Starts as an empty string, which the blank check below treats as "no message".
          var message = composer.Q()
          val empty = c0.k_2.a
          if (message === empty) {
            message = c0.f_2.x("")
            composer.l0(message)
          }
          val messageState = message as X
          val title = resources.getString(2131755521)
          val typography = a3_2.a
          val titleStyle = (composer.j(typography) as Z2_2).k
          P2_2.b(
            title, null, (composer.j(d0_2.a) as c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 0, 0, 131066,
          )
          // All four `composer.h` calls run because `or` does not short-circuit. `messageState` is
          // left out since it comes from this branch's own slot.
          val invalid = composer.h(scope) or composer.h(resources) or composer.h(session) or composer.h(activity)
          var onClick = composer.Q()
          if (invalid || onClick === empty) {
            onClick = SessionRequest(scope, resources, session, activity, messageState)
            composer.l0(onClick)
          }
          t_2.b(
            onClick as () -> Unit, null, sessionState.value as DeviceSessionState == DeviceSessionState.STARTED,
            null, null, null, null, null,
            m0.t_2.d(842487897, TextContent(resources, 16), composer),
            composer, 805306368, 506,
          )
          // Whitespace-only text such as "   " counts as blank and is not drawn.
          if (!(messageState.value as String).isBlank()) {
            composer.b0(1787376834)
            P2_2.b(
              messageState.value as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
              (composer.j(typography) as Z2_2).k, composer, 0, 0, 131070,
            )
          } else {
            composer.b0(-439306599)
          }
          composer.p(false)
        } else {
          composer.W()
        }
        return Unit
      }
      // Passes the captured values straight to `SetupScreens.ModeEntry` with `c0.f_2.I(1)` and
      // does not consult `p2`.
      3 -> {
        val summary = first as ModeSummary
        val title = second as String
        val subtitle = third as String
        val firstAction = fifth as () -> Unit
        val secondAction = fourth as () -> Unit
        val composer = p1 as F_2
        SetupScreens.ModeEntry(summary, title, subtitle, firstAction, secondAction, composer, c0.f_2.I(1))
      }
      // Draws a header, then one of two arms chosen by `granted`, then a footer. The footer is
      // drawn in both cases.
      4 -> {
        val resources = first as Resources
        val settings = second as AppSettings
        val onSettingsChange = third as (Any?) -> Unit
        val launcher = fourth as PromptLauncher
        val granted = fifth as V0_2
        val composer = p1 as F_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val header = resources.getString(2131756304)
          val typography = a3_2.a
          P2_2.b(
            header, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(typography) as Z2_2).k, composer, 0, 0, 131070,
          )
          val isGranted = granted.value as Boolean
          val empty = c0.k_2.a
          // When granted, a switch bound to `settings.gatedFeatureEnabled` appears. Otherwise an
          // explanatory text and a button that runs a `PromptAction` on `launcher` appear.
          if (isGranted) {
            val label = com.facebook.wearable.airship.api.a_2.i(composer, 655963257, resources, 2131756378, "getString(...)")
            val checked = settings.gatedFeatureEnabled
            val description = resources.getString(2131756356)
            val callbackChanged = composer.f(onSettingsChange)
            var onToggle = composer.Q()
            if (callbackChanged || onToggle === empty) {
              onToggle = ToggleCallback(1, onSettingsChange)
              composer.l0(onToggle)
            }
            SettingRows.SwitchRow(label, checked, description, onToggle as (Any?) -> Unit, composer, 0, 0)
            composer.p(false)
          } else {
            P2_2.b(
              com.facebook.wearable.airship.api.a_2.i(composer, -1139719947, resources, 2131755284, "getString(...)"),
              null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
              (composer.j(typography) as Z2_2).k, composer, 0, 0, 131070,
            )
            val launcherChanged = composer.h(launcher)
            var onClick = composer.Q()
            // The prompt action is rebuilt only when `composer.h(launcher)` reports a change.
            if (launcherChanged || onClick === empty) {
              onClick = PromptAction(launcher, 29)
              composer.l0(onClick)
            }
            t_2.i(
              onClick as () -> Unit, null, false, null, null, null,
              m0.t_2.d(-805931993, ResourcesContent(resources, 11), composer),
              composer, 805306368, 510,
            )
            composer.p(false)
          }
          // Drawn after whichever arm ran, with the `l` style rather than the header's `k` style.
          val footer = resources.getString(2131756329)
          P2_2.b(
            footer, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(typography) as Z2_2).l, composer, 0, 0, 131070,
          )
        } else {
          composer.W()
        }
        return Unit
      }
      // Draws at most one button and nothing else.
      5 -> {
        val note = first as FieldNote?
        val noteKey = third as String?
        val dialogState = second as X
        val openedKey = fourth as V0_2
        val resources = fifth as Resources
        val composer = p1 as F_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          // The button shows only when `note` is non-null and `openedKey` differs from `noteKey`.
          // With "a" and "a" it is hidden; with null and "a" it is shown. When both are null they
          // are equal, so it is hidden.
          if (note != null && openedKey.value as String? != noteKey) {
            composer.b0(1110409149)
            val stateChanged = composer.f(dialogState)
            var onClick = composer.Q()
            // The `StateAction` captures `dialogState` and is rebuilt when
            // `composer.f(dialogState)` reports a change.
            if (stateChanged || onClick === c0.k_2.a) {
              onClick = StateAction(24, dialogState)
              composer.l0(onClick)
            }
            t_2.e(
              onClick as () -> Unit, null, false, null, null,
              m0.t_2.d(-630409595, ButtonText(resources, 22), composer),
              composer, 1572864, 62,
            )
          } else {
            composer.b0(51108182)
          }
          composer.p(false)
        } else {
          composer.W()
        }
        return Unit
      }
      // Draws a box whose content depends on `mode`, then the `label` text after the box node
      // closes. `icon` is used by both the generic column and the waiting column.
      6 -> {
        val label = first as String
        val mode = second as Mode?
        val preview = third as V0_2
        val resources = fourth as Resources
        val icon = fifth as E0.f_2
        val composer = p1 as F_2
        val changed = p2 as Int
        val centerHorizontally = s0.b_2.r
        // The box modifier combines sizing and shape calls with the `r` color from
        // `t_2.k(composer)` and `w_2.b`.
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val boxModifier = v.x_2.f(
            w0.g_2.b(J0_2.e(J0_2.a, 140f), J.e_2.a(12f)),
            t_2.k(composer).r,
            w_2.b,
          )
          val boxPolicy = B.r_2.d(s0.b_2.i, false)
          val compositeKey = composer.T.hashCode()
          val localMap = composer.l()
          val materialized = s0.a_2.c(composer, boxModifier)
          val factory = R0.g_2.b
          composer.e0()
          if (composer.S) {
            composer.k(factory)
          } else {
            composer.o0()
          }
          val setMeasurePolicy = R0.g_2.f
          c0.f_2.G(composer, boxPolicy, setMeasurePolicy)
          val setLocalMap = R0.g_2.e
          c0.f_2.G(composer, localMap, setLocalMap)
          val setCompositeKey = R0.g_2.g
          c0.f_2.G(composer, compositeKey, setCompositeKey)
          val initNode = R0.g_2.h
          c0.f_2.C(composer, initNode)
          val setModifier = R0.g_2.d
          c0.f_2.G(composer, materialized, setModifier)
          val plainModifier = s0.n_2.a
          // LIVE_LOOK, POV_RECORDING and LIVE_STREAM take the preview path. Every other value,
          // null included, reaches the checks below.
          if (mode != Mode.LIVE_LOOK && mode != Mode.POV_RECORDING && mode != Mode.LIVE_STREAM) {
            // The voice-keyboard arm nests a row inside a column, so it closes two nodes with
            // `composer.p(true)` where the other column arms close one.
            if (mode == Mode.VOICE_KEYBOARD) {
              composer.b0(620594952)
              val spacing = 8f
              val columnPolicy = B.z_2.a(B.j.g(spacing), centerHorizontally, composer, 54)
              val columnKey = composer.T.hashCode()
              val columnLocals = composer.l()
              val columnModifier = s0.a_2.c(composer, plainModifier)
              composer.e0()
              if (composer.S) {
                composer.k(factory)
              } else {
                composer.o0()
              }
              c0.f_2.G(composer, columnPolicy, setMeasurePolicy)
              c0.f_2.G(composer, columnLocals, setLocalMap)
              c0.f_2.G(composer, columnKey, setCompositeKey)
              c0.f_2.C(composer, initNode)
              c0.f_2.G(composer, columnModifier, setModifier)
              val keyboardIcon = G8.b_2.A()
              val description = resources.getString(2131756110)
              val tint = t_2.k(composer).a
              E0_2.b(keyboardIcon, description, J0_2.j(plainModifier, 64f), tint, composer, 384, 0)
              val rowAlignment = s0.b_2.o
              val rowPolicy = D0_2.a(B.j.g(spacing), rowAlignment, composer, 54)
              val rowKey = composer.T.hashCode()
              val rowLocals = composer.l()
              val rowModifier = s0.a_2.c(composer, plainModifier)
              composer.e0()
              if (composer.S) {
                composer.k(factory)
              } else {
                composer.o0()
              }
              c0.f_2.G(composer, rowPolicy, setMeasurePolicy)
              c0.f_2.G(composer, rowLocals, setLocalMap)
              c0.f_2.G(composer, rowKey, setCompositeKey)
              c0.f_2.C(composer, initNode)
              c0.f_2.G(composer, rowModifier, setModifier)
              E0_2.b(L3.a_2.a0(), null, null, t_2.k(composer).a, composer, 48, 4)
              val hint = resources.getString(2131756115)
              P2_2.b(hint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, t_2.l(composer).m, composer, 0, 0, 131070)
              // The first close ends the row, the second ends the column, and `composer.p(false)`
              // ends group 620594952.
              composer.p(true)
              composer.p(true)
              composer.p(false)
            } else {
              composer.b0(621371719)
              val columnPolicy = B.z_2.a(B.j.g(8f), centerHorizontally, composer, 54)
              val columnKey = composer.T.hashCode()
              val columnLocals = composer.l()
              val columnModifier = s0.a_2.c(composer, plainModifier)
              composer.e0()
              if (composer.S) {
                composer.k(factory)
              } else {
                composer.o0()
              }
              c0.f_2.G(composer, columnPolicy, setMeasurePolicy)
              c0.f_2.G(composer, columnLocals, setLocalMap)
              c0.f_2.G(composer, columnKey, setCompositeKey)
              c0.f_2.C(composer, initNode)
              c0.f_2.G(composer, columnModifier, setModifier)
              val tint = t_2.k(composer).a
              E0_2.b(icon, null, J0_2.j(plainModifier, 48f), tint, composer, 432, 0)
              // FIELD_NOTES and TRANSLATE get their own text. Any other mode reaching here, null
              // included, uses the third resource.
              val text = resources.getString(
                if (mode == Mode.FIELD_NOTES) 2131756089
                else if (mode == Mode.TRANSLATE) 2131756075
                else 2131756083
              )
              P2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, t_2.l(composer).m, composer, 0, 0, 131070)
              composer.p(true)
              composer.p(false)
            }
          } else {
            composer.b0(619919586)
            // A null bitmap leaves `drawn` null. That alone selects the waiting column below
            // instead of the image.
            val bitmap = preview.value as Bitmap?
            val drawn: Unit?
            if (bitmap == null) {
              composer.b0(619915028)
              composer.p(false)
              drawn = null
            } else {
              composer.b0(619915029)
              v.x_2.c(z0.e_2(bitmap), resources.getString(2131756052), J0_2.c, composer)
              composer.p(false)
              drawn = Unit
            }
            // The waiting column uses the same `icon` at 48 as the generic mode column, followed
            // by a waiting text.
            if (drawn == null) {
              composer.b0(620106020)
              val columnPolicy = B.z_2.a(B.j.g(8f), centerHorizontally, composer, 54)
              val columnKey = composer.T.hashCode()
              val columnLocals = composer.l()
              val columnModifier = s0.a_2.c(composer, plainModifier)
              composer.e0()
              if (composer.S) {
                composer.k(factory)
              } else {
                composer.o0()
              }
              c0.f_2.G(composer, columnPolicy, setMeasurePolicy)
              c0.f_2.G(composer, columnLocals, setLocalMap)
              c0.f_2.G(composer, columnKey, setCompositeKey)
              c0.f_2.C(composer, initNode)
              c0.f_2.G(composer, columnModifier, setModifier)
              val tint = t_2.k(composer).a
              E0_2.b(icon, null, J0_2.j(plainModifier, 48f), tint, composer, 432, 0)
              val waiting = resources.getString(2131755215)
              P2_2.b(waiting, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, t_2.l(composer).m, composer, 0, 0, 131070)
              composer.p(true)
              composer.p(false)
            } else {
              composer.b0(-2058212576)
              composer.p(false)
            }
            composer.p(false)
          }
          // Closes the outer box, so the `label` below is emitted after it, not inside it.
          composer.p(true)
          P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, t_2.l(composer).k, composer, 0, 0, 131070)
        } else {
          composer.W()
        }
        return Unit
      }
      // Draws a single button whose `RecordingAction` captures `scope`, `activeState`, `session`
      // and `recording`.
      7 -> {
        val scope = first as B_2
        val session = third as WearableSession
        val recording = fourth as Recording
        val activeState = second as X
        val resources = fifth as Resources
        val composer = p1 as F_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          // `activeState` is not in the check, so a different holder instance alone does not
          // rebuild the action.
          val invalid = composer.h(scope) or composer.h(session) or composer.h(recording)
          var onClick = composer.Q()
          if (invalid || onClick === c0.k_2.a) {
            onClick = RecordingAction(scope, activeState, session, recording, 5)
            composer.l0(onClick)
          }
          t_2.i(
            onClick as () -> Unit, null, false, null, null, null,
            m0.t_2.d(1307257053, ResourcesLabel(resources, 17), composer),
            composer, 805306368, 510,
          )
        } else {
          composer.W()
        }
        return Unit
      }
      // Passes the four actions to `SetupScreens.RecordingEntry` with `firstAction` taken from
      // `fifth`, matching the constructor's swap. `p2` is not consulted.
      8 -> {
        val recording = first as Recording
        val firstAction = fifth as () -> Unit
        val secondAction = second as () -> Unit
        val thirdAction = third as () -> Unit
        val fourthAction = fourth as () -> Unit
        val composer = p1 as F_2
        SetupScreens.RecordingEntry(recording, firstAction, secondAction, thirdAction, fourthAction, composer, c0.f_2.I(1))
      }
      // Kind 9 has its own method, which returns `Unit` like the other branches.
      9 -> return renderDeviceList(p1, p2)
      else -> {
        // Draws the device picker: an automatic row, then one selectable row per `DeviceEntry` in
        // `devices`, in list order.
        val resources = first as Resources
        val settings = third as AppSettings
        val onSettingsChange = fourth as (Any?) -> Unit
        val session = fifth as WearableSession
        val devices = second as X
        val composer = p1 as F_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val title = resources.getString(2131756341)
          val titleStyle = (composer.j(a3_2.a) as Z2_2).k
          P2_2.b(
            title, null, (composer.j(d0_2.a) as c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 0, 0, 131066,
          )
          val autoLabel = resources.getString(2131756424)
          val autoDescription = resources.getString(2131756274)
          // The automatic row reads as selected when the stored device name is blank, for example
          // "" or " ".
          val noneSelected = settings.selectedDeviceName.isBlank()
          val invalid = composer.f(onSettingsChange) or composer.h(session)
          var onAuto = composer.Q()
          val empty = c0.k_2.a
          if (invalid || onAuto === empty) {
            onAuto = SettingAction(6, onSettingsChange, session, false)
            composer.l0(onAuto)
          }
          SettingRows.SelectableRow(autoLabel, autoDescription, noneSelected, onAuto as () -> Unit, composer, 0)
          // Each element is cast to `DeviceEntry`, so a foreign element throws. An empty list
          // leaves only the automatic row.
          for (entry in devices.value as List<*>) {
            val device = (entry as DeviceEntry).device
            val name = device.name
            val description = device.deviceType.description
            val batteryLevel = device.batteryLevel
            // Only 0 to 100 inclusive is formatted as a level. For example, -1 or 101 use the same
            // fallback resource that covers unmapped don, charging and source values.
            val battery = if (batteryLevel >= 0 && batteryLevel < 101) {
              resources.getString(2131756444, device.batteryLevel)
            } else {
              resources.getString(2131755326)
            }
            val donState = device.donState
            // The lookup goes through `SettingRowsWhenMappings` by ordinal. Only results 1 and 2
            // get their own labels; anything else falls back. Charging state below uses the same
            // scheme.
            val donLabelId = when (SettingRowsWhenMappings.donStateSwitchMap[donState.ordinal]) {
              1 -> 2131756289
              2 -> 2131756288
              else -> 2131755326
            }
            val donLabel = resources.getString(donLabelId)
            val chargingState = device.chargingState
            val chargingLabelId = when (SettingRowsWhenMappings.chargingStateSwitchMap[chargingState.ordinal]) {
              1 -> 2131756267
              2 -> 2131756348
              else -> 2131755326
            }
            val details = resources.getString(2131756257, description, battery, donLabel, resources.getString(chargingLabelId))
            // Selection compares names only, so two devices with the same name would both show as
            // selected.
            val selected = settings.selectedDeviceName == device.name
            // Rebuilds this device's select action when the callback, the device or the session
            // reports a change. All three checks always run.
            val entryChanged = composer.f(onSettingsChange) or composer.h(device) or composer.h(session)
            var onSelect = composer.Q()
            if (entryChanged || onSelect === empty) {
              onSelect = CapturedAction(onSettingsChange, session, device, 12)
              composer.l0(onSelect)
            }
            SettingRows.SelectableRow(name, details, selected, onSelect as () -> Unit, composer, 0)
          }
        } else {
          composer.W()
        }
        return Unit
      }
    }
    return Unit
  }
}
