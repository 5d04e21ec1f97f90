package app.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class ActionRequest
    extends GeneratedMessageLite<ActionRequest, ActionRequestBuilder>
    implements MessageLiteOrBuilder {
  private String requestId_ = "";
  public static final int REQUESTID_FIELD_NUMBER = 1;
  private String action_ = "";
  public static final int ACTION_FIELD_NUMBER = 2;
  private String clientData_ = "";
  public static final int CLIENTDATA_FIELD_NUMBER = 3;

  public String getRequestId() {
    return requestId_;
  }
  public static void setRequestId(ActionRequest message, String value) {

    message.requestId_ = value;
  }
  public static ActionRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (ActionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  private static final ActionRequest DEFAULT_INSTANCE;
  static {
    ActionRequest defaultInstance = new ActionRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ActionRequest.class,
        defaultInstance);
  }

  public static ActionRequestBuilder newBuilder() {
    return (ActionRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ActionRequest();
      }
      case NEW_BUILDER: {
        return new ActionRequestBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "requestId_",
            "action_",
            "clientData_",
          };
          String info =
              "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ActionRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ActionRequest.class) {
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

  public String getAction() {
    return action_;
  }
  public static void setAction(ActionRequest message, String value) {

    message.action_ = value;
  }

  public String getClientData() {
    return clientData_;
  }
  private static volatile Parser<ActionRequest> PARSER;
}
