/*
 * Stores the given status for a permission in the permissions of the mock device kit held by the
 * router.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus

internal class SetPermissionStatusAction(private val router: MockDeviceTestRouter) :
    (Permission, PermissionStatus) -> Unit {
  override fun invoke(permission: Permission, status: PermissionStatus) {
    // Reads the kit through the router at each call rather than holding it from construction.
    router.mockDeviceKit.permissions.set(permission, status)
  }
}
