package updatecheck

/**
 * A newer build on the update server: its name and code, release date, change notes, the APK's
 * address, and whether this build is below the server's minimum ([critical]).
 */
data class UpdateAvailable(
    val version: String,
    val versionCode: Int,
    val publishedOn: String?,
    val changes: List<String>,
    val url: String,
    val critical: Boolean,
) : UpdateCheckResult()
