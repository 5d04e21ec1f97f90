package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReleaseConfigBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public ReleaseConfigBuilder(GeneratedMessageLite instance) {
    super(instance);
  }

  public void setName(String name) {
    copyOnWrite();
    ReleaseConfig.setName((ReleaseConfig) instance, name);
  }

  /**
   * Calls build on the info builder at this point and stores the resulting ReleaseInfo message.
   */
  public void setReleaseInfo(ReleaseInfoBuilder releaseInfo) {
    copyOnWrite();
    ReleaseConfig.setReleaseInfo((ReleaseConfig) instance, (ReleaseInfo) releaseInfo.build());
  }
}
