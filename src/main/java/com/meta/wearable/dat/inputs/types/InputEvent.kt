package com.meta.wearable.dat.inputs.types

/**
 * Input events, each carrying the [InputSource] it came from and its timestamp in milliseconds.
 */
public sealed class InputEvent {
  /**
   * Every subtype supplies these, so source and timestamp can be read without matching on the
   * subtype.
   */
  abstract val source: InputSource
  abstract val timestampMs: Long

  /**
   * Data classes compare all fields, timestamp included, so identical inputs at different times
   * are unequal.
   */
  public data class Nav(
      val direction: NavDirection,
      override val source: InputSource,
      override val timestampMs: Long,
  ) : InputEvent()

  public data class Select(
      override val source: InputSource,
      override val timestampMs: Long,
  ) : InputEvent()

  public data class Back(
      override val source: InputSource,
      override val timestampMs: Long,
  ) : InputEvent()

  /** Drag event with position (x, y) and delta (dx, dy). */
  public data class Drag(
      val action: DragAction,
      val x: Float,
      val y: Float,
      val dx: Float,
      val dy: Float,
      override val source: InputSource,
      override val timestampMs: Long,
  ) : InputEvent()

  public data class Button(
      val button: ButtonType,
      override val source: InputSource,
      override val timestampMs: Long,
  ) : InputEvent()

  /** Camera capture press. */
  public data class Capture(
      val pressType: CapturePressType,
      override val source: InputSource,
      override val timestampMs: Long,
  ) : InputEvent()
}
