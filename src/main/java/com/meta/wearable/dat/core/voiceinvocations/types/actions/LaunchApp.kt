/*
 * A VoiceInvocation type whose only state is the ResponseHandle passed in at construction.
 */
package com.meta.wearable.dat.core.voiceinvocations.types.actions

class LaunchApp(val responseHandle: ResponseHandle) : VoiceInvocation
