package app.ui2

import android.view.KeyCharacterMap
import app.glasses.GlassesManager
import audio.AudioController
import clickable.CancelCurrentPressJob
import clickable.CancelPressJob
import clickable.ClickableNode
import com.facebook.wearable.airshield.securer.StreamSecurer
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.util.ByteBufferCacheDisposedException
import coroutines.CancellationHandle
import editing.CommitText
import editing.TextFieldValue
import geometry.Offset
import interaction.Press
import java.nio.ByteBuffer
import key.KeyInput
import key.KeyInputs
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import link.Frame
import link.SecureLink
import logging.Logger
import node.NodeTraversal
import observers.ObserverHolder
import press.PressCallback
import press.PressJob
import press.PressNode
import selection.TextPreparedSelection
import target.TargetKeys
import target.TargetNode
import tasks.WriteTask
import text.TextRange
import tracking.ChangeObserver
import tracking.ChangeTracker

/**
 * A function reference whose invoke runs one of several handlers picked by kind, casting receiver
 * and argument to the types that handler expects.
 */
class EventDispatchFunction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val event = (p1 as KeyInput).nativeKeyEvent
        val keyInput = receiver as TextFieldKeyInput
        val preparedState = keyInput.preparedSelectionState
        val editable = keyInput.editable
        // Action 0 is a key-down. Only down events with a non-control character produce committed
        // text.
        val action = event.action
        var consumed = true
        val commit: CommitText?
        if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
          val deadKeys = keyInput.deadKeyCombiner
          val unicodeChar = event.unicodeChar
          val codePoint: Int?
          // A set top bit marks a dead key; it is kept and combined with the next character.
          if ((unicodeChar and Int.MIN_VALUE) != 0) {
            deadKeys.pendingDeadChar = unicodeChar and 0x7fffffff
            codePoint = null
          } else {
            val pending = deadKeys.pendingDeadChar
            if (pending != null) {
              deadKeys.pendingDeadChar = null
              // getDeadChar returns 0 when the pending accent does not combine. In that case the
              // plain character is committed and the accent is dropped.
              val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
              val combined: Int? = if (deadChar == 0) null else deadChar
              codePoint = combined ?: unicodeChar
            } else {
              codePoint = unicodeChar
            }
          }
          commit = if (codePoint != null) {
            CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
          } else {
            null
          }
        } else {
          commit = null
        }
        if (commit != null) {
          if (editable) {
            keyInput.applyCommands(listOf(commit))
            // The cached x is dropped after committed text, so it is not reused for the changed
            // text.
            preparedState.cachedX = null
          } else {
            consumed = false
          }
        } else if (KeyInputs.type(event) == 2) {
          val command = keyInput.keyMapping.map(event)
          // Commands that edit text run only on editable fields. Other mapped commands also run on
          // read-only ones.
          if (command != null && (!command.editsText || editable)) {
            val consumedRef = Ref.BooleanRef()
            consumedRef.element = true
            val commandAction = KeyCommandAction(command, keyInput, consumedRef, 3)
            val value = keyInput.value
            val prepared = TextPreparedSelection(value, keyInput.offsetMapping, keyInput.state.layoutResult(), preparedState)
            commandAction.invoke(prepared)
            // onValueChange fires only when the text or the selection actually differs.
            if (!TextRange.sameRange(prepared.selection, value.selection) || prepared.text != value.text) {
              keyInput.onValueChange.invoke(TextFieldValue.copyOf(value, prepared.text, prepared.selection, 4))
            }
            val undo = keyInput.undoHistory
            if (undo != null) {
              // A snapshot is forced after every mapped command, whether or not the value changed.
              undo.forceSnapshot = true
            }
            // The command action can clear consumedRef, which lets the key pass on.
            consumed = consumedRef.element
          } else {
            consumed = false
          }
        } else {
          consumed = false
        }
        consumed
      }
      1 -> {
        val position = (p1 as Offset).packedValue
        val node = receiver as PressNode
        // No press job is launched unless a TargetNode ancestor exists.
        val target = NodeTraversal.findAncestor(node, TargetKeys.KEY) as TargetNode?
        if (target != null) {
          val callback = PressCallback(node, position)
          node.coroutineScope.launch(block = PressJob(node, position, target, callback, null))
        }
        Unit
      }
      2 -> {
        val listener = p1 as (Any?) -> Unit
        (receiver as ObserverHolder).listeners.register(listener)
        Unit
      }
      3 -> {
        val error = p1 as Throwable
        (receiver as CancellationHandle).cancel(error)
        Unit
      }
      4 -> {
        val frame = p1 as Frame
        val link = receiver as SecureLink
        val received = frame.received
        // Receiving without a securer throws instead of dropping the frame.
        val holder = link.securerHolder
          ?: throw IllegalStateException("Stream Securer null when receiving bytes")
        (holder.value as StreamSecurer).receiveSingleFrame(received)
        Unit
      }
      5 -> {
        val buffer = p1 as ByteBuffer
        val link = receiver as SecureLink
        val scheduler = link.ioScheduler
        val value: Int
        // Writes go straight out when the scheduler allows it. Otherwise a copy is queued, and Ok
        // then means queued, not sent.
        if (scheduler.canWriteInPlace()) {
          value = link.writeFrame(buffer, !scheduler.hasScheduledWrites).value
        } else {
          value = try {
            val copy = link.bufferCache.acquireCopy(buffer)
            val task = WriteTask(9)
            task.target = link
            task.argument = copy
            scheduler.scheduleWrite(task)
            Error.Ok.value
          } catch (e: ByteBufferCacheDisposedException) {
            Logger.error(link.tag, "[sendFrame] Failed to acquire buffers", e)
            Error.InternalError.value
          }
        }
        value
      }
      6 -> {
        val tracker = receiver as ChangeTracker
        val lock = tracker.lock
        lock.lock()
        // The observers are copied under the lock so iteration runs without holding it.
        val observers = try {
          tracker.observerMap.values.toList()
        } finally {
          lock.unlock()
        }
        val iterator = observers.iterator()
        if (iterator.hasNext()) {
          iterator.next() as ChangeObserver
          throw NullPointerException()
        }
        Unit
      }
      7 -> {
        val opened = p1 as Boolean
        val manager = receiver as GlassesManager
        if (opened) {
          val microphone = manager.microphone
          val now = System.currentTimeMillis()
          // openedAt and isOpen are set under the same monitor so they change together.
          synchronized(microphone) {
            microphone.openedAt = now
            microphone.isOpen = true
          }
          manager.log("Glasses microphone opened (Bluetooth voice link)")
        } else {
          val microphone = manager.microphone
          synchronized(microphone) {
            microphone.isOpen = false
          }
          manager.log("Glasses microphone released")
          // restartAfterRelease is consumed once. A restart is scheduled 1500 ms later only while
          // still listening with no active voice session.
          if (manager.restartAfterRelease) {
            manager.restartAfterRelease = false
            if (manager.listening && manager.voiceSession == null) {
              manager.scheduleRestart(1500L)
            }
          }
        }
        Unit
      }
      8 -> {
        val enabled = p1 as Boolean
        val controller = receiver as AudioController
        controller.enabledFlow.value = enabled
        val route = controller.routeState
        // enabledFlow is always updated, but the route is updated only when one exists.
        if (route != null) {
          route.enabled = enabled
        }
        Unit
      }

      else -> {
        val active = p1 as Boolean
        val node = receiver as ClickableNode
        val presses = node.pressInteractions
        if (active) {
          node.onActivated()
        } else {
          // Stored and current presses are cancelled only when there is an interaction source. The
          // table is cleared and currentPress reset in every case.
          if (node.interactionSource != null) {
            val values = presses.values
            val metadata = presses.metadata
            val lastIndex = metadata.size - 2
            // Scan the table's metadata groups and cancel every stored press.
            if (lastIndex >= 0) {
              var group = 0
              while (true) {
                var slot = metadata[group]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                  // For example, with lastIndex 3, groups 0 to 2 scan 8 slots each and group 3
                  // scans 7.
                  val count = 8 - ((group - lastIndex).inv() ushr 31)
                  for (index in 0 until count) {
                    // Only a slot byte with its top bit clear is read as a stored press.
                    if ((0xffL and slot) < 128L) {
                      val press = values[(group shl 3) + index] as Press
                      node.coroutineScope.launch(block = CancelPressJob(node, press, null))
                    }
                    slot = slot shr 8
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
            val current = node.currentPress
            if (current != null) {
              node.coroutineScope.launch(block = CancelCurrentPressJob(node, current, null))
            }
          }
          presses.clear()
          node.currentPress = null
          node.onDeactivated()
        }
        Unit
      }
    }
  }
}
