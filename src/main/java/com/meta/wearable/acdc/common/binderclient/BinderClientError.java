package com.meta.wearable.acdc.common.binderclient;

/**
 * Errors that can occur while binding to a service.
 */
public enum BinderClientError {
  FAILED_TO_BIND_TO_SERVICE(0, "Failed to bind to service"),
  SECURITY_EXCEPTION_UPON_BINDING_TO_SERVICE(1, "Security exception upon binding to service");

  /**
   * Each constant carries an explicit code, so the value does not depend on declaration order.
   */
  private final int errorCode;
  private final String message;

  BinderClientError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }
}
