package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class DwaStatus extends GeneratedMessageLite<DwaStatus, DwaStatusBuilder> implements MessageLiteOrBuilder {
    public static final int DWA_COMPATIBILITY_STATUS_FIELD_NUMBER = 6;
    public static final int DWA_LAUNCH_STATUS_FIELD_NUMBER = 5;
    public static final int DWA_VERSION_CODE_FIELD_NUMBER = 4;
    public static final int DWA_VERSION_NAME_FIELD_NUMBER = 3;
    private static final DwaStatus DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int SESSION_ID_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int dwaCompatibilityStatus_;
    private int dwaLaunchStatus_;
    private long dwaVersionCode_;
    private String dwaVersionName_ = "";
    private String sessionId_ = "";
    private int status_;

    public static void setDwaCompatibilityStatus(DwaStatus dwaStatus, DwaCompatibility dwaCompatibility) {
        dwaStatus.getClass();
        if (dwaCompatibility != DwaCompatibility.UNRECOGNIZED) {
            dwaStatus.dwaCompatibilityStatus_ = dwaCompatibility.number;
            return;
        }
        dwaCompatibility.getClass();
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static void setDwaLaunchStatus(DwaStatus dwaStatus, DwaLaunchState dwaLaunchState) {
        dwaStatus.getClass();
        if (dwaLaunchState != DwaLaunchState.UNRECOGNIZED) {
            dwaStatus.dwaLaunchStatus_ = dwaLaunchState.number;
            return;
        }
        dwaLaunchState.getClass();
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static void resetDwaVersionCode(DwaStatus builder) {
        builder.dwaVersionCode_ = 1;
    }

    public static void setDwaVersionName(DwaStatus dwaStatus, String str) {
        dwaStatus.getClass();
        str.getClass();
        dwaStatus.dwaVersionName_ = str;
    }

    public static void setSessionId(DwaStatus dwaStatus, String str) {
        dwaStatus.getClass();
        str.getClass();
        dwaStatus.sessionId_ = str;
    }

    public static void setStatus(DwaStatus dwaStatus, SessionStatusCode sessionStatusCode) {
        dwaStatus.getClass();
        if (sessionStatusCode != SessionStatusCode.UNRECOGNIZED) {
            dwaStatus.status_ = sessionStatusCode.number;
            return;
        }
        sessionStatusCode.getClass();
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static DwaStatusBuilder newBuilder() {
        return (DwaStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DwaStatus parseFromBuffer(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (DwaStatus) parseFrom(DEFAULT_INSTANCE, buffer);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DwaStatus();
            case NEW_BUILDER:
                return new DwaStatusBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208\u0004\u0002\u0005\f\u0006\f", new Object[]{"status_", "sessionId_", "dwaVersionName_", "dwaVersionCode_", "dwaLaunchStatus_", "dwaCompatibilityStatus_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DwaStatus.class) {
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

    public final DwaCompatibility getDwaCompatibilityStatus() {
        DwaCompatibility dwaCompatibility;
        switch (this.dwaCompatibilityStatus_) {
            case 0:
                dwaCompatibility = DwaCompatibility.DWA_COMPATIBILITY_UNSPECIFIED;
                break;
            case 1:
                dwaCompatibility = DwaCompatibility.DWA_COMPATIBILITY_IN_RANGE;
                break;
            case 2:
                dwaCompatibility = DwaCompatibility.DWA_COMPATIBILITY_OUT_OF_STU_RANGE;
                break;
            default:
                dwaCompatibility = null;
                break;
        }
        return dwaCompatibility == null ? DwaCompatibility.UNRECOGNIZED : dwaCompatibility;
    }

    public final DwaLaunchState getDwaLaunchStatus() {
        DwaLaunchState dwaLaunchState;
        switch (this.dwaLaunchStatus_) {
            case 0:
                dwaLaunchState = DwaLaunchState.UNSPECIFIED;
                break;
            case 1:
                dwaLaunchState = DwaLaunchState.DWA_LAUNCHED;
                break;
            case 2:
                dwaLaunchState = DwaLaunchState.DWA_NOT_REQUESTED;
                break;
            case 4:
                dwaLaunchState = DwaLaunchState.DWA_LAUNCH_FAILED;
                break;
            default:
                dwaLaunchState = null;
                break;
        }
        return dwaLaunchState == null ? DwaLaunchState.UNRECOGNIZED : dwaLaunchState;
    }

    public final long getDwaVersionCode() {
        return this.dwaVersionCode_;
    }

    public final String getDwaVersionName() {
        return this.dwaVersionName_;
    }

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final SessionStatusCode getStatus() {
        SessionStatusCode sessionStatusCode;
        switch (this.status_) {
            case 0:
                sessionStatusCode = SessionStatusCode.SUCCESS;
                break;
            case 1:
                sessionStatusCode = SessionStatusCode.ERROR_UNAUTHORIZED;
                break;
            case 2:
                sessionStatusCode = SessionStatusCode.ERROR_DEVICE_UNAVAILABLE;
                break;
            case 3:
                sessionStatusCode = SessionStatusCode.ERROR_INSUFFICIENT_SDK_VERSION;
                break;
            default:
                sessionStatusCode = null;
                break;
        }
        return sessionStatusCode == null ? SessionStatusCode.UNRECOGNIZED : sessionStatusCode;
    }

    static {
        DwaStatus defaultInstance = new DwaStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DwaStatus.class, defaultInstance);
    }
}
