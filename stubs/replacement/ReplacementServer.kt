// Stand-in: one small local server on loopback that replaces the remote servers the app calls
// (AI providers, ElevenLabs, the membership server, the update server). Each part registers its
// routes in its own file under stubs/replacement and lists its register function in ROUTES below;
// every answer is computed from the request it got. Settings point the app at baseUrl.
package replacement

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object ReplacementServer {
    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        private val headers: Map<String, List<String>>,
        val body: ByteArray,
    ) {
        fun header(name: String): String? =
            headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

        fun text(): String = String(body, Charsets.UTF_8)
    }

    /** A whole body, or a streamed one written by [stream] (server-sent events, audio). */
    class Response(
        val status: Int,
        val contentType: String = "application/json",
        val body: ByteArray = ByteArray(0),
        val stream: ((OutputStream) -> Unit)? = null,
    ) {
        constructor(status: Int, json: String) : this(status, "application/json", json.toByteArray())
    }

    private class Route(val method: String, val path: Regex, val handler: (Request, MatchResult) -> Response)

    /** Each part's register function; each one calls [route] for its endpoints. */
    private val ROUTES: List<() -> Unit> = listOf(::registerMembershipRoutes, ::registerAiRoutes, ::registerElevenLabsRoutes, ::registerUpdateRoutes)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    /** Adds an endpoint; [path] is a regular expression matched against the whole request path. */
    fun route(method: String, path: String, handler: (Request, MatchResult) -> Response) {
        routes += Route(method, Regex(path), handler)
    }

    val baseUrl: String
        get() = "http://127.0.0.1:" + checkNotNull(server) { "server not started" }.address.port

    @Synchronized
    fun start(): String {
        if (server == null) {
            if (routes.isEmpty()) ROUTES.forEach { it() }
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/") { exchange -> exchange.use { handle(it) } }
                start()
            }
        }
        return baseUrl
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
        val request = Request(exchange.requestMethod, path, query, exchange.requestHeaders, exchange.requestBody.readBytes())
        val response = routes.firstNotNullOfOrNull { route ->
            if (route.method != request.method) null
            else route.path.matchEntire(path)?.let { route.handler(request, it) }
        } ?: Response(404, """{"error":{"message":"no route for ${request.method} $path"}}""")
        exchange.responseHeaders.add("Content-Type", response.contentType)
        val stream = response.stream
        if (stream != null) {
            exchange.sendResponseHeaders(response.status, 0)
            stream(exchange.responseBody)
        } else {
            exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
            if (response.body.isNotEmpty()) exchange.responseBody.write(response.body)
        }
    }
}
