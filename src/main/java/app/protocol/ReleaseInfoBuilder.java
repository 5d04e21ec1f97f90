/*
 * Builder for ReleaseInfo whose methods take no values: the set methods store 1 in release,
 * experimentation or beta, and the clear methods store 0 in hotfix or alpha.
 */
package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReleaseInfoBuilder
    extends GeneratedMessageLite.Builder<ReleaseInfo, ReleaseInfoBuilder>
    implements MessageLiteOrBuilder {

  public ReleaseInfoBuilder(GeneratedMessageLite instance) {
    super((ReleaseInfo) instance);
  }

  /**
   * Starting from the default instance, setRelease().clearHotfix().setBeta() leaves release and
   * beta at 1 and the other three fields at 0.
   */
  public ReleaseInfoBuilder setRelease() {
    copyOnWrite();
    ReleaseInfo.setRelease((ReleaseInfo) instance);
    return this;
  }

  public ReleaseInfoBuilder clearHotfix() {
    copyOnWrite();
    ReleaseInfo.clearHotfix((ReleaseInfo) instance);
    return this;
  }

  public ReleaseInfoBuilder setExperimentation() {
    copyOnWrite();
    ReleaseInfo.setExperimentation((ReleaseInfo) instance);
    return this;
  }

  public ReleaseInfoBuilder setBeta() {
    copyOnWrite();
    ReleaseInfo.setBeta((ReleaseInfo) instance);
    return this;
  }

  public ReleaseInfoBuilder clearAlpha() {
    copyOnWrite();
    ReleaseInfo.clearAlpha((ReleaseInfo) instance);
    return this;
  }
}
