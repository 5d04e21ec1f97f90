package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActionResponseBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public ActionResponseBuilder(GeneratedMessageLite instance) {
    super(instance);
  }

  public void setRequestId(String requestId) {
    copyOnWrite();
    ActionResponse.setRequestId((ActionResponse) instance, requestId);
  }

  /**
   * A null result throws NullPointerException from the value.getClass() check in the setter.
   */
  public void setActionResult(ActionResult actionResult) {
    copyOnWrite();
    ActionResponse.setActionResult((ActionResponse) instance, actionResult);
  }

  /**
   * Takes a builder rather than a message and calls build on it at this point.
   */
  public void setActionOutput(ActionOutputBuilder actionOutput) {
    copyOnWrite();
    ActionResponse.setActionOutput((ActionResponse) instance, (ActionOutput) actionOutput.build());
  }
}
