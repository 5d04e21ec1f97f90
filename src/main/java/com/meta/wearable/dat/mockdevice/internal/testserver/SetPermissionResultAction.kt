/*
 * Action that sets the status the mock kit reports when the given permission is requested,
 * fetching the kit from the router on every call.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

internal class SetPermissionResultAction(private val router: MockDeviceTestRouter) :
    (Permission, PermissionStatus) -> Unit {
  override fun invoke(permission: Permission, status: PermissionStatus) {
    router.mockDeviceKit.permissions.setRequestResult(permission, status)
  }
}
