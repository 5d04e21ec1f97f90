/*
 * Declares a Compose node that handles an event against given layout coordinates as a suspending
 * call taking a Continuation.
 */
package app.steps;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface StepHandler extends DelegatableNode {
    Object handle(LayoutCoordinates context, Function0 event, Continuation continuation);
}
