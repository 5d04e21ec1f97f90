/*
 * Translates between the SDK's input types and the protobuf messages of the input capability.
 * Outgoing, a configuration becomes a start request by mapping each source and copying the back
 * flag, and stopping needs only an empty request. Incoming, an event message is classified by
 * which payload field it has, and its nested enums are converted. Enum mappers to proto are
 * exhaustive, while mappers from proto fall back to null or UNKNOWN so unexpected values never
 * throw.
 */
package com.meta.wearable.dat.inputs.types

import com.meta.wearable.dat.dwa.capability.input.internal.protos.ButtonType as ProtoButtonType
import com.meta.wearable.dat.dwa.capability.input.internal.protos.CapturePressType as ProtoCapturePressType
import com.meta.wearable.dat.dwa.capability.input.internal.protos.DragAction as ProtoDragAction
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent as ProtoInputEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputSource as ProtoInputSource
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStartRequest
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStopRequest
import com.meta.wearable.dat.dwa.capability.input.internal.protos.NavDirection as ProtoNavDirection
import com.meta.wearable.dat.inputs.types.InputEvent.Back
import com.meta.wearable.dat.inputs.types.InputEvent.Button
import com.meta.wearable.dat.inputs.types.InputEvent.Capture
import com.meta.wearable.dat.inputs.types.InputEvent.Drag
import com.meta.wearable.dat.inputs.types.InputEvent.Nav
import com.meta.wearable.dat.inputs.types.InputEvent.Select

/**
 * The stop request carries no fields, so the shared default instance is returned rather than
 * building a new message.
 */
internal fun inputStopRequest(): InputStopRequest =
    InputStopRequest.getDefaultInstance()

/**
 * The first matching has-check decides the event kind, checked in the order nav, select, back,
 * button, capture, drag; a message with none of them yields null. The source is converted up front
 * and maps unexpected values to UNKNOWN, so a bad source never drops an event.
 */
internal fun ProtoInputEvent.toSdkOrNull(): InputEvent? {
    val eventSource = source.toSdk()
    return when {
        // The elvis `return null` returns from toSdkOrNull itself, so an unmapped direction
        // discards the whole event instead of building a Nav with a missing value.
        hasNav() -> Nav(
            direction = nav.direction.toSdkOrNull() ?: return null,
            source = eventSource,
            timestampMs = timestampMs,
        )

        hasSelect() ->
            Select(
                source = eventSource,
                timestampMs = timestampMs,
            )

        hasBack() ->
            Back(
                source = eventSource,
                timestampMs = timestampMs,
            )

        hasButton() ->
            Button(
                button = button.button.toSdkOrNull() ?: return null,
                source = eventSource,
                timestampMs = timestampMs,
            )

        hasCapture() ->
            Capture(
                pressType = capture.pressType.toSdkOrNull() ?: return null,
                source = eventSource,
                timestampMs = timestampMs,
            )

        // Coordinates and deltas are copied unchanged with no scaling or range check; only the
        // action is validated.
        hasDrag() ->
            Drag(
                action = drag.action.toSdkOrNull() ?: return null,
                x = drag.x,
                y = drag.y,
                dx = drag.dx,
                dy = drag.dy,
                source = eventSource,
                timestampMs = timestampMs,
            )

        else -> null
    }
}

/**
 * Sources go into the request in the set's iteration order; an empty set produces a request with
 * no sources.
 */
internal fun InputsConfiguration.toProto(): InputStartRequest =
    InputStartRequest.newBuilder()
        .addAllSources(sources.map { it.toProto() })
        .setConsumeBack(consumeBack)
        .build()

/**
 * The when has no else, so adding an InputSource value without a branch fails to compile.
 */
internal fun InputSource.toProto(): ProtoInputSource =
    when (this) {
        InputSource.CAPTOUCH -> ProtoInputSource.INPUT_SOURCE_CAPTOUCH
        InputSource.NEURAL_BAND -> ProtoInputSource.INPUT_SOURCE_NEURAL_BAND
        InputSource.CAPTURE_BUTTON -> ProtoInputSource.INPUT_SOURCE_CAPTURE_BUTTON
        InputSource.ACTION_BUTTON -> ProtoInputSource.INPUT_SOURCE_ACTION_BUTTON
        InputSource.NEURAL_BAND_DRAG -> ProtoInputSource.INPUT_SOURCE_NEURAL_BAND_DRAG
        InputSource.UNKNOWN -> ProtoInputSource.INPUT_SOURCE_UNKNOWN
    }

