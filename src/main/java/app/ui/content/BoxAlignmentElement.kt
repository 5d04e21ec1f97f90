/*
 * Carries a child alignment as a node element: create builds a BoxAlignmentNode set to it, and
 * update reuses a given node. Equality and hashing depend only on the alignment.
 */
package app.ui.content

import node.NodeElement
import ui.ModifierNode

internal class BoxAlignmentElement(
    val alignment: ChildAlignment,
) : NodeElement() {
    override fun create(): ModifierNode {
        val singleChild = BoxAlignmentNode()
        singleChild.alignment = alignment
        return singleChild
    }

    override fun update(p: ModifierNode) {
        val singleChild = p as BoxAlignmentNode
        val old = singleChild.alignment
        val new = alignment
        // The node is invalidated only when the alignment actually changed; an equal alignment
        // leaves it untouched.
        if (new != old) {
            singleChild.alignment = new
            singleChild.invalidateAlignment()
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        val element = obj as? BoxAlignmentElement ?: return false
        return element.alignment == alignment
    }

    public override fun hashCode(): Int = alignment.hashCode()
}
