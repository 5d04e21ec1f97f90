/*
 * Compares objects in one of three ways chosen by kind, casting both operands to the type that way
 * needs.
 */
package app.tasks

import androidx.compose.ui.node.LayoutNode

/**
 * 多比较器，按种类选择比较方式
 */
class MultiComparator(val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                o1 as ByteArray
                o2 as ByteArray
                // Shorter arrays sort first. Arrays of equal length compare by the first differing
                // signed byte, so 0x80 (-128) sorts before 0x01.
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
            3 -> {
                val g1 = o1 as LayoutNode
                val g2 = o2 as LayoutNode
                // Nodes with lower zIndex sort first; ties fall back to placeOrder.
                val scrollChange1 = g1.measurePassDelegate.zIndex
                val scrollChange2 = g2.measurePassDelegate.zIndex
                if (scrollChange1 == scrollChange2) {
                    return g1.placeOrder.compareTo(g2.placeOrder)
                }
                return  scrollChange1.compareTo(scrollChange2)
            }
            else -> {
                o1 as IntRange
                o2 as IntRange
                // Every other kind orders ranges by last minus first. For example, 2..5 against
                // 0..10 gives 3 - 10 = -7.
                return o1.last - o1.first - (o2.last - o2.first)
            }
        }
    }
}
