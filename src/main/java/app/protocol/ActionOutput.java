package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ActionOutput
    extends GeneratedMessageLite<ActionOutput, ActionOutputBuilder>
    implements MessageLiteOrBuilder {
  private String actionOutput_ = "";
  public static final int ACTIONOUTPUT_FIELD_NUMBER = 1;

  public static void setActionOutput(ActionOutput message, String value) {

    message.actionOutput_ = value;
  }
  private static final ActionOutput DEFAULT_INSTANCE;
  static {
    ActionOutput defaultInstance = new ActionOutput();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ActionOutput.class,
        defaultInstance);
  }

  public static ActionOutputBuilder newBuilder() {
    return (ActionOutputBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ActionOutput();
      }
      case NEW_BUILDER: {
        return new ActionOutputBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "actionOutput_",
          };
          String info =
              "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ActionOutput> parser = PARSER;
        if (parser == null) {
          synchronized (ActionOutput.class) {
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
  private static volatile Parser<ActionOutput> PARSER;
}
