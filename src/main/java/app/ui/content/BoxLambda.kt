package app.ui.content

import activity.CallbackRegistry
import adapters.TurnAdapter

import android.content.Context
import android.view.View

import ca.weltatec.belvito.ai.ChatMessage

import callbacks.ActivityCallback
import callbacks.ResultCallback
import collection.ObjectSet
import collection.SelectionTable
import contextmenu.MenuScope
import coroutines.Launcher
import coroutines.StartMode
import coroutines.TaskScope
import database.ConversationTurn
import database.TurnDao
import draw.CacheScope
import app.draw.DrawScope
import drawscope.FillStyle
import drawscope.StrokeStyle
import geometry.OffsetValue
import graphics.ColorValue
import graphics.DrawContent
import graphics.Outline
import graphics.OutlineShape
import hierarchy.Hierarchies
import input.ClipboardAccess
import insets.InsetsHolder
import interaction.InteractionTracker
import json.ArrayBuilder
import json.ObjectBuilder
import jsonbuilders.JsonPut
import layout.Placeable
import layout.PlacementScope
import lazy.ItemEvent
import lazy.PinRequest
import lazy.PinnedEntry
import lazy.SaveableHolder
import lazygrid.ItemFactory
import lazygrid.ItemSpan
import lazygrid.SpanLayout
import material.BorderDefaults
import material.BorderSource
import measure.PlacementBlock
import menu.MenuItem
import menu.MenuKeys
import modifiers.DrawBlock
import navigation.Destination
import navigation.Graph
import navigation.HostState
import navigation.OptionsBuilder
import node.ContentDrawScope
import requests.ImageUrlBlock
import requests.ModelConfig
import requests.RequestOptions
import runtime.ChangeRecorder
import runtime.MutableValue
import runtime.ObservationState
import runtime.PendingChange
import runtime.RecomposerCore
import runtime.RecomposerPhase
import runtime.ValueState
import saveable.StateHolder
import saveable.StateRegistry
import scopes.ScopeObserver
import selection.ConfigBlock
import selection.CopyTask
import selection.ManagerAction
import selection.MenuAction
import selection.Selectable
import selection.SelectableLayoutInfo
import selection.Selection
import selection.SelectionManager
import selection.SelectionText
import seqs.SequenceFactory
import spans.ChildConstraints
import sqlite.Connection
import strings.StringChecks
import support.HostOwner
import text.AnnotatedText
import text.TextLambda
import unit.DpValue
import unit.LayoutConstraints

import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

