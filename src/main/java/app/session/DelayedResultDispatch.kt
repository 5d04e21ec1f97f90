/*
 * Acts only while the owner still treats expectedId as current. It reads the shared boxes at call
 * time: if the result box holds a value, that value is delivered; if it is null and the enabled
 * box is true, onFallback is called instead.
 */
package app.session

import kotlin.jvm.internal.Ref

internal class DelayedResultDispatch(
    private val owner: PhraseRecognizer,
    private val expectedId: Long,
    private val result: Ref.ObjectRef<Boolean?>,
    private val onResult: (Boolean) -> Unit,
    private val enabled: Ref.BooleanRef,
    private val onFallback: () -> Unit
) {
    suspend operator fun invoke() {
        if (owner.isCurrent(expectedId)) {
            val result = result.element
            if (result != null) {
                onResult(result)
            } else if (enabled.element) {
                onFallback()
            }
        }
    }
}
