package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReleaseInfoBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

  public ReleaseInfoBuilder(GeneratedMessageLite instance) {
    super(instance);
  }

  /**
   * Each setter stores 1 and each clear stores 0. Through this builder the fields take no other
   * values.
   */
  public void setRelease() {
    copyOnWrite();
    ReleaseInfo.setRelease((ReleaseInfo) instance);
  }

  public void clearHotfix() {
    copyOnWrite();
    ReleaseInfo.clearHotfix((ReleaseInfo) instance);
  }

  public void setExperimentation() {
    copyOnWrite();
    ReleaseInfo.setExperimentation((ReleaseInfo) instance);
  }

  public void setBeta() {
    copyOnWrite();
    ReleaseInfo.setBeta((ReleaseInfo) instance);
  }

  public void clearAlpha() {
    copyOnWrite();
    ReleaseInfo.clearAlpha((ReleaseInfo) instance);
  }
}
