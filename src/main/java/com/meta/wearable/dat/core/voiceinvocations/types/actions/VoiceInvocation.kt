package com.meta.wearable.dat.core.voiceinvocations.types.actions

/** An action the glasses' assistant asks the app to carry out. */
interface VoiceInvocation
