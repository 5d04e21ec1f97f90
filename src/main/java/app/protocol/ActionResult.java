package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ActionResult
    extends GeneratedMessageLite<ActionResult, ActionResultBuilder>
    implements MessageLiteOrBuilder {
  private int resultCode_;
  public static final int RESULTCODE_FIELD_NUMBER = 1;
  private String failureDescription_ = "";
  public static final int FAILUREDESCRIPTION_FIELD_NUMBER = 2;
  private String errorCode_ = "";
  public static final int ERRORCODE_FIELD_NUMBER = 3;

  public ResultCode getResultCode() {
    ResultCode result;
    switch (resultCode_) {
      case 0:
        result = ResultCode.SUCCESS;
        break;
      case 1:
        result = ResultCode.FAILURE;
        break;
      case 2:
        result = ResultCode.RECEIVED;
        break;
      default:
        result = null;
        break;
    }
    // Numbers without a known constant are reported as UNRECOGNIZED.
    return result == null ? ResultCode.UNRECOGNIZED : result;
  }
  public static void setResultCode(ActionResult message, ResultCode value) {
    if (value == ResultCode.UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    message.resultCode_ = value.number;
  }
  private static final ActionResult DEFAULT_INSTANCE;
  static {
    ActionResult defaultInstance = new ActionResult();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ActionResult.class,
        defaultInstance);
  }

  public static ActionResult defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ActionResultBuilder newBuilder() {
    return (ActionResultBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ActionResult();
      }
      case NEW_BUILDER: {
        return new ActionResultBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "resultCode_",
            "failureDescription_",
            "errorCode_",
          };
          String info =
              "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ActionResult> parser = PARSER;
        if (parser == null) {
          synchronized (ActionResult.class) {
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
  private static volatile Parser<ActionResult> PARSER;
}
