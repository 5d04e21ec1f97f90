package com.meta.wearable.dat.dwa.capability.display.internal.protos;

/** What a Video message and its builder both answer. */
public interface VideoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  String getUri();
}
