/*
 * Walks a list stored as a trie of 32-slot arrays, keeping the path from the root to the current
 * leaf in nodeStack. next and previous move the index by one, then refill only the stack levels
 * whose index segment wrapped. rootReached marks the position just past the last element.
 */
package collections.trie

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.indexSegment
import java.util.NoSuchElementException

internal class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int,
) : AbstractListIterator<Any?>(index, size) {

    private var depth = 0
    private var nodeStack: Array<Any?> = arrayOfNulls<Any?>(depth)
    private var rootReached = false

    init {
        this.depth = depth
        rootReached = index == size
        nodeStack[0] = root
        fillStack(if (rootReached) index - 1 else index, 1)
    }

    private fun currentElement(): Any? {
        // The low 5 bits pick the slot in the leaf at the bottom of the stack.
        val localIndex = index and 31
        val node = nodeStack[depth - 1] as Array<Any?>
        return node[localIndex]
    }

    private fun fillStack(index: Int, fromDepth: Int) {
        // With depth 3 and fromDepth 1, shift runs 10 then 5, reading segments from high to low.
        var shift = (depth - fromDepth) * 5
        for (level in fromDepth until depth) {
            val node = nodeStack[level - 1] as Array<Any?>
            nodeStack[level] = node[indexSegment(index, shift)]
            shift -= 5
        }
    }

    private fun alignStack(rightEdgeIndex: Int) {
        // Count the lowest index segments that sit on the edge; those levels must be refilled.
        var shift = 0
        // Segment 0 after next, or 31 after previous, means that level wrapped; index 32 stops at
        // shift 5.
        while (indexSegment(index, shift) == rightEdgeIndex) {
            shift += 5
        }
        if (shift > 0) {
            // With depth 3 and shift 5 this gives 1, so only level 2 is refilled.
            val requiredDepth = depth - 1 - shift / 5
            fillStack(index, requiredDepth + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement()
        index++
        if (index == size) {
            rootReached = true
            return result
        }
        alignStack(0)
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (rootReached) {
            rootReached = false
            return currentElement()
        }
        alignStack(31)
        return currentElement()
    }
}
