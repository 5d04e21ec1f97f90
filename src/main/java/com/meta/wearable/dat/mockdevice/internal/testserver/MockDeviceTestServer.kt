/*
 * Serves HTTP/1.1 on loopback for tests. start binds a ServerSocket and runs acceptLoop on a
 * daemon thread, which gives each accepted connection its own daemon thread running serve. serve
 * reads one request through readRequest and readHead, passes it to the handler, writes the reply
 * with writeResponse and closes the connection. Malformed or oversized input throws
 * InvalidHttpRequest carrying the error response to send, and a handler exception becomes a server
 * error. start and stop share serverSocket under the object's lock.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import kotlin.concurrent.thread
import logging.Logger

/**
 * A small HTTP/1.1 server on the loopback interface that hands each request to [handler]. One
 * request is served per connection, and the connection is closed after the response.
 */
internal class MockDeviceTestServer(
    private val handler: (MockDeviceTestRequest) -> MockDeviceTestResponse,
) {
  private var serverSocket: ServerSocket? = null

  /** Binds to [port] on loopback (0 picks a free port) and returns the bound port. */
  @Synchronized
  fun start(port: Int): Int {
    // A second start returns the port already bound and ignores the new port argument.
    serverSocket?.let {
      return it.localPort
    }
    val socket = ServerSocket()
    try {
      // Set before bind so that a fixed port can be bound again soon after an earlier server
      // released it.
      socket.reuseAddress = true
      socket.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
    } catch (e: Exception) {
      // Runs before rethrowing, so a failed bind, such as a port in use, leaves serverSocket null
      // and the caller sees the exception.
      MockDeviceTestServerKt.`access$closeQuietly`(socket)
      throw e
    }
    serverSocket = socket
    thread(name = "MockDeviceTestServer", isDaemon = true) { acceptLoop(socket) }
    Logger.i(TAG, "Test server listening on port ${socket.localPort}")
    return socket.localPort
  }

  @Synchronized
  fun stop() {
    val socket = serverSocket ?: return
    // Clearing the field first lets a later start bind again. Closing the socket makes the blocked
    // accept throw, which ends acceptLoop.
    serverSocket = null
    MockDeviceTestServerKt.`access$closeQuietly`(socket)
  }

  private fun acceptLoop(socket: ServerSocket) {
    while (!socket.isClosed) {
      val client =
          try {
            socket.accept()
          } catch (e: SocketException) {
            // stop() closed the socket.
            return
          }
      thread(name = "MockDeviceTestServer-client", isDaemon = true) { serve(client) }
    }
  }

  private fun serve(client: Socket) {
    try {
      // A client that stalls mid-request times out after 10 s. The outer catch logs it and sends
      // no response.
      client.soTimeout = READ_TIMEOUT_MS
      val response =
          try {
            val request = readRequest(client.getInputStream())
            try {
              handler(request)
            } catch (e: Exception) {
              Logger.e(TAG, "Route ${request.method} ${request.path} failed", e)
              MockDeviceTestResponse.serverError(e.message ?: e.javaClass.simpleName)
            }
          } catch (e: InvalidHttpRequest) {
            e.response
          }
      writeResponse(client, response)
    } catch (e: Exception) {
      Logger.w(TAG, "Test server connection failed: ${e.message}")
    } finally {
      MockDeviceTestServerKt.`access$closeQuietly`(client)
    }
  }

  private fun readRequest(input: InputStream): MockDeviceTestRequest {
    val head = readHead(input)
    val lines = head.split("\r\n")
    val requestLine = lines.first().split(" ")
    // "GET /x HTTP/1.1" splits into three parts. A target containing a space or an HTTP/2 line is
    // rejected.
    if (requestLine.size != 3 || !requestLine[2].startsWith("HTTP/1.")) {
      throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("malformed request line"))
    }
    val headers =
        lines.drop(1).filter { it.isNotEmpty() }.associate { line ->
          val colon = line.indexOf(':')
          // colon <= 0 rejects a line with no colon and a line that starts with one.
          if (colon <= 0) {
            throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("malformed header"))
          }
          // Names are lowercased so lookups ignore case. For a repeated header, associate keeps
          // the last value.
          line.substring(0, colon).trim().lowercase() to line.substring(colon + 1).trim()
        }
    val length =
        headers["content-length"]?.let {
          // A negative or non-numeric length is rejected. With no header at all, body stays null
          // rather than empty.
          it.toIntOrNull()?.takeIf { n -> n >= 0 }
              ?: throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("invalid Content-Length"))
        }
    if (length != null && length > MAX_BODY_BYTES) {
      throw InvalidHttpRequest(MockDeviceTestResponse.payloadTooLarge())
    }
    val body =
        length?.let {
          // readNBytes returns fewer bytes only at end of stream, so a short result means the
          // client closed early.
          val bytes = input.readNBytes(it)
          if (bytes.size != it) {
            throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("truncated body"))
          }
          bytes
        }
    // The query string is dropped, so /status?x=1 reaches the handler as /status.
    return MockDeviceTestRequest(
        method = requestLine[0],
        path = requestLine[1].substringBefore('?'),
        contentType = headers["content-type"],
        body = body,
    )
  }

  /** Reads the request line and headers up to the blank line that ends them. */
  private fun readHead(input: InputStream): String {
    val head = ByteArrayOutputStream()
    var matched = 0
    while (matched < 4) {
      val b = input.read()
      if (b < 0) {
        throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("incomplete request"))
      }
      head.write(b)
      // Checked on each byte, so a head over 16 KiB is refused before its blank line arrives.
      if (head.size() > MAX_HEAD_BYTES) {
        throw InvalidHttpRequest(MockDeviceTestResponse.requestHeaderFieldsTooLarge())
      }
      // matched counts how much of CRLFCRLF ends the bytes so far. A stray CR restarts the count
      // at 1, so in CR CR LF CR LF the second CR begins a fresh match that reaches 4.
      matched = if (b == HEAD_END[matched].code) matched + 1 else if (b == '\r'.code) 1 else 0
    }
    // ISO-8859-1 maps each byte to one char, so no byte sequence fails to decode.
    return head.toString(Charsets.ISO_8859_1.name()).removeSuffix(HEAD_END)
  }

  private fun writeResponse(client: Socket, response: MockDeviceTestResponse) {
    val head = buildString {
      append("HTTP/1.1 ${response.statusCode} ${response.statusText}\r\n")
      response.contentType?.let { append("Content-Type: $it\r\n") }
      // With Connection: close, this length tells the client where the body ends.
      append("Content-Length: ${response.body.size}\r\n")
      append("Cache-Control: no-store\r\n")
      append("Connection: close\r\n\r\n")
    }
    client.getOutputStream().run {
      write(head.toByteArray(Charsets.ISO_8859_1))
      write(response.body)
      flush()
    }
  }

  private companion object {
    const val TAG = "MockDeviceTestServer"
    const val HEAD_END = "\r\n\r\n"
    const val MAX_HEAD_BYTES = 16 * 1024
    const val MAX_BODY_BYTES = 4 * 1024 * 1024
    const val READ_TIMEOUT_MS = 10_000
  }
}
