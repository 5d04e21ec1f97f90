package app.coroutines.list

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Node of a concurrent doubly linked list; its links are read and changed through the field
 *  updaters in the companion. */
abstract class ListNode(prev: ListNode?) {

    /**
     * Typed Any? so a link can hold the ListRemoved marker as well as a node.
     */
    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun clearPrev() {
        Volatile_prevJvmField.set(this, null)
    }

    @Volatile
    private var `_next$volatile`: Any? = null

    /** The next node, or null when there is none or the link holds [ListRemoved]. */
    val next: ListNode?
        get() {
            val next = Volatile_nextJvmField.get(this)
            return if (next === ListRemoved) null else next as ListNode?
        }

    abstract val isRemoved: Boolean

    fun remove() {
        // A node with nothing after it is never unlinked, so the list keeps its last node.
        if (next == null) return // nothing after this node
        Remove@ while (true) {
            // lookup for the nearest non-removed node on the left
            var prev = Volatile_prevJvmField.get(this) as ListNode?
            while (prev != null && prev.isRemoved) {
                prev = Volatile_prevJvmField.get(prev) as ListNode?
            }
            // lookup for the nearest non-removed node on the right; the last node is kept even if removed
            var node: ListNode = next!!
            // Stops at the last node even if it is removed.
            while (node.isRemoved) { // keeps lookup going
                node = node.next ?: break
            }
            // link node back to prev, unless node has no prev link
            while (true) {
                val current = Volatile_prevJvmField.get(node)
                // A node with no prev link keeps null.
                val update = if (current == null) null else prev
                if (Volatile_prevJvmField.compareAndSet(node, current, update)) break
            }
            if (prev != null) Volatile_nextJvmField.set(prev, node)
            // retry if a neighbour was removed meanwhile
            if (node.isRemoved && node.next != null || prev != null && prev.isRemoved) continue@Remove
            return
        }
    }

    companion object {
        /** The marker a link holds once it is closed. */
        private val ListRemoved = Any()

        /**
         * The field name strings must match the declared field names, or creating the updaters
         * fails at runtime.
         */
        @JvmField
        val Volatile_nextJvmField =
            AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_next\$volatile")

        @JvmField
        val Volatile_prevJvmField =
            AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_prev\$volatile")
    }
}
