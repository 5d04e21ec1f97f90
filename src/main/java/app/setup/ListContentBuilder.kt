/*
 * Each invoke creates new content objects and adds them to the given scope in order: the header,
 * then the empty item if needed, then the rows. items is read at call time, so its size at that
 * moment decides both whether the empty item appears and how many rows are requested.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import app.belvito.bridge.AppViewModel
import app.ui2.ItemKeyProvider
import app.ui2.ItemTypeProvider
import lifecycle.SyncRequest

// Builds the lazy list content: a header item, an item shown when the list is empty, and one row per entry.
class ListContentBuilder(
    val items: ArrayList<Any?>,
    val resources: Resources,
    val headerState: c0.X,
    val footerState: c0.X,
    val viewModel: AppViewModel,
    val selectedState: c0.X,
    onItemClick: c0.X,
    onItemLongClick: c0.X,
    onItemSwipe: c0.X,
    onItemDrag: c0.X,
    onItemEnter: c0.X,
    onItemExit: c0.X,
    onItemDrop: c0.X,
    val emptyState: c0.X,
    val navigator: d2.s_2,
    val context: Context
) : (D.j) -> Unit {
    /**
     * Each c0.X parameter is stored in a c0.V0_2 field, so c0.X must be assignable to c0.V0_2 for
     * this to compile.
     */
    val onItemClick: c0.V0_2 = onItemClick
    val onItemLongClick: c0.V0_2 = onItemLongClick
    val onItemSwipe: c0.V0_2 = onItemSwipe
    val onItemDrag: c0.V0_2 = onItemDrag
    val onItemEnter: c0.V0_2 = onItemEnter
    val onItemExit: c0.V0_2 = onItemExit
    val onItemDrop: c0.V0_2 = onItemDrop

    override fun invoke(scope: D.j) {
        // Header
        val header = ListHeaderContent(resources, headerState, footerState, viewModel, selectedState, onItemClick, onItemLongClick, onItemSwipe, onItemDrag, onItemEnter, onItemExit, onItemDrop, emptyState)
        D.j.p(scope, null, m0.o_2(header, true, 1767123738), 3)

        // Empty state
        if (items.isEmpty()) {
            // This item is added after the header, so an empty list still shows the header first.
            D.j.p(scope, null, m0.o_2(ButtonLabelContent(resources, 19), true, 813948981), 3)
        }

        // Items section
        val keySelector = SyncRequest(29)
        // The count, key provider, type provider and row content all read the same items list, so
        // they stay in step by index.
        scope.q(
            items.size,
            ItemKeyProvider(6, keySelector, items),
            ItemTypeProvider(6, items),
            m0.o_2(ItemRowContent(items, navigator, resources, context), true, 802480018))
    }
}
