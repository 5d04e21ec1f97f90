/*
 * Builder for ActionRequest that sets the request id and the action, writing through the message's
 * static setters and returning this so calls chain.
 */
package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActionRequestBuilder
    extends GeneratedMessageLite.Builder<ActionRequest, ActionRequestBuilder>
    implements MessageLiteOrBuilder {

  public ActionRequestBuilder(GeneratedMessageLite instance) {
    super((ActionRequest) instance);
  }

  public ActionRequestBuilder setRequestId(String requestId) {
    // copyOnWrite runs first so the write never reaches the shared default instance or a message
    // already returned by build.
    copyOnWrite();
    ActionRequest.setRequestId((ActionRequest) instance, requestId);
    return this;
  }

  public ActionRequestBuilder setAction(String action) {
    copyOnWrite();
    ActionRequest.setAction((ActionRequest) instance, action);
    return this;
  }
}
