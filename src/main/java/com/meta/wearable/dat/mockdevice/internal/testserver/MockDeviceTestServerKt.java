/*
 * Closes server and client sockets while absorbing any Throwable, so cleanup can run on failing or
 * already-closed sockets without throwing. The public access$ methods only forward to the private
 * closers.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver;

import java.net.ServerSocket;
import java.net.Socket;

import kotlin.ResultKt;

public final class MockDeviceTestServerKt {

    public static final void access$closeQuietly(ServerSocket socket) {
        closeQuietly(socket);
    }

    private static final void closeQuietly(ServerSocket socket) {
        try {
            socket.close();
        } catch (Throwable th) {
            // The failure result is built and then dropped, so the error never reaches the caller.
            ResultKt.createFailure(th);
        }
    }

    public static final void access$closeQuietly(Socket socket) {
        closeQuietly(socket);
    }

    private static final void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
