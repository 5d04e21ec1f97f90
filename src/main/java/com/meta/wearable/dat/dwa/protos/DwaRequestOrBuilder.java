/*
 * Getters for a request's header, body and fragment parts.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaRequestOrBuilder extends MessageLiteOrBuilder {
    DwaRequestBody getBody();

    @Override
    MessageLite getDefaultInstanceForType();

    DwaRequestFragment getFragment();

    DwaRequestHeader getHeader();

    /**
     * Each has method reports whether its part is set, which the getter alone does not show.
     */
    boolean hasBody();

    boolean hasFragment();

    boolean hasHeader();

    boolean isInitialized();
}
