package com.meta.wearable.dat.dwa.core

/** Thrown when a permission-bridge call fails. */
class PermissionBridgeException(message: String, cause: Throwable? = null) : Exception(message, cause)
