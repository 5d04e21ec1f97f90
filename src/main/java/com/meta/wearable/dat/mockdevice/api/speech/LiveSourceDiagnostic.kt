package com.meta.wearable.dat.mockdevice.api.speech

/** A readable note on why the live speech source is not transcribing. */
public typealias LiveSourceDiagnostic = String
