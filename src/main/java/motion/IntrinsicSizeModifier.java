/*
 * Base layout node that answers each intrinsic size query by passing the same size straight to the
 * wrapped measurable, so intrinsic measurements are never altered. The four overrides are final;
 * subclasses still supply measure and can change only the size reported during real measurement.
 */
package motion;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;

public abstract class IntrinsicSizeModifier extends Modifier.Node implements LayoutModifierNode {
    @Override // LayoutModifierNode
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return measurable.maxIntrinsicHeight(size);
    }

    @Override // LayoutModifierNode
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return measurable.maxIntrinsicWidth(size);
    }

    @Override // LayoutModifierNode
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return measurable.minIntrinsicHeight(size);
    }

    @Override // LayoutModifierNode
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int size) {
        return measurable.minIntrinsicWidth(size);
    }
}
