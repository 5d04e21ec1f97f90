package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class ActionResponse
    extends GeneratedMessageLite<ActionResponse, ActionResponseBuilder>
    implements MessageLiteOrBuilder {
  private String requestId_ = "";
  public static final int REQUESTID_FIELD_NUMBER = 1;
  private ActionResult actionResult_;
  public static final int ACTIONRESULT_FIELD_NUMBER = 2;
  private ActionOutput actionOutput_;
  public static final int ACTIONOUTPUT_FIELD_NUMBER = 3;

  public String getRequestId() {
    return requestId_;
  }
  public static void setRequestId(ActionResponse message, String value) {

    message.requestId_ = value;
  }
  public static ActionResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (ActionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  private static final ActionResponse DEFAULT_INSTANCE;
  static {
    ActionResponse defaultInstance = new ActionResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ActionResponse.class,
        defaultInstance);
  }

  public static ActionResponseBuilder newBuilder() {
    return (ActionResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ActionResponse();
      }
      case NEW_BUILDER: {
        return new ActionResponseBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "requestId_",
            "actionResult_",
            "actionOutput_",
          };
          String info =
              "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\t\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ActionResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ActionResponse.class) {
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

  public ActionResult getActionResult() {
    return actionResult_ == null ? ActionResult.defaultInstance() : actionResult_;
  }
  public static void setActionResult(ActionResponse message, ActionResult value) {
    value.getClass();
    message.actionResult_ = value;
    
  }

  public static void setActionOutput(ActionResponse message, ActionOutput value) {
    value.getClass();
    message.actionOutput_ = value;
    
  }
  private static volatile Parser<ActionResponse> PARSER;
}
