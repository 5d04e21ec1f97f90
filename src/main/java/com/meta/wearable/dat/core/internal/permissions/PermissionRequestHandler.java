/*
 * Single-method contract that takes a Permission and returns, without suspending, a DatResult
 * holding either a PermissionStatus or a PermissionError.
 */
package com.meta.wearable.dat.core.internal.permissions;

import com.meta.wearable.dat.core.types.DatResult;
import com.meta.wearable.dat.core.types.Permission;
import com.meta.wearable.dat.core.types.PermissionError;
import com.meta.wearable.dat.core.types.PermissionStatus;

public interface PermissionRequestHandler {
  DatResult<PermissionStatus, PermissionError> handlePermissionRequest(Permission permission);
}
