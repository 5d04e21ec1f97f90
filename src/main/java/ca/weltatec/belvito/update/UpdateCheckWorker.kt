package ca.weltatec.belvito.update

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import updatecheck.UpdateAvailable
import updatecheck.UpdateCheck
import updatecheck.UpdateCheckResult
import updatecheck.UpdateFailed

/**
 * Background look at the update server. A newer build is reported in the output data (its version,
 * APK address and whether it is required); an up-to-date app succeeds with no data, and a failed
 * look is retried later.
 */
class UpdateCheckWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = when (val result = checkForUpdate()) {
        is UpdateAvailable -> Result.success(workDataOf("version" to result.version, "url" to result.url, "required" to result.critical))
        is UpdateFailed -> Result.retry()
        else -> Result.success()
    }

    suspend fun checkForUpdate(): UpdateCheckResult =
        suspendCoroutineUninterceptedOrReturn<Any?> { UpdateCheck.fetchVersion(it) } as UpdateCheckResult

    companion object {
        /** The unique work the app's start schedules; Settings > About reads its finding. */
        const val NAME = "update-check"
    }
}
