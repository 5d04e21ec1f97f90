/*
 * Callback interface that receives either a permission list or a permission error with an optional
 * message.
 */
package com.meta.wearable.dat.core.internal.permissions

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError

internal interface PermissionsEventListener {

  fun onPermissionsReceived(permissions: List<Permission>)

  fun onPermissionsError(error: PermissionError, message: String? = null)
}
