/*
 * Protobuf-lite builder for AppSessionInfo messages. Each method first calls copyOnWrite, then
 * delegates to one static AppSessionInfo setter and returns this, so calls can be chained.
 */
package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionConfigBuilder extends GeneratedMessageLite.Builder<AppSessionInfo, SessionConfigBuilder> implements MessageLiteOrBuilder {
    public SessionConfigBuilder(GeneratedMessageLite message) {
        super((AppSessionInfo) message);
    }

    public final SessionConfigBuilder setUserId(String userId) {
        // copyOnWrite copies the builder's instance before the change, so messages already built
        // from this builder are not mutated.
        this.copyOnWrite();
        // Despite this method's name, the value is written through AppSessionInfo.setAppId.
        AppSessionInfo.setAppId((AppSessionInfo) this.instance, userId);
        return this;
    }

    public final SessionConfigBuilder setDeviceId(String id) {
        this.copyOnWrite();
        // The id is stored through setDwaPackageName.
        AppSessionInfo.setDwaPackageName((AppSessionInfo) this.instance, id);
        return this;
    }

    public final SessionConfigBuilder setEnabled(boolean e) {
        this.copyOnWrite();
        // The flag is stored through setIsDevMode.
        AppSessionInfo.setIsDevMode((AppSessionInfo) this.instance, e);
        return this;
    }

    public final SessionConfigBuilder clearSession() {
        this.copyOnWrite();
        // setPlatform is called with no value, so what it sets is decided inside AppSessionInfo.
        AppSessionInfo.setPlatform((AppSessionInfo) this.instance);
        return this;
    }

    public final SessionConfigBuilder setSessionToken(String token) {
        this.copyOnWrite();
        // The token is stored through setSdkVersion.
        AppSessionInfo.setSdkVersion((AppSessionInfo) this.instance, token);
        return this;
    }

    public final SessionConfigBuilder setRegion(String region) {
        this.copyOnWrite();
        // The region is stored through setSessionId.
        AppSessionInfo.setSessionId((AppSessionInfo) this.instance, region);
        return this;
    }

    public final SessionConfigBuilder setLocale(String locale) {
        this.copyOnWrite();
        // The locale is stored through setSessionName.
        AppSessionInfo.setSessionName((AppSessionInfo) this.instance, locale);
        return this;
    }

    public final SessionConfigBuilder clearLocale() {
        this.copyOnWrite();
        // setUsesDam is called with no value argument.
        AppSessionInfo.setUsesDam((AppSessionInfo) this.instance);
        return this;
    }
}
