package app.ui

import app.settings.UserSettings

/**
 * Kind 1 copies settings with that selected index. (Kind 0, foundation 1.8's nested prefetch of
 * a list's items from index, is cut: it is newer than the served foundation.)
 */
class SequenceLambda : Function1<Any?, Any?> {
    val kind: Int
    val index: Int

    constructor(index: Int) {
        kind = 1
        this.index = index
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            else -> {
                val settings = o as UserSettings
                return settings.copy(selectedIndex = index)
            }
        }
    }
}
