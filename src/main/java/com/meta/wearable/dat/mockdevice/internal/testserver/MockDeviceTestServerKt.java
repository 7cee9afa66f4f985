/*
 * Closes server and client sockets and swallows any Throwable, so shutdown code never throws from
 * here. The public access$ wrappers let other classes reach the private helpers.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver;

import kotlin.ResultKt;

import java.net.ServerSocket;
import java.net.Socket;

public final class MockDeviceTestServerKt {
  public static final void access$closeQuietly(ServerSocket socket) {
    closeQuietly(socket);
  }

  private static final void closeQuietly(ServerSocket socket) {
    try {
      socket.close();
    } catch (Throwable t) {
      // The failure is wrapped and then dropped, so a close error leaves no trace.
      ResultKt.createFailure(t);
    }
  }

  public static final void access$closeQuietly(Socket socket) {
    closeQuietly(socket);
  }

  private static final void closeQuietly(Socket socket) {
    try {
      socket.close();
    } catch (Throwable t) {
      ResultKt.createFailure(t);
    }
  }
}
