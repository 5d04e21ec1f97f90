/*
 * Builder for ActionResult whose only setter stores the result code.
 */
package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActionResultBuilder
    extends GeneratedMessageLite.Builder<ActionResult, ActionResultBuilder>
    implements MessageLiteOrBuilder {

  public ActionResultBuilder(GeneratedMessageLite instance) {
    super((ActionResult) instance);
  }

  public ActionResultBuilder setResultCode(ResultCode resultCode) {
    copyOnWrite();
    // Passing UNRECOGNIZED makes ActionResult.setResultCode throw IllegalArgumentException; any
    // other code stores its number, for example RECEIVED stores 2.
    ActionResult.setResultCode((ActionResult) instance, resultCode);
    return this;
  }
}
