/*
 * Layout node that measures its child and, while an enter or exit transition runs, reports an
 * animated size and places the child through layer animations. A lookahead pass records the
 * measured size in lookaheadSize; later passes animate toward it, and onReset returns it to the
 * unspecified sentinel. transitionSpec caches the alignment chosen when a transition starts and is
 * cleared once source and target states match. When isAnimating returns false the child is
 * measured and placed unchanged.
 */
package motion;

import animation.AnimatedValue;
import animation.DeferredAnimation;
import animation.JobHandle;
import collections.EmptyMapping;
import graphics.LayerBlock;
import kotlin.jvm.functions.Function0;
import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.PlacePlaceable;
import layout.Placeable;
import ui.Alignment;
import ui.NavigationHandle;
import unit.Constraints;
import unit.LayoutDirection;
import unit.PackedOffset;
import unit.PackedSize;

public final class SlideModifierNode extends IntrinsicSizeModifier {
    /**
     * Passed as the first argument to sizeAnimation.animate on every animated pass.
     */
    public final SpecSelector sizeMeasurer;
    public Function0 isAnimating;
    public NavigationHandle transitionSpec;
    public DeferredAnimation offsetAnimation;
    public ExitTransition exitTransition;
    public JobHandle transitionState;
    public DeferredAnimation sizeAnimation;
    public LayerAnimations layoutConfig;
    public EnterTransition enterTransition;
    /**
     * Width in the high 32 bits, height in the low 32; holds the unspecified sentinel until a
     * lookahead pass measures.
     */
    public long lookaheadSize;

    public SlideModifierNode(JobHandle transitionState, DeferredAnimation sizeAnimation, DeferredAnimation offsetAnimation, EnterTransition enterTransition, ExitTransition exitTransition, Function0 isAnimating, LayerAnimations layoutConfig) {
        this.transitionState = transitionState;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.isAnimating = isAnimating;
        this.layoutConfig = layoutConfig;
        this.lookaheadSize = PackedSizeConstants.unspecified;
        Constraints.create(0, 0, 0, 0, 15);
        this.sizeMeasurer = new SpecSelector(this, 0);
        new SpecSelector(this, 1);
    }

    @Override // ui.ModifierNode
    public final void onReset() {
        this.lookaheadSize = PackedSizeConstants.unspecified;
    }

    /**
     * While moving from PreEnter to Visible the enter transition's alignment wins and the exit's
     * is the fallback; in any other segment the order is reversed. No size change on either side,
     * or a fallback with null alignment, yields null.
     */
    public final NavigationHandle resolveTransitionSpec() {
        SizeChange spec;
        if (this.transitionState.segment().isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            TransitionData data = this.enterTransition.data;
            SizeChange spec1 = data.sizeChange;
            if (spec1 != null) {
                NavigationHandle spec2 = spec1.alignment;
                if (spec2 != null) {
                    return spec2;
                }
            }
            TransitionData data1 = this.exitTransition.data;
            spec = data1.sizeChange;
            if (spec != null) {
                return spec.alignment;
            }
        } else {
            TransitionData data2 = this.exitTransition.data;
            SizeChange spec3 = data2.sizeChange;
            if (spec3 != null) {
                NavigationHandle spec4 = spec3.alignment;
                if (spec4 != null) {
                    return spec4;
                }
            }
            TransitionData data3 = this.enterTransition.data;
            spec = data3.sizeChange;
            if (spec != null) {
                return spec.alignment;
            }
        }
        return null;
    }

