package app.belvito.bridge

import androidx.activity.result.ActivityResultCallback
import ca.weltatec.belvito.MainActivity
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus

/**
 * kind 0 takes the glasses' answer to a permission request: the glasses manager reads the
 * permissions again, or shows why the request failed; any other kind takes the phone's runtime
 * permission answers.
 */
class PermissionResultCallback<O>(private val activity: MainActivity, private val kind: Int) : ActivityResultCallback<O> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: O) {
        if (kind == 0) {
            activity.graph.glasses.onPermissionResult(result as DatResult<PermissionStatus, PermissionError>)
        } else {
            activity.permissionResult.tryEmit(result as Map<String, Boolean>)
            // A link toggle that waited for these permissions goes ahead once they are granted.
            activity.startOrResumeSession()
        }
    }
}