class BoxLambda(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    constructor(ignored: Any?, first: Any?, second: Any?, id: Int) : this(id, first, second)

    /**
     * Each id selects one lambda body; first and second are that body's captured values, so their
     * types must match what that branch casts them to.
     */
    override fun invoke(arg: Any?): Any? =
        when (id) {
            0 -> {
                val content = first as OffsetNode
                val placeable = second as Placeable
                val scope = arg as PlacementScope
                // Relative placement is used only when the node asks for it; both paths round the
                // x and y offsets to whole pixels first.
                if (content.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(content.x), scope.roundToPx(content.y))
                } else {
                    PlacementScope.place(scope, placeable, scope.roundToPx(content.x), scope.roundToPx(content.y))
                }
                Unit
            }

            1 -> {
                val tracker = first as ViewTracker
                val view = second as View
                tracker.track(view)
                // The tracker is registered right away, and the returned callback keeps the same
                // tracker and view.
                DisposeCallback(0, tracker, view)
            }

            2 -> {
                val spanLayout = first as SpanLayout
                val childConstraints = second as ChildConstraints
                val line = spanLayout.lineOf(arg as Int)
                var index = line.firstIndex
                val spans: List<*> = line.spans
                val result = ArrayList<Pair<Int, LayoutConstraints>>(spans.size)
                val size = spans.size
                // start is the first slot of the current item. For spans 1 and 2, the items get
                // slots starting at 0 and 1.
                var start = 0
                for (i in 0 until size) {
                    val span = (spans[i] as ItemSpan).packed.toInt()
                    val constraints = childConstraints.constraintsFor(start, span)
                    // Items in a line are numbered from line.firstIndex in span order.
                    result.add(Pair(index, LayoutConstraints(constraints)))
                    index++
                    start += span
                }
                result
            }

            3 -> {
                val childConstraints = first as ChildConstraints
                val factory = second as ItemFactory
                val offset = arg as Int
                val spanLayout = childConstraints.spanLayout as SpanLayout
                val slotCount = spanLayout.slotCount
                val span = spanLayout.spanOf(offset)
                // Every item built here starts at slot 0 and is as wide as its own span.
                factory.createItem(offset, childConstraints.constraintsFor(0, span), 0, span, factory.spacing)
            }

            4 -> {
                val entry = first as PinnedEntry
                val request = second as PinRequest
                // Both fields are cleared after use, so a second call neither releases nor
                // completes anything again.
                val handle = entry.handle
                if (handle != null) {
                    handle.release()
                }
                entry.handle = null
                val waiter = request.waiter
                if (waiter != null) {
                    waiter.complete(Unit)
                }
                request.waiter = null
                Unit
            }

            5 -> {
                val holder = first as SaveableHolder
                val key = second
                // The key stays active until the returned callback is handled.
                holder.activeKeys.add(key)
                DisposeCallback(1, holder, key)
            }

            6 -> {
                val registry = first as StateRegistry
                val stateHolder = second as StateHolder
                val restored = arg as Map<*, *>
                SaveableHolder(registry, restored, stateHolder)
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as Function2<Any?, Any?, Any?>
                val owner = second as HostOwner
                // The event value is passed together with the owner's payload at the time of the
                // event.
                callback.invoke((arg as ItemEvent).value, owner.snapshot().payload)
                Unit
            }

            8 -> {
                val parent: ValueState = first as MutableValue
                val children = second as ArrayList<*>
                val scope = arg as PlacementScope
                val block = PlacementBlock(0, children)
                // The flag is true only while the children's block runs.
                scope.placingInProgress = true
                block.invoke(scope)
                scope.placingInProgress = false
                parent.value
                Unit
            }

            9 -> {
                val highlight = first as HighlightState
                val content = second as DrawContent
                val draw = arg as ContentDrawScope
                // Content is drawn first, so the overlay sits on top of it, and only while active
                // or selected.
                draw.drawContent()
                if (highlight.activeState.value as Boolean || highlight.selectedState.value as Boolean) {
                    DrawScope.drawDefaults(draw, content, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }

            10 -> {
                val state = first as MutableValue
                val interactions = second as InteractionTracker
                DisposeCallback(2, state, interactions)
            }

            11 -> {
                val table = first as SelectionTable
                val selection = second as Selection
                val info = arg as SelectableLayoutInfo
                // The whole text of each selectable is offered, from offset 0 to its length.
                SelectionText.appendSelected(table, selection, info, 0, info.layoutResult.layoutInput.annotatedText.text.length)
                Unit
            }

            12 -> {
                val scope = first as TaskScope
                val clipboard = second as ClipboardAccess
                val text = arg as AnnotatedText
                // Started undispatched, so the copy begins on the calling thread before its first
                // suspension.
                Launcher.launch(scope, null, StartMode.UNDISPATCHED, CopyTask(clipboard, text, null), 1)
                Unit
            }

            13 -> {
                val manager = first as SelectionManager
                @Suppress("UNCHECKED_CAST")
                val onChange = second as Function1<Any?, Any?>
                val selection = arg as Selection
                // The manager is updated before onChange runs, so listeners see the new selection.
                manager.select(selection)
                onChange.invoke(selection)
                Unit
            }

            14 -> {
                val manager = first as SelectionManager
                val context = second as Context
                val menu = arg as MenuScope
                menu.addDivider()
                val items = menu.items
                // Copy is listed only when the manager reports something to copy.
                val canCopy = manager.canCopy()
                val copyAction = ManagerAction(manager, 5)
                val resources = context.resources
                val copyClick = MenuAction(copyAction, null, 0)
                if (canCopy) {
                    val copyKey = MenuKeys.copy
                    val string = resources.getString(android.R.string.copy)
                    items.add(MenuItem(string, copyClick, android.R.attr.actionModeCopyDrawable, copyKey))
                }
                val registry = manager.registrar
                val selectables = registry.sorted(manager.containerCoordinates())
                // Select all is offered unless every non-empty selectable is already fully selected.
                var allSelected = true
                // Empty texts are skipped. With no selectables at all, allSelected stays true and
                // Select all is hidden.
                if (!selectables.isEmpty()) {
                    val size = selectables.size
                    for (i in 0 until size) {
                        val selectable = selectables[i] as Selectable
                        val text = selectable.text()
                        if (text.text.length != 0) {
                            val selection = registry.subselections().get(selectable.selectableId) as Selection?
                            if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != text.text.length) {
                                allSelected = false
                                break
                            }
                        }
                    }
                }
                val selectAllDone = ManagerAction(manager, 6)
                val selectAllAction = ManagerAction(manager, 7)
                val resources2 = context.resources
                val selectAllClick = MenuAction(selectAllAction, selectAllDone, 0)
                if (!allSelected) {
                    val selectAllKey = MenuKeys.selectAll
                    val string2 = resources2.getString(android.R.string.selectAll)
                    items.add(MenuItem(string2, selectAllClick, android.R.attr.actionModeSelectAllDrawable, selectAllKey))
                }
                menu.addDivider()
                Unit
            }

            15 -> {
                val configuration = first as ModelConfig
                val input = second as RequestOptions
                val options = arg as ObjectBuilder
                // Only matching models get a scaled and clamped limit; other models send maxTokens
                // unchanged.
                val isGemini3 = StringChecks.matches(configuration.model, "gemini-3", false)
                JsonPut.putNumber(
                    options,
                    "maxOutputTokens",
                    if (isGemini3) (configuration.maxTokens * 4).coerceIn(4000, 16000) else configuration.maxTokens,
                )
                // A thinking block is sent only to matching models, and only when the options do
                // not omit it.
                if (isGemini3 && !input.omitThinking) {
                    JsonPut.putObject(options, "thinkingConfig", ConfigBlock(8))
                }
                Unit
            }

            16 -> {
                val m = first as ChatMessage
                val o = second as String
                val otherContents = arg as ArrayBuilder
                val b2 = ObjectBuilder()
                JsonPut.putString(b2, "type", "text")
                JsonPut.putString(b2, "text", m.joinedText())
                val textObject = b2.build()
                val list = otherContents.content
                // The text part is added before the image part, so the content array keeps that
                // order.
                list.add(textObject)
                val c1 = ObjectBuilder()
                JsonPut.putString(c1, "type", "image_url")
                JsonPut.putObject(c1, "image_url", ImageUrlBlock(o, 2))
                list.add(c1.build())
                Unit
            }

            17 -> {
                val colorState = first as ValueState
                val widthState = second as ValueState
                val scope = arg as DrawScope
                val strokePx = scope.toPx(BorderDefaults.strokeWidth)
                val color = (colorState.value as ColorValue).packed
                val ringSize = RingDimens.size
                val two = 2f
                // The ring radius is half the ring size. It is reduced by half the stroke so the
                // stroke stays inside that size.
                val radius = scope.toPx(ringSize / two)
                val halfStroke = strokePx / two
                val stroke = StrokeStyle(strokePx, 0.0f, 0, 0, 30)
                DrawScope.drawCircleDefaults(scope, color, radius - halfStroke, 0L, stroke, 108)
                // The inner fill is drawn only for a width above zero, so a zero width leaves just
                // the outline.
                if (DpValue.compare((widthState.value as DpValue).value, 0.0f) > 0) {
                    DrawScope.drawCircleDefaults(
                        scope,
                        (colorState.value as ColorValue).packed,
                        scope.toPx((widthState.value as DpValue).value) - halfStroke,
                        0L,
                        FillStyle.instance,
                        108,
                    )
                }
                Unit
            }

            18 -> {
                val tab = first as InsetsHolder
                val p = second as InsetsSource
                val item = arg as InsetsSource
                val i = CombinedInsets(p, item)
                tab.state.value = i
                Unit
            }

            19 -> {
                val scaleState = first as ValueState
                val offsetState = second as MutableValue
                val offset = arg as OffsetValue
                // The offset is scaled per axis. For example, (1.5, 2) at scale 2 becomes (3, 4).
                val scale = (scaleState.value as Number).toFloat()
                val x = Float.fromBits((offset.packed shr 32).toInt()) * scale
                val y = Float.fromBits((offset.packed and 0xffffffffL).toInt()) * scale
                // The state is written only when x or y actually changes, which avoids redundant
                // state writes.
                if (Float.fromBits(((offsetState.value as OffsetValue).packed shr 32).toInt()) != x ||
                    Float.fromBits(((offsetState.value as OffsetValue).packed and 0xffffffffL).toInt()) != y
                ) {
                    // x goes in the high 32 bits and y in the low 32, the same layout used to read
                    // them.
                    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    offsetState.value = OffsetValue(packed)
                }
                Unit
            }

            20 -> {
                val shape = first as OutlineShape
                val border = second as BorderSource
                val cacheScope = arg as CacheScope
                // The outline is built once per cache pass for the current size and direction, and
                // the draw block reuses it.
                val outline = shape.createOutline(cacheScope.params.size(), cacheScope.params.layoutDirection, cacheScope)
                val drawBorder = BoxLambda(21, outline, border)
                cacheScope.onDraw(DrawBlock(3, drawBorder))
            }

            21 -> {
                val outline = first as Outline
                val border = second as BorderSource
                Outline.draw(arg as DrawScope, outline, border.brush())
                Unit
            }

            22 -> {
                val dao = first as TurnDao
                val turn = second as ConversationTurn
                val connection = arg as Connection
                val adapter = dao.insertAdapter
                // An id of 0 is bound as NULL through nullif. A conflicting row aborts the
                // statement.
                val sql = "INSERT OR ABORT INTO `conversation_turns` (`id`,`conversationId`,`createdAt`,`role`,`text`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?,?)"
                // use closes the statement even when step throws.
                connection.prepare(sql).use { statement ->
                    TurnAdapter.bind(statement, turn)
                    statement.step()
                }
                Unit
            }

            23 -> {
                val registry = first as CallbackRegistry
                val callback = second as ActivityCallback
                // The callback is registered immediately, and the returned callback carries the
                // same registry and callback.
                registry.register(callback)
                DisposeCallback(3, registry, callback)
            }

            24 -> {
                val registry = first as CallbackRegistry
                val callback = second as ResultCallback
                registry.register(callback)
                DisposeCallback(4, registry, callback)
            }

            25 -> {
                val keys = first as Set<*>
                val result = second as ObservationState
                // Only keys in the changed set are looked up. A read entry is either a single
                // observer or a set of observers.
                if (keys.contains(arg)) {
                    val reads = result.readMap
                    val changed = result.changedScopes
                    val entry = reads.get(arg)
                    if (entry != null) {
                        if (entry is ObjectSet) {
                            val elements = entry.elements
                            val metadata = entry.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                // Walk the set's metadata groups; a byte below 0x80 marks an occupied slot.
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // Groups that fail this test are skipped without scanning
                                    // their bytes.
                                    if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Every group but the last scans 8 slots. The last scans
                                        // 7, because (group - lastIndex).inv() ushr 31 is 1 only
                                        // when group equals lastIndex.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            if ((word and 0xffL) < 128L) {
                                                changed.add(elements[(group shl 3) + slot] as ScopeObserver)
                                            }
                                            word = word shr 8
                                        }
                                        // A count below 8 means the last group was just scanned.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            changed.add(entry as ScopeObserver)
                        }
                    }
                }
                Unit
            }

            26 -> {
                val f = first as ObservationState
                val observer = second as ScopeObserver
                // The change is queued with its observer rather than applied here.
                f.pendingChanges.add(PendingChange(arg, observer))
                Unit
            }

            27 -> {
                val f = first as ChangeRecorder
                val set = second as ObjectSet?
                f.recordRead(arg)
                if (set != null) {
                    set.add(arg)
                }
                Unit
            }

            28 -> {
                val f = first as RecomposerCore
                var cause = second as Throwable?
                var error = arg as Throwable?
                synchronized(f.lock) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation is not attached as suppressed. Any other error is
                            // added to cause.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                cause.addSuppressed(error)
                            }
                        }
                    } else {
                        // Without a cause, closeCause is null even if an error was passed.
                        cause = null
                    }
                    f.closeCause = cause
                    f.phaseFlow.updateState(null, RecomposerPhase.ShutDown)
                }
                Unit
            }

            else -> {
                val destination = first as Destination
                val controller = (second as HostState).controller
                val context = arg as OptionsBuilder
                val anim = context.anim
                // Both animations are cleared for every destination, not just graphs.
                anim.enter = 0
                anim.exit = 0
                if (destination is Graph) {
                    val iterator = Hierarchies.of(destination).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            val steps = SequenceFactory.generate(controller.graph(), TextLambda(18)).iterator()
                            if (!steps.hasNext()) {
                                // An empty sequence throws instead of leaving popUpToId unset.
                                throw NoSuchElementException("Sequence is empty.")
                            }
                            var last = steps.next()
                            while (steps.hasNext()) {
                                last = steps.next()
                            }
                            // Pops up to the last destination in the sequence, keeps it on the
                            // stack and saves the popped state.
                            context.popUpToId = (last as Destination).info.id
                            context.popUpInclusive = false
                            context.saveState = true
                            break
                        }
                        val node = iterator.next() as Destination
                        val current = controller.currentDestination()
                        // If the current destination's parent is in this graph's hierarchy, no pop
                        // options are set.
                        if (node == current?.parent) {
                            break
                        }
                    }
                }
                Unit
            }
        }
}
