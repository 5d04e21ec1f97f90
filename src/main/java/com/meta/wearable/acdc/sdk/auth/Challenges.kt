package com.meta.wearable.acdc.sdk.auth

import logging.AbstractLogEntry

import com.facebook.wearable.airshield.security.Hash

/**
 * @property tx The transmit challenge.
 * @property rx The receive challenge.
 */
/** Challenges used for authentication. */
public class Challenges(public val tx: Hash, public val rx: Hash) : AbstractLogEntry() {

  /**
   * Equal only when both tx and rx are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Challenges) return false

    if (tx != other.tx) return false
    if (rx != other.rx) return false

    return true
  }

  /**
   * Combines both fields, as equals compares, so equal objects hash alike.
   */
  override fun hashCode(): Int {
    var result = tx.hashCode()
    result = 31 * result + rx.hashCode()
    return result
  }

  override fun toString(): String = "Challenges(tx=$tx, rx=$rx)"
}
