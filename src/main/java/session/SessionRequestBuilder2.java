/*
 * Builds a SessionIdRequest; its one setter stores the session id after copyOnWrite.
 */
package session;

import com.google.protobuf.MessageLiteOrBuilder;

public final  class SessionRequestBuilder2 extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                SessionIdRequest, SessionRequestBuilder2> implements
        MessageLiteOrBuilder {

    public SessionRequestBuilder2(com.google.protobuf.GeneratedMessageLite m) {
        super((SessionIdRequest) m);
    }


    /**
     * @param value The sessionId to set.
     */
    public final SessionRequestBuilder2 setSessionId(String value) {
        // Copy first, because the backing instance may be shared with a message that has already
        // been built.
        copyOnWrite();
        SessionIdRequest.setSessionId(instance, value);
        return this;
    }
 
}
