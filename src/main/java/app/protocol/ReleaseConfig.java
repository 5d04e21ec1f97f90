package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

/**
 * The voice invocation init request: the asking app's package name and its release flags.
 */
public final class ReleaseConfig
    extends GeneratedMessageLite<ReleaseConfig, ReleaseConfigBuilder>
    implements MessageLiteOrBuilder {
  public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
  private String packageName_ = "";
  public static final int RELEASE_INFO_FIELD_NUMBER = 2;
  private ReleaseInfo releaseInfo_;

  private static final ReleaseConfig DEFAULT_INSTANCE;
  private static volatile Parser<ReleaseConfig> PARSER;

  static {
    ReleaseConfig defaultInstance = new ReleaseConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ReleaseConfig.class, defaultInstance);
  }

  private ReleaseConfig() {}

  public static ReleaseConfigBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static ReleaseConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public String getPackageName() {
    return packageName_;
  }

  public static void setName(ReleaseConfig message, String value) {
    value.getClass();
    message.packageName_ = value;
  }

  public static void setReleaseInfo(ReleaseConfig message, ReleaseInfo value) {
    value.getClass();
    message.releaseInfo_ = value;
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ReleaseConfig();
      case NEW_BUILDER:
        return new ReleaseConfigBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\t",
            new Object[] {"packageName_", "releaseInfo_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<ReleaseConfig> parser = PARSER;
        if (parser == null) {
          synchronized (ReleaseConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<ReleaseConfig>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
