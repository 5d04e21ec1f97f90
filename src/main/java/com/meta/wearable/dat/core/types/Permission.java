/*
 * Permissions the toolkit handles, each tied to a permission name string that
 * getAndroidPermissionName returns.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Permission {
  CAMERA("android.permission.CAMERA"),
  MICROPHONE("android.permission.MICROPHONE");
  
  private final String androidPermissionName;

  /**
   * The name is set once for each constant and never changes afterward, so every caller reads the
   * same literal string.
   */
  private Permission(String androidPermissionName) {
    this.androidPermissionName = androidPermissionName;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  public final String getAndroidPermissionName() {
    return this.androidPermissionName;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
