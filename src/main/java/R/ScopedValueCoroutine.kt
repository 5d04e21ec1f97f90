package R

/**
 * Publishes [source] as the host's active value while the source's task runs,
 * and clears it again once the task finishes or fails.
 */
class ScopedValueCoroutine(
    val holder: StateHolderHost,
    val source: SourceHolder,
) : suspend () -> Unit {

    /**
     * The finally block clears the active value even when await throws or the coroutine is
     * cancelled.
     */
    override suspend fun invoke() {
        val active = holder.activeSource
        try {
            active.value = source
            source.task.await()
        } finally {
            active.value = null
        }
    }
}
