/*
 * Renders one of two button composables from the same stored arguments, chosen by kind when invoke
 * runs with a Composer and an int. Both paths derive their flags the same way and return Unit, and
 * the incoming int is only unboxed.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatch implements Function2 {

	public final String label;
	public final Function0 onClick;
	public final boolean enabled;
	public final int changedFlags;
	public final int defaultsFlags;
	public final Modifier colors;
	public final int kind;

	public ComposableDispatch(String label, final Modifier colors, final boolean enabled,
							  final Function0 onClick, final int changedFlags, final int defaultsFlags, final int kind) {
		this.kind = kind;
		this.label = label;
		this.colors = colors;
		this.enabled = enabled;
		this.onClick = onClick;
		this.changedFlags = changedFlags;
		this.defaultsFlags = defaultsFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Only kind 0 gives SecondaryButton; every other value, negative ones included, falls to
		// PrimaryButton.
		switch (kind) {
			case 0: {
				Composer composer = (Composer) obj;
				((Integer) obj2).intValue();
				int changedFlags = this.changedFlags;
				// ORing in 1 sets bit 0 before updateChangedFlags, so changedFlags 6 becomes 7;
				// defaultsFlags passes through unchanged.
				int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
				int bitMask = this.defaultsFlags;
				ComponentsKt.SecondaryButton(this.label, this.colors, this.enabled, this.onClick, composer, updated, bitMask);
				break;
			}
			default: {
				Composer composer2 = (Composer) obj;
				((Integer) obj2).intValue();
				int changedFlags = this.changedFlags;
				// The flags are derived exactly as in the kind 0 path, so the two buttons differ
				// only in which composable is called.
				int updated2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
				int bitMask = this.defaultsFlags;
				ComponentsKt.PrimaryButton(this.label, this.colors, this.enabled, this.onClick, composer2, updated2, bitMask);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
