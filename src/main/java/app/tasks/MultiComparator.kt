package app.tasks

import layout.IndexedItem
import layout.RankedItem
import nodes.TreeNode
import ranges.IndexRange
import selection.SpanEntry

/**
 * 多比较器，按种类选择比较方式
 */
class MultiComparator(val kind: Int) : Comparator<Any> {
    /**
     * The kind value picks the ordering, and both arguments must be of the type that kind casts
     * to.
     */
    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                o1 as ByteArray
                o2 as ByteArray
                // Shorter arrays sort first. Equal lengths compare signed bytes, so 0x80 (-128)
                // sorts before 0x01.
                if (o1.size == o2.size) {

                    for (i in o1.indices) {
                        val b1 = o1[i]
                        val b2 = o2[i]
                        if (b1 != b2) return b1 - b2
                    }
                    return 0

                } else {
                    return o1.size - o2.size
                }
            }
            1 -> {
                val q01 = o1 as RankedItem
                val q02 = o2 as RankedItem
                // The arguments are swapped, so higher rank sorts first.
                return q02.rank.compareTo(q01.rank)
            }
            2 -> {
                val l1 = o1 as IndexedItem
                val l2 = o2 as IndexedItem
                val returnValue = l1.getIndex().compareTo(l2.getIndex())
                return returnValue
            }
            3 -> {
                val g1 = o1 as TreeNode
                val g2 = o2 as TreeNode
                val scrollChange1 = g1.nodeState.placeable.zOrder
                val scrollChange2 = g2.nodeState.placeable.zOrder
                // Equal zOrder falls back to placement order.
                if (scrollChange1 == scrollChange2) {
                    return g1.placementOrder().compareTo(g2.placementOrder())
                }
                return  scrollChange1.compareTo(scrollChange2)
            }
            4 -> {
                o1 as SpanEntry
                o2 as SpanEntry
                return o1.position.compareTo(o2.position)
            }
            else -> {
                o1 as IndexRange
                o2 as IndexRange
                // Orders by span length, last minus first, e.g. 2..5 (3) before 0..9 (9).
                return o1.last - o1.first - (o2.last - o2.first)
            }
        }
    }
}
