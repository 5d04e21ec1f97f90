/*
 * Handles the command, then sets an eight-second cooldown even if handling throws.
 */
package app.chat

suspend fun speakWithCooldown(owner: ChatViewModel, item: VoiceCommand, key: String) {
    try {
        owner.handleCommand(item, key, true)
    } finally {
        owner.cooldownUntil = System.currentTimeMillis() + 8_000
    }
}
