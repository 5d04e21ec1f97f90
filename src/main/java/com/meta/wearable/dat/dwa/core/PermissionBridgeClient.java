/*
 * Checks one named permission for a package, returning a PermissionCheckOutcome.
 */
package com.meta.wearable.dat.dwa.core;

public interface PermissionBridgeClient {
  PermissionCheckOutcome checkPermission(String permission, String packageName);
}
