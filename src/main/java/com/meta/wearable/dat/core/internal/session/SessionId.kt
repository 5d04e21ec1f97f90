package com.meta.wearable.dat.core.internal.session

import kotlin.jvm.JvmInline

/** Identifier of a session. */
@JvmInline internal value class SessionId(val value: String)
