/*
 * Wraps UiComponents.dialog as a two-argument function: invoke casts its first argument to c0.F_2
 * and passes it to dialog along with the stored texts, both handlers, a flag word derived from
 * changedFlags, and modifierFlags, then returns E6.A_2.a.
 */
package app.ui6;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {

	public final Function0 onClick;
	public final Function0 onDismiss;
	public final int changedFlags;
	public final int modifierFlags;
	public final String title;
	public final String subtitle;

	public ComposableCall(String title, String subtitle,
						  final Function0 onClick, final Function0 onDismiss,
						  final int changedFlags, final int modifierFlags) {
		this.title = title;
		this.subtitle = subtitle;
		this.onClick = onClick;
		this.onDismiss = onDismiss;
		this.changedFlags = changedFlags;
		this.modifierFlags = modifierFlags;
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		c0.F_2 composer = (c0.F_2) o;
		((Integer) o2).intValue();
		int changedFlags = this.changedFlags;
		// Bit 0 is forced on before c0.f_2.I sees the value, so changedFlags 4 becomes 5 while 5
		// stays 5.
		int updated = c0.f_2.I(changedFlags | 1);
		int bitMask = this.modifierFlags;
		UiComponents.dialog(this.title, this.subtitle, this.onClick, this.onDismiss, composer, updated, bitMask);
		return E6.A_2.a;
	}
}
