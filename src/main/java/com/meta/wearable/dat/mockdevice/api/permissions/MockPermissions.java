package com.meta.wearable.dat.mockdevice.api.permissions;

import com.meta.wearable.dat.core.types.Permission;
import com.meta.wearable.dat.core.types.PermissionStatus;

/** Interface for managing mock permissions. */
public interface MockPermissions {

  /**
   * Sets the permission status of a permission.
   *
   * <p>Use this to simulate changes in the permission state such as what a real user would be able
   * to do.
   *
   * @param permission the permission to set the status of
   * @param status the permission status to set
   */
  public void set(Permission permission, PermissionStatus status);

  /**
   * Sets the result of a permission request.
   *
   * @param permission the permission to set the result of
   * @param status the request result to set
   */
  public void setRequestResult(Permission permission, PermissionStatus status);
}
