package app.protocol;

import com.google.protobuf.Internal;

/**
 * This enum defines the various resultCodes that can be reported for the
 * action.
 */
public enum ResultCode
    implements Internal.EnumLite {
  /**
   * <code>SUCCESS = 0;</code>
   */
  SUCCESS(0),
  /**
   * <code>FAILURE = 1;</code>
   */
  FAILURE(1),
  /**
   * <code>RECEIVED = 2;</code>
   */
  RECEIVED(2),
  /**
   * ActionResult.getResultCode returns this for unknown numbers, and setResultCode rejects it.
   */
  UNRECOGNIZED(-1),
  ;

  public final int number;
  private ResultCode(int value) {
    this.number = value;
  }

  @Override
  public int getNumber() {
    return this.number;
  }
}
