package app.glasses

import com.meta.wearable.dat.core.voiceinvocations.VoiceInvocationsStream

/**
 * Collects voice invocation errors.
 * @param voiceInvocations The voice invocation stream.
 */
internal suspend fun collectVoiceErrors(voiceInvocations: VoiceInvocationsStream) {
    // Errors go only to VoiceErrorLogger; this function takes no manager, so no state is updated.
    voiceInvocations.errors.collect(VoiceErrorLogger.INSTANCE)
}
