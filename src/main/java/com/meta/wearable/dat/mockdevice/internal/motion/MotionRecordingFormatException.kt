package com.meta.wearable.dat.mockdevice.internal.motion

/** Thrown when a motion recording cannot be parsed. */
public class MotionRecordingFormatException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
