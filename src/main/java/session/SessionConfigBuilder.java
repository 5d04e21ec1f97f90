package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds an AppSessionInfo, copying before each write. Each setter writes the field named in its
 * call: setUserId appId, setDeviceId dwaPackageName, setEnabled isDevMode, setSessionToken
 * sdkVersion, setRegion sessionId, setLocale sessionName. clearSession calls setPlatform and
 * clearLocale calls setUsesDam.
 */
public final class SessionConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionConfigBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final void setUserId(String userId) {
        this.copyOnWrite();
        AppSessionInfo.setAppId((AppSessionInfo) this.instance, userId);
    }

    public final void setDeviceId(String id) {
        this.copyOnWrite();
        AppSessionInfo.setDwaPackageName((AppSessionInfo) this.instance, id);
    }

    public final void setEnabled(boolean e) {
        this.copyOnWrite();
        AppSessionInfo.setIsDevMode((AppSessionInfo) this.instance, e);
    }

    public final void clearSession() {
        this.copyOnWrite();
        AppSessionInfo.setPlatform((AppSessionInfo) this.instance);
    }

    public final void setSessionToken(String token) {
        this.copyOnWrite();
        AppSessionInfo.setSdkVersion((AppSessionInfo) this.instance, token);
    }

    public final void setRegion(String region) {
        this.copyOnWrite();
        AppSessionInfo.setSessionId((AppSessionInfo) this.instance, region);
    }

    public final void setLocale(String locale) {
        this.copyOnWrite();
        AppSessionInfo.setSessionName((AppSessionInfo) this.instance, locale);
    }

    public final void clearLocale() {
        this.copyOnWrite();
        AppSessionInfo.setUsesDam((AppSessionInfo) this.instance);
    }
}