    @Override // node.LayoutModifierNode
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        AnimatedValue sizeValue = null;
        Object fromState = this.transitionState.stateHolder.current();
        Object toState = this.transitionState.targetState.getValue();
        // Equal states mean no transition runs, so the cached alignment is dropped and the next
        // transition resolves its own.
        if (fromState == toState) {
            this.transitionSpec = null;
        } else if (this.transitionSpec == null) {
            NavigationHandle spec = resolveTransitionSpec();
            // Resolved once per transition; TOP_START is used when neither transition supplies an
            // alignment.
            this.transitionSpec = spec == null ? Alignment.TOP_START : spec;
        }
        boolean lookingAhead = scope.isLookingAhead();
        EmptyMapping noLines = EmptyMapping.EMPTY;
        if (lookingAhead) {
            Placeable placeable = measurable.measure(constraints);
            // Packs 200 by 50 as (200 << 32) | 50; the mask stops a negative height from
            // sign-extending into the width bits.
            long size = (long) placeable.width << 32 | (placeable.height & 4294967295L);
            this.lookaheadSize = size;
            return scope.layout((int) (size >> 32), (int) (size & 4294967295L), noLines, new PlacePlaceable(placeable, 3));
        }
        // Asked on every measure, so turning it off drops straight to the plain path at the end.
        if ((Boolean) this.isAnimating.invoke()) {
            LayerAnimations config = this.layoutConfig;
            DeferredAnimation sizeAnim = config.alphaAnimation;
            DeferredAnimation sizeAnim2 = config.scaleAnimation;
            JobHandle transitionState = config.transition;
            EnterTransition enterTransition = config.enter;
            ExitTransition eT = config.exit;
            DeferredAnimation offsetAnimation = config.transformOriginAnimation;
            // Each optional animation is driven only when present; an absent one leaves null in
            // the LayerBlock built below.
            AnimatedValue sizeValue1 = sizeAnim != null
                    ? sizeAnim.animate(new LayerSpecSelector(enterTransition, eT, 0), new LayerSpecSelector(enterTransition, eT, 1))
                    : null;
            AnimatedValue sizeValue2 = sizeAnim2 != null
                    ? sizeAnim2.animate(new LayerSpecSelector(enterTransition, eT, 2), new LayerSpecSelector(enterTransition, eT, 3))
                    : null;
            if (transitionState.stateHolder.current() == EnterExitState.PreEnter) {
                TransitionData data = eT.data;
            } else {
                TransitionData data = eT.data;
            }
            AnimatedValue sizeValue5 = offsetAnimation != null
                    ? offsetAnimation.animate(MotionFunctions.ORIGIN_SPEC, new LayerBlock(null, enterTransition, eT, 5))
                    : null;
            LayerBlock enterArgs = new LayerBlock(sizeValue1, sizeValue2, sizeValue5, 4);
            Placeable placeable = measurable.measure(constraints);
            int width = placeable.width;
            long currentSize = (placeable.height & 4294967295L) | ((long) width << 32);
            long size;
            // Lookahead size wins when recorded; e.g. lookahead 200 by 50 with the child now 120
            // by 30 still targets 200 by 50.
            if (!PackedSize.sameAs(this.lookaheadSize, PackedSizeConstants.unspecified)) {
                size = this.lookaheadSize;
            } else {
                size = currentSize;
            }
            DeferredAnimation sizeAnimation = this.sizeAnimation;
            if (sizeAnimation != null) {
                TargetValueSelector unspecified1 = new TargetValueSelector(this, size, 0);
                sizeValue = sizeAnimation.animate(this.sizeMeasurer, unspecified1);
            }
            // Without a size animation the measured size is used; either way it is clamped into
            // the incoming constraints.
            long animatedSize = Constraints.constrain(constraints, sizeValue != null ? ((PackedSize) sizeValue.getValue()).packed : currentSize);
            DeferredAnimation offsetAnim = this.offsetAnimation;
            long animatedOffset = offsetAnim != null
                    ? ((PackedOffset) offsetAnim.animate(MotionFunctions.OFFSET_SPEC, new TargetValueSelector(this, size, 1)).getValue()).packed
                    : 0L;
            NavigationHandle spec2 = this.transitionSpec;
            // Aligns the target size inside the animated size, always left to right; with no
            // alignment the offset is zero.
            long alignOffset = PackedOffset.plus(spec2 != null ? spec2.align(size, animatedSize, LayoutDirection.Ltr) : 0L, 0L);
            return scope.layout((int) (animatedSize >> 32), (int) (animatedSize & 4294967295L), noLines, new PlaceWithLayer(placeable, alignOffset, animatedOffset, enterArgs));
        }
        // Not animating: the child's own size is reported and it is placed as measured.
        Placeable placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, noLines, new PlacePlaceable(placeable, 4));
    }
}
