/*
 * Builder for ActionOutput messages whose one setter copies the pending message before writing, so
 * the shared default instance and messages already built stay unchanged.
 */
package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActionOutputBuilder
    extends GeneratedMessageLite.Builder<ActionOutput, ActionOutputBuilder>
    implements MessageLiteOrBuilder {

  public ActionOutputBuilder(GeneratedMessageLite instance) {
    // The cast fails if the given instance is not an ActionOutput.
    super((ActionOutput) instance);
  }

  public ActionOutputBuilder setActionOutput(String actionOutputs) {
    copyOnWrite();
    ActionOutput.setActionOutput((ActionOutput) instance, actionOutputs);
    return this;
  }
}
