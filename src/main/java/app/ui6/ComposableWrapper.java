package app.ui6;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {

	public final int kind;

	public ComposableWrapper(int kind, final int modifierFlags) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		c0.F_2 composer = (c0.F_2) o;
		((Integer) o2).intValue();
		// PageIndicator's flags come from the constant 7, not from the second argument.
		int updated = c0.f_2.I(7);
		ComponentsKt.PageIndicator(this.kind, composer, updated);
		return E6.A_2.a;
	}
}
