package updatecheck

/** What one look at the update server found: [UpToDate], [UpdateAvailable] or [UpdateFailed]. */
abstract class UpdateCheckResult
