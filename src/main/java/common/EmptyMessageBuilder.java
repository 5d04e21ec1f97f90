/*
 * Builds session.EmptyMessage for protobuf-lite, starting from the default instance passed to the
 * constructor.
 */
package common;

import com.google.protobuf.GeneratedMessageLite;
import session.EmptyMessage;

/** Builder of the field-less session.EmptyMessage. */
public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder<EmptyMessage, EmptyMessageBuilder> {
  public EmptyMessageBuilder(EmptyMessage defaultInstance) {
    super(defaultInstance);
  }
}
