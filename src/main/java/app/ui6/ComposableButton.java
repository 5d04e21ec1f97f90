/*
 * Wraps a confirm dialog as a two-argument function: invoke casts its first argument to a
 * Composer, renders ComponentsKt.ConfirmDialog with the stored title, subtitle, label, both
 * handlers and enabled flag, and returns Unit.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposableButton implements Function2 {

	public final Function0 onLongClick;
	public final String title;
	public final String subtitle;
	public final String label;
	public final Function0 onClick;
	public final boolean enabled;

	public ComposableButton(String title, String subtitle, String label,
							final Function0 onClick, boolean enabled,
							final Function0 onLongClick, final int flags) {
		this.title = title;
		this.subtitle = subtitle;
		this.label = label;
		this.onClick = onClick;
		this.enabled = enabled;
		this.onLongClick = onLongClick;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The flags handed to ConfirmDialog come from the constant 1, not from the incoming int,
		// which is only unboxed; a null second argument would throw at that unboxing.
		int updated = RecomposeScopeImplKt.updateChangedFlags(1);
		ComponentsKt.ConfirmDialog(title, subtitle, label, onClick, this.enabled, this.onLongClick, composer, updated);
		return Unit.INSTANCE;
	}
}
