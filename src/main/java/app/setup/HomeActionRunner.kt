/*
 * Runs one of fifteen small UI callbacks chosen by caseId, with the two stored values cast to
 * whatever that case expects. The cases cover navigation, note saving, search reset, opening an
 * update link, live-translation start and stop, a composition slot lookup and a JSON
 * alternative-name table. Each case trusts that the caller passed matching types; a mismatch fails
 * with a ClassCastException. Only cases 11 and 12 return a value; every other case returns Unit.
 * Any caseId outside 0 to 14 falls through to the final branch.
 */
package app.setup

import android.content.Intent
import android.net.Uri
import ai.anthropic.AiProvider
import androidx.compose.runtime.MutableState
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.data.FieldNote
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonNames
import app.ui6.NavRoutes
import app.recording.SaveNoteCoroutine
import speech.SpeechSession
import app.ui.content.StringResources
import app.translate.LanguageMismatchHandler
import app.translate.LineForwardingCollector
import updatecheck.UpdateAvailable
import updatecheck.UpdateCheckResult
import app.belvito.bridge.AppViewModel
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

class HomeActionRunner(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Takes the two values in the opposite order and ignores the Boolean, which exists only to
     * give this overload a distinct signature.
     */
    constructor(caseId: Int, second: Any?, first: Any?, unused: Boolean) : this(caseId, first, second)

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val viewModel = first as AppViewModel
                val navController = second as d2.s_2
                // The initial sync job is launched only if this call completes without throwing. A
                // failure is swallowed, and the pop back below still runs.
                runCatching {
                    navController.a()
                }.onSuccess {
                    viewModel.scope.launch(InitialSyncJob(viewModel))
                }
                // Pop back to the "home" destination.
                if (navController.b.o("home", false, false)) {
                    navController.b.b()
                }
            }
            1 -> {
                val navController = second as d2.s_2
                val deviceInfo = first as DeviceInfo
                d2.s_2.c(navController, NavRoutes.apiGuideRoute(deviceInfo.provider))
            }
            2 -> {
                val pair = first as E6.j
                (second as MutableState<String>).value = pair.e as String
            }
            3 -> {
                val viewModel = first as AppViewModel
                val onTap = second as () -> Unit
                viewModel.analytics.track("promo_banner_tapped", "home")
                onTap()
            }
            4 -> {
                val viewModel = first as AppViewModel
                val noteId = (second as FieldNote).id
                val persister = viewModel.persister
                val savingIds = persister.savingIds
                // The guard skips the note that is currently active, and it skips any id already
                // being saved, because add returns false for a duplicate. This way each id is
                // saved at most once at a time.
                if (persister.activeNoteId.value != noteId && savingIds.add(noteId)) {
                    val note = (persister.store.notes.value as Iterable<*>)
                        .find { (it as FieldNote).id == noteId } as FieldNote?
                    if (note == null) {
                        // The id was reserved by add above, so it must be released when the note
                        // is missing from the store. Otherwise that id could never be saved again.
                        savingIds.remove(noteId)
                    } else {
                        persister.scope.launch(SaveNoteCoroutine(persister, note, noteId))
                    }
                }
            }
            5 -> {
                val onEvent = first as (ActionEvent) -> Unit
                val visibleState = second as MutableState<Boolean>
                onEvent(ActionEvent(9))
                // The event is sent before the visibility flag is cleared.
                visibleState.value = false
            }
            6 -> {
                val onEvent = second as (ActionEvent) -> Unit
                val viewModel = first as AppViewModel
                onEvent(ActionEvent(7))
                val search = viewModel.search
                // The query is cleared and reset before the refresh is scheduled, so the refresh
                // that runs after 1500 ms sees the empty search.
                search.query = ""
                search.reset()
                search.isSearching = false
                search.refreshPending = true
                search.scheduleRefresh(1500L)
            }
            7 -> {
                val activity = first as MainActivity
                val state = second as UpdateCheckResult
                // If the result is not an UpdateAvailable, the cast throws inside runCatching, so
                // nothing happens. A failure to start the activity is swallowed the same way.
                runCatching {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((state as UpdateAvailable).url)))
                }
            }
            8 -> {
                val onEvent = first as (Any) -> Unit
                val item = second as HomeItem
                onEvent(c0.r0_2(23, item))
            }
            9 -> d2.s_2.c(second as d2.s_2, NavRoutes.apiGuideRoute(first as AiProvider))
            10 -> {
                val mic = (first as AppViewModel).liveTranslator
                // A true value stops the running translator. Otherwise a session starts, but only
                // when the translator is neither busy nor speaking.
                if ((second as c0.V0_2).value as Boolean) {
                    mic.stop()
                } else {
                    val translator = mic.message
                    val scope = mic.scope
                    val requires2Way = mic.busy
                    if (!(requires2Way.value as Boolean) && !(mic.speaking.value as Boolean)) {
                        if (!mic.canStart()) {
                            // When the translator cannot start, a string resource is posted
                            // instead, and no state changes.
                            StringResources.postString(mic.context, 2131756604, translator)
                        } else {
                            // The busy flag is set and the message is cleared before the session
                            // is built, so a second tap during startup is rejected by the check
                            // above.
                            requires2Way.k(null, true)
                            translator.j(null)
                            val session = SpeechSession()
                            session.lines = a.a_2.a(32, 6, null)
                            session.job = scope.launch(LineForwardingCollector(session, mic::translateAndSpeak))
                            // The session is stored on the translator before the mismatch handler
                            // is launched with it.
                            mic.session = session
                            scope.launch(LanguageMismatchHandler(mic, session))
                        }
                    }
                }
            }
            // Looks for the group or slot whose value is the given node, or a wrapper whose a()
            // returns it. The lookup then returns that location's path together with
            // composition.C.
            11 -> {
                val group = first as r0.d_2
                val node = second
                val composition = group.e
                val table = composition.c
                val reader = table.h()
                var item: r0.i_2? = null
                try {
                    var groupIndex = 0
                    // Each group is checked first for its own node and then for each of its slots.
                    // The first match ends both loops, and its location is recorded with a null
                    // slot when the group itself matched.
                    search@ while (groupIndex < table.f) {
                        if (reader.l(groupIndex)) {
                            val groupNode = reader.n(groupIndex)
                            if (groupNode === node || (groupNode as? c0.C0_2)?.a() === node) {
                                item = r0.i_2(groupIndex, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotsStart = f0.j.b(groups, groupIndex)
                        val nextGroupIndex = groupIndex + 1
                        // The last group takes its slot end from reader.e instead of from the
                        // groups array.
                        val slotCount = (if (nextGroupIndex < reader.c) groups[nextGroupIndex * 5 + 4] else reader.e) - slotsStart
                        var slotIndex = 0
                        while (slotIndex < slotCount) {
                            val slot = reader.h(groupIndex, slotIndex)
                            if (slot === node || (slot as? c0.C0_2)?.a() === node) {
                                item = r0.i_2(groupIndex, slotIndex)
                                break@search
                            }
                            slotIndex++
                        }
                        groupIndex = nextGroupIndex
                    }
                } finally {
                    // The reader is closed even if the scan throws. The path lookup below opens a
                    // separate reader and closes it the same way.
                    reader.c()
                }
                val path = if (item != null) {
                    val pathReader = table.h()
                    val slots = try {
                        app.util.K0_2.j0(pathReader, item.a, item.b)
                    } finally {
                        pathReader.c()
                    }
                    F6.l_2.X0(slots, composition.J())
                } else {
                    // When no match is found, the path is empty, but composition.C is still
                    // returned.
                    emptyList<Any?>()
                }
                return r0.a_2(path, composition.C)
            }
            // Builds a map from each extra JsonNames name to the index of the element that
            // declares it. An element with two or more JsonNames annotations is skipped entirely,
            // because the second one resets the choice to null.
            12 -> {
                val descriptor = first as SerialDescriptor
                val comparison = second as r7.c_2
                val indices = LinkedHashMap<String, Int>()
                val json = comparison.a
                s7.k_2.n(descriptor, comparison)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    var getIfSingle: JsonNames? = null
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is JsonNames) {
                            if (getIfSingle == null) {
                                getIfSingle = annotation
                            } else {
                                getIfSingle = null
                                break
                            }
                        }
                    }
                    val names = getIfSingle?.names ?: continue
                    for (name in names) {
                        val enumKind = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                        // Any name already in the map throws, even a name repeated within the same
                        // element. For example, if elements 0 and 2 both list "id", the error
                        // names both elements.
                        if (indices.containsKey(name)) {
                            val message = "The suggested name '$name' for $enumKind ${descriptor.getElementName(index)} is already one of the names for $enumKind ${descriptor.getElementName(indices.getValue(name))} in $descriptor"
                            throw r7.m_2(s7.k_2.j(message, -1, null, null, null), message)
                        }
                        indices[name] = index
                    }
                }
                // An empty result is replaced with emptyMap instead of returning the
                // LinkedHashMap.
                return if (indices.isEmpty()) emptyMap<String, Int>() else indices
            }
            13 -> (first as f7.k_2).n(second)
            14 -> {
                val node = first as v.y_2
                val scope = second as R0.I_2
                node.A = node.v.a(scope.e.e(), scope.layoutDirection, scope)
            }
            else -> {
                (first as Ref.ObjectRef<Any?>).element = R0.l_2.h(second as v.a0_2, P0.c0_2.a)
            }
        }
        return Unit
    }
}
