package com.meta.wearable.remotepermissions;

/** The TypedBuffer types of the remote permissions service: the query and its answer. */
public enum MessageType {
  GET_PERMISSIONS(1),
  PERMISSIONS_LIST(2);

  private final int value;

  MessageType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
