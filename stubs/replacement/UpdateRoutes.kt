// Stand-in for the update server: GET /version.json describes the newest published build, with the
// APK's address on the host the request was sent to. A test publishes a build through [UpdateReleases].
package replacement

import replacement.ReplacementServer.Response

/** The builds this server has published; the newest one is described. */
object UpdateReleases {
    class Release(val versionCode: Int, val versionName: String, val notes: List<String>, val minVersionCode: Int = 0, val released: String = "2025-01-01")

    @Volatile var published: List<Release> = listOf(Release(51, "1.13.3", listOf("First release")))
}

fun registerUpdateRoutes() {
    ReplacementServer.route("GET", "/version.json") { request, _ ->
        val newest = UpdateReleases.published.maxBy { it.versionCode }
        val notes = newest.notes.joinToString(",") { "\"" + it.replace("\"", "\\\"") + "\"" }
        Response(200, """{"versionCode":${newest.versionCode},"versionName":"${newest.versionName}",""" +
            """"apk":"http://${request.header("Host")}/apk/belvito-${newest.versionName}.apk","notes":[$notes],""" +
            """"minVersionCode":${newest.minVersionCode},"released":"${newest.released}"}""")
    }
}
