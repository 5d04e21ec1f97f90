package app.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.nio.ByteBuffer;

/** The voice invocation init response: whether the service supports the app. */
public final class AIActionsInitResponse extends GeneratedMessageLite<AIActionsInitResponse, AIActionsInitResponse.Builder> {
  private static final AIActionsInitResponse DEFAULT_INSTANCE;
  private static volatile Parser<AIActionsInitResponse> PARSER;

  static {
    AIActionsInitResponse defaultInstance = new AIActionsInitResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AIActionsInitResponse.class, defaultInstance);
  }

  public static final int SECRETS_FIELD_NUMBER = 1;

  private int secrets_;

  private AIActionsInitResponse() {}

  public Secrets getSecrets() {
    Secrets result = Secrets.forNumber(secrets_);
    return result == null ? Secrets.UNRECOGNIZED : result;
  }

  public int getSecretsValue() {
    return secrets_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AIActionsInitResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AIActionsInitResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AIActionsInitResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AIActionsInitResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AIActionsInitResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<AIActionsInitResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AIActionsInitResponse();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[] {"secrets_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<AIActionsInitResponse> parser = PARSER;
        if (parser == null) {
          synchronized (AIActionsInitResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<AIActionsInitResponse>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AIActionsInitResponse, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setSecrets(Secrets value) {
      copyOnWrite();
      instance.secrets_ = value.getNumber();
      return this;
    }

    public Builder setSecretsValue(int value) {
      copyOnWrite();
      instance.secrets_ = value;
      return this;
    }

    /** Marks the asking app as supported. */
    public Builder setWasSuccessful() {
      return setSecrets(Secrets.SUPPORTED);
    }

    public Secrets getSecrets() {
      return instance.getSecrets();
    }
  }
}