/**
 * Every proto value not listed, including INPUT_SOURCE_UNKNOWN, becomes UNKNOWN, so this never
 * fails; for example UNKNOWN sent via toProto comes back as UNKNOWN.
 */
internal fun ProtoInputSource.toSdk(): InputSource =
    when (this) {
        ProtoInputSource.INPUT_SOURCE_CAPTOUCH -> InputSource.CAPTOUCH
        ProtoInputSource.INPUT_SOURCE_NEURAL_BAND -> InputSource.NEURAL_BAND
        ProtoInputSource.INPUT_SOURCE_CAPTURE_BUTTON -> InputSource.CAPTURE_BUTTON
        ProtoInputSource.INPUT_SOURCE_ACTION_BUTTON -> InputSource.ACTION_BUTTON
        ProtoInputSource.INPUT_SOURCE_NEURAL_BAND_DRAG -> InputSource.NEURAL_BAND_DRAG
        else -> InputSource.UNKNOWN
    }

/**
 * Exhaustive one-to-one mapping; a new NavDirection value must get a branch here to compile.
 */
internal fun NavDirection.toProto(): ProtoNavDirection =
    when (this) {
        NavDirection.UP -> ProtoNavDirection.NAV_DIRECTION_UP
        NavDirection.DOWN -> ProtoNavDirection.NAV_DIRECTION_DOWN
        NavDirection.LEFT -> ProtoNavDirection.NAV_DIRECTION_LEFT
        NavDirection.RIGHT -> ProtoNavDirection.NAV_DIRECTION_RIGHT
    }

/**
 * Any proto direction outside the four listed gives null, which makes toSdkOrNull drop the Nav
 * event.
 */
internal fun ProtoNavDirection.toSdkOrNull(): NavDirection? =
    when (this) {
        ProtoNavDirection.NAV_DIRECTION_UP -> NavDirection.UP
        ProtoNavDirection.NAV_DIRECTION_DOWN -> NavDirection.DOWN
        ProtoNavDirection.NAV_DIRECTION_LEFT -> NavDirection.LEFT
        ProtoNavDirection.NAV_DIRECTION_RIGHT -> NavDirection.RIGHT
        else -> null
    }

internal fun ButtonType.toProto(): ProtoButtonType =
    when (this) {
        ButtonType.ACTION -> ProtoButtonType.BUTTON_TYPE_ACTION
    }

/**
 * Only BUTTON_TYPE_ACTION is accepted; any other proto button value drops the Button event.
 */
internal fun ProtoButtonType.toSdkOrNull(): ButtonType? =
    when (this) {
        ProtoButtonType.BUTTON_TYPE_ACTION -> ButtonType.ACTION
        else -> null
    }

internal fun CapturePressType.toProto(): ProtoCapturePressType =
    when (this) {
        CapturePressType.SHORT_PRESS -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_SHORT_PRESS
        CapturePressType.HOLD -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_HOLD
        CapturePressType.DOUBLE_PRESS -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_DOUBLE_PRESS
    }

/**
 * An unlisted press type gives null, dropping the Capture event.
 */
internal fun ProtoCapturePressType.toSdkOrNull(): CapturePressType? =
    when (this) {
        ProtoCapturePressType.CAPTURE_PRESS_TYPE_SHORT_PRESS -> CapturePressType.SHORT_PRESS
        ProtoCapturePressType.CAPTURE_PRESS_TYPE_HOLD -> CapturePressType.HOLD
        ProtoCapturePressType.CAPTURE_PRESS_TYPE_DOUBLE_PRESS -> CapturePressType.DOUBLE_PRESS
        else -> null
    }

internal fun DragAction.toProto(): ProtoDragAction =
    when (this) {
        DragAction.DOWN -> ProtoDragAction.DRAG_ACTION_DOWN
        DragAction.MOVE -> ProtoDragAction.DRAG_ACTION_MOVE
        DragAction.UP -> ProtoDragAction.DRAG_ACTION_UP
    }

/**
 * An unlisted drag action gives null, dropping the Drag event, including its coordinates.
 */
internal fun ProtoDragAction.toSdkOrNull(): DragAction? =
    when (this) {
        ProtoDragAction.DRAG_ACTION_DOWN -> DragAction.DOWN
        ProtoDragAction.DRAG_ACTION_MOVE -> DragAction.MOVE
        ProtoDragAction.DRAG_ACTION_UP -> DragAction.UP
        else -> null
    }
