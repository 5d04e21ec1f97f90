package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActionResultBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public ActionResultBuilder(GeneratedMessageLite instance) {
    super(instance);
  }

  /**
   * UNRECOGNIZED is rejected with IllegalArgumentException because it has no number to store.
   */
  public void setResultCode(ResultCode resultCode) {
    copyOnWrite();
    ActionResult.setResultCode((ActionResult) instance, resultCode);
  }
}
