package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ReleaseInfo
    extends GeneratedMessageLite<ReleaseInfo, ReleaseInfoBuilder>
    implements MessageLiteOrBuilder {
  private int release_;
  public static final int RELEASE_FIELD_NUMBER = 1;
  private int hotfix_;
  public static final int HOTFIX_FIELD_NUMBER = 2;
  private int experimentation_;
  public static final int EXPERIMENTATION_FIELD_NUMBER = 3;
  private int beta_;
  public static final int BETA_FIELD_NUMBER = 4;
  private int alpha_;
  public static final int ALPHA_FIELD_NUMBER = 5;

  public static void setRelease(ReleaseInfo message) {
    message.release_ = 1;
  }
  private static final ReleaseInfo DEFAULT_INSTANCE;
  static {
    ReleaseInfo defaultInstance = new ReleaseInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ReleaseInfo.class,
        defaultInstance);
  }

  public static ReleaseInfoBuilder newBuilder() {
    return (ReleaseInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReleaseInfo();
      }
      case NEW_BUILDER: {
        return new ReleaseInfoBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "release_",
            "hotfix_",
            "experimentation_",
            "beta_",
            "alpha_",
          };
          String info =
              "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u000b\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ReleaseInfo> parser = PARSER;
        if (parser == null) {
          synchronized (ReleaseInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return Byte.valueOf((byte) 1);
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static void clearHotfix(ReleaseInfo message) {
    
    message.hotfix_ = 0;
  }

  public static void setExperimentation(ReleaseInfo message) {
    
    message.experimentation_ = 1;
  }

  public static void setBeta(ReleaseInfo message) {
    
    message.beta_ = 1;
  }

  public static void clearAlpha(ReleaseInfo message) {
    
    message.alpha_ = 0;
  }
  private static volatile Parser<ReleaseInfo> PARSER;
}
