/*
 * Socket contract with a suspending connect, a LinkTransport builder taking frame size and flags,
 * byte writes and close.
 */
package com.meta.wearable.acdc.sdk.socket;

import kotlin.coroutines.Continuation;

import app.transport2.LinkTransport;

public interface GenericSocket {
    Object connect(Continuation continuation);

    LinkTransport buildLink(int frameSize, int flags);

    void write(byte[] data);

    void close();
}
