/*
 * Builder for ReleaseConfig that sets its name and its ReleaseInfo, copying the pending message
 * before each write and returning this for chaining.
 */
package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReleaseConfigBuilder
    extends GeneratedMessageLite.Builder<ReleaseConfig, ReleaseConfigBuilder>
    implements MessageLiteOrBuilder {

  public ReleaseConfigBuilder(GeneratedMessageLite instance) {
    super((ReleaseConfig) instance);
  }

  public ReleaseConfigBuilder setName(String name) {
    copyOnWrite();
    ReleaseConfig.setName((ReleaseConfig) instance, name);
    return this;
  }

  /**
   * Calls build on the info builder at this point and stores the resulting ReleaseInfo message.
   */
  public ReleaseConfigBuilder setReleaseInfo(ReleaseInfoBuilder releaseInfo) {
    copyOnWrite();
    // As the info is built at this point, later calls on that ReleaseInfoBuilder leave this
    // config's copy unchanged.
    ReleaseConfig.setReleaseInfo((ReleaseConfig) instance, (ReleaseInfo) releaseInfo.build());
    return this;
  }
}
