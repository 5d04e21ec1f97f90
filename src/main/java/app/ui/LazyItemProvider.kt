/*
 * Serves a lazy list its item count, keys, content types and item composition from the items
 * intervals. Keys come from itemMapper first, falling back to the items' own key. Equality and
 * hash use items only, so two providers over equal items compare equal whatever their state.
 */
package app.ui

import c0.p0_2

class LazyItemProvider(
    val state: ListState,
    val items: IntervalContent,
    val itemKeys: ItemScope,
    val itemMapper: B8.p_2,
) : F.F_2 {
    override fun a(): Int = items.intervals().size

    override fun b(index: Int): Any? =
        itemMapper.l(index) ?: items.getKey(index)

    override fun c(index: Int): Any? =
        items.getContentType(index)

    override fun d(
        index: Int,
        key: Any?,
        composer: c0.F_2,
        changed: Int,
    ) {
        composer.c0(-462424778)
        // Change flags for index, key and this provider
        val dirty = (if (composer.d(index)) 4 else 2) or changed or
            (if (composer.h(key)) 32 else 16) or
            (if (composer.f(this)) 256 else 128)
        // With changed 0 and no argument changed, dirty is 2|16|128 = 146, the masked test is
        // false, and W() runs; the flags passed on would be 2|0xc00|16 = 0xc12.
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            F.q_2.b(
                key,
                index,
                state.pinned,
                m0.t_2.d(-824725566, ItemContent(index, 0, this), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70),
            )
        } else {
            composer.W()
        }
        val scope: p0_2? = composer.t()
        if (scope != null) {
            // The stored ItemRestart captures the same index, key and flags so this item can be
            // rerun alone.
            scope.d = ItemRestart(this, index, key, changed, 0)
        }
    }

    override fun e(key: Any?): Int =
        itemMapper.k(key)

    override fun equals(other: Any?): Boolean =
        this === other || other is LazyItemProvider && this.items == other.items

    override fun hashCode(): Int = items.hashCode()
}
