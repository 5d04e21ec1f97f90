/*
 * Models a permission check result: granted, denied, or an error with a code and message.
 */
package com.meta.wearable.dat.dwa.core

sealed class PermissionCheckOutcome {
  object Granted : PermissionCheckOutcome() {
    /**
     * Overridden so logs show a readable name instead of an identity hash.
     */
    override fun toString(): String = "Granted"
  }

  object Denied : PermissionCheckOutcome() {
    override fun toString(): String = "Denied"
  }

  data class Error(val errorCode: Int, val message: String) : PermissionCheckOutcome()
}
