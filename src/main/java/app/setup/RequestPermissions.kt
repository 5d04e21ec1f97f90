/*
 * Asks the glasses for camera and then microphone permission status, one after the other, storing
 * each result in its own state and setting permissionsDone only after both requests return.
 */
package app.setup

import app.belvito.bridge.AppViewModel
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

internal suspend fun requestPermissions(container: AppViewModel, cameraStatus: androidx.compose.runtime.MutableState<PermissionStatus?>, microphoneStatus: androidx.compose.runtime.MutableState<PermissionStatus?>, permissionsDone: androidx.compose.runtime.MutableState<Boolean>) {
    cameraStatus.value = container.glasses.requestPermissionStatus(Permission.CAMERA)
    microphoneStatus.value = container.glasses.requestPermissionStatus(Permission.MICROPHONE)
    // If either request throws, permissionsDone keeps its earlier value.
    permissionsDone.value = true
}
