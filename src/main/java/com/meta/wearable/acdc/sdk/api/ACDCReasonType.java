/*
 * Classifies a reason as normal, a regrettable error, or unsure.
 */
package com.meta.wearable.acdc.sdk.api;

public enum ACDCReasonType {
  NORMAL,
  REGRETTABLE_ERROR,
  UNSURE
}
