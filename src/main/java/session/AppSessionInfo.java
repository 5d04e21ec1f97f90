package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class AppSessionInfo extends GeneratedMessageLite<AppSessionInfo, SessionConfigBuilder> implements MessageLiteOrBuilder {
    public static final int APP_ID_FIELD_NUMBER = 1;
    private static final AppSessionInfo DEFAULT_INSTANCE;
    public static final int DWA_PACKAGE_NAME_FIELD_NUMBER = 6;
    public static final int IS_DEV_MODE_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int PLATFORM_FIELD_NUMBER = 7;
    public static final int SDK_VERSION_FIELD_NUMBER = 8;
    public static final int SESSION_ID_FIELD_NUMBER = 2;
    public static final int SESSION_NAME_FIELD_NUMBER = 3;
    public static final int USES_DAM_FIELD_NUMBER = 5;
    private String appId_ = "";
    private String dwaPackageName_ = "";
    private boolean isDevMode_;
    private int platform_;
    private String sdkVersion_ = "";
    private String sessionId_ = "";
    private String sessionName_ = "";
    private boolean usesDam_;

    public static void setAppId(AppSessionInfo instance, String appId) {
        instance.getClass();
        instance.appId_ = appId;
    }

    public static void setDwaPackageName(AppSessionInfo instance, String dwaPackageName) {
        instance.getClass();
        instance.dwaPackageName_ = dwaPackageName;
    }

    public static void setIsDevMode(AppSessionInfo instance, boolean isDevMode) {
        instance.isDevMode_ = isDevMode;
    }

    public static void setPlatform(AppSessionInfo instance) {
        instance.getClass();
        Platform platform = Platform.PLATFORM_ANDROID;
        if (platform != Platform.UNRECOGNIZED) {
            instance.platform_ = platform.number;
            return;
        }
        platform.getClass();
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static void setSdkVersion(AppSessionInfo instance, String sdkVersion) {
        instance.getClass();
        sdkVersion.getClass();
        instance.sdkVersion_ = sdkVersion;
    }

    public static void setSessionId(AppSessionInfo instance, String sessionId) {
        instance.getClass();
        instance.sessionId_ = sessionId;
    }

    public static void setSessionName(AppSessionInfo instance, String sessionName) {
        instance.getClass();
        instance.sessionName_ = sessionName;
    }

    public static void setUsesDam(AppSessionInfo instance) {
        instance.usesDam_ = true;
    }

    public static SessionConfigBuilder newBuilder() {
        return (SessionConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppSessionInfo parseFromBuffer(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (AppSessionInfo) parseFrom(DEFAULT_INSTANCE, buffer);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppSessionInfo();
            case NEW_BUILDER:
                return new SessionConfigBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0208\u0007\f\b\u0208", new Object[]{"appId_", "sessionId_", "sessionName_", "isDevMode_", "usesDam_", "dwaPackageName_", "platform_", "sdkVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AppSessionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public final String getAppId() {
        return this.appId_;
    }

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final String getSessionName() {
        return this.sessionName_;
    }

    public final boolean getUsesDam() {
        return this.usesDam_;
    }

    static {
        AppSessionInfo defaultInstance = new AppSessionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AppSessionInfo.class, defaultInstance);
    }
}
