/*
 * Click callback that turns a choice into a settings update for onUpdate. The constructor's
 * parameter order sets the kind: (provider, onUpdate) gives 1 and (onUpdate, provider) gives 0.
 */
package app.setup

import ai.anthropic.AiProvider

/**
 * Forwards a model id (kind 0) or a newly chosen provider (kind 1) as a settings update to [onUpdate].
 */
class SelectionHandler : Function1<Any?, Any?> {
    val kind: Int
    val provider: AiProvider
    val onUpdate: Function1<Any?, Any?>

    constructor(provider: AiProvider, onUpdate: Function1<Any?, Any?>) {
        kind = 1
        this.provider = provider
        this.onUpdate = onUpdate
    }

    constructor(onUpdate: Function1<Any?, Any?>, provider: AiProvider) {
        kind = 0
        this.onUpdate = onUpdate
        this.provider = provider
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val id = p1 as String
                // ItemIdUpdater changes the model only on settings whose provider equals this one.
                onUpdate.invoke(ItemIdUpdater(provider, id, 1))
            }

            else -> {
                val selected = p1 as AiProvider
                // Choosing the provider already held sends no update.
                if (selected != provider) {
                    onUpdate.invoke(StateCopier(selected, 2))
                }
            }
        }
        return Unit
    }
}
