package motion;

import layout.Measurable;
import node.IntrinsicScope;
import node.LayoutModifierNode;
import ui.ModifierNode;

/**
 * Every intrinsic query passes straight to the child, and the methods are final, so subclasses
 * cannot change intrinsic sizes.
 */
public abstract class IntrinsicSizeModifier extends ModifierNode implements LayoutModifierNode {
    @Override // node.LayoutModifierNode
    public final int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int size) {
        return measurable.maxIntrinsicHeight(size);
    }

    @Override // node.LayoutModifierNode
    public final int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int size) {
        return measurable.maxIntrinsicWidth(size);
    }

    @Override // node.LayoutModifierNode
    public final int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int size) {
        return measurable.minIntrinsicHeight(size);
    }

    @Override // node.LayoutModifierNode
    public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int size) {
        return measurable.minIntrinsicWidth(size);
    }
}
