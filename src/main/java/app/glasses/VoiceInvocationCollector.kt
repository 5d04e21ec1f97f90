package app.glasses

import com.meta.wearable.dat.core.voiceinvocations.VoiceInvocationsStream

/**
 * Collects voice invocation events from the glasses.
 * @param voiceInvocations The voice invocation stream.
 * @param manager The glasses manager to process invocations.
 */
internal suspend fun collectVoiceInvocations(voiceInvocations: VoiceInvocationsStream, manager: GlassesManager) {
    voiceInvocations.invocations.collect(GlassesEventCollector(manager, 14))
}
