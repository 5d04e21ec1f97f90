/*
 * Maps QoS priority levels to byte wire values and back; the throwing lookup delegates to the
 * nullable one.
 */
package com.facebook.wearable.datax

/** Quality of service priority levels with their wire values. */
public enum class QosPriority(public val rawValue: Byte) {

  UNSPECIFIED(0),

  IDLE(10),

  NORMAL(20),

  INTERACTION(30),

  CRITICAL(40),

  INFRASTRUCTURE(50);

  public companion object {
    public fun fromWireValue(wireValue: Int): QosPriority {
      return fromWireValueOrNull(wireValue)
        ?: throw IllegalArgumentException("Invalid QoS priority wire value: $wireValue")
    }

    public fun fromWireValueOrNull(wireValue: Int): QosPriority? {
      // Scans all entries comparing each rawValue as an Int, so 30 gives INTERACTION while 35
      // gives null.
      return values().firstOrNull { priority -> priority.rawValue.toInt() == wireValue }
    }
  }
}
