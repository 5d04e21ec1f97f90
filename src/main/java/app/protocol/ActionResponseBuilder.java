/*
 * Builder for ActionResponse that sets the request id, the result message and the output; each
 * setter copies the pending message before writing and returns this for chaining.
 */
package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActionResponseBuilder
    extends GeneratedMessageLite.Builder<ActionResponse, ActionResponseBuilder>
    implements MessageLiteOrBuilder {

  public ActionResponseBuilder(GeneratedMessageLite instance) {
    super((ActionResponse) instance);
  }

  public ActionResponseBuilder setRequestId(String requestId) {
    copyOnWrite();
    ActionResponse.setRequestId((ActionResponse) instance, requestId);
    return this;
  }

  public ActionResponseBuilder setActionResult(ActionResult actionResult) {
    copyOnWrite();
    // ActionResponse.setActionResult calls getClass on the value, so a null result throws
    // NullPointerException instead of being stored.
    ActionResponse.setActionResult((ActionResponse) instance, actionResult);
    return this;
  }

  /**
   * Takes a builder rather than a message and calls build on it at this point.
   */
  public ActionResponseBuilder setActionOutput(ActionOutputBuilder actionOutput) {
    copyOnWrite();
    // Because the output is built now, later edits to that ActionOutputBuilder do not reach this
    // response; a null builder throws NullPointerException.
    ActionResponse.setActionOutput((ActionResponse) instance, (ActionOutput) actionOutput.build());
    return this;
  }
}
