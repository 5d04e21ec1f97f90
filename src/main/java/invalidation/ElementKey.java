/*
 * Marker key type used to look up ContextElement in a coroutine context.
 */
package invalidation;

import kotlin.coroutines.CoroutineContext;

public final class ElementKey implements CoroutineContext.Key<ContextElement> {
}
