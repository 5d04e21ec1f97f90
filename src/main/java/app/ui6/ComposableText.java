/*
 * Wraps ComponentsKt.ItemCountRow as a two-argument function: invoke casts its first argument to a
 * Composer, passes the stored kind, text, enabled flag and content description with flags derived
 * from changedFlags, and returns Unit.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableText implements Function2 {

	public final int changedFlags;
	public final String text;
	public final String contentDescription;
	public final boolean enabled;
	public final int modifierFlags;
	public final int kind;

	public ComposableText(final int kind, final int changedFlags, final int modifierFlags,
						  String text, String contentDescription, boolean enabled) {
		this.kind = kind;
		this.text = text;
		this.enabled = enabled;
		this.contentDescription = contentDescription;
		this.changedFlags = changedFlags;
		this.modifierFlags = modifierFlags;
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		Composer composer = (Composer) o;
		((Integer) o2).intValue();
		int changedFlags = this.changedFlags;
		int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
		int bitMask = this.modifierFlags;
		// The arguments go in the order kind, text, enabled, contentDescription, which differs
		// from the constructor's order of text, contentDescription, enabled.
		ComponentsKt.ItemCountRow(this.kind, this.text, enabled, contentDescription, composer, updated, bitMask);
		return Unit.INSTANCE;
	}
}
