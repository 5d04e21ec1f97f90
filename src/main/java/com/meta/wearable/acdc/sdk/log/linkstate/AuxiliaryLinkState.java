/*
 * Auxiliary link states from disconnected to main, where getValue returns a string identical to
 * each constant's name.
 */
package com.meta.wearable.acdc.sdk.log.linkstate;

public enum AuxiliaryLinkState {
  DISCONNECTED("DISCONNECTED"),
  CONNECTING("CONNECTING"),
  READY("READY"),
  MAIN("MAIN");

  private final String value;

  AuxiliaryLinkState(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
