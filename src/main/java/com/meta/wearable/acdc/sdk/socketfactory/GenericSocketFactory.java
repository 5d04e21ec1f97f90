/*
 * Suspending factory that builds a socket for a service UUID through a Kotlin Continuation.
 */
package com.meta.wearable.acdc.sdk.socketfactory;

import kotlin.coroutines.Continuation;

import java.util.UUID;

public interface GenericSocketFactory {
    Object buildSocket(UUID serviceId, Continuation continuation);
}
