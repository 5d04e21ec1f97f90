/*
 * Wraps ComponentsKt.PageIndicator as a two-argument function, passing the stored kind and the
 * flags from updateChangedFlags(7); those flags depend on neither modifierFlags nor the incoming
 * int.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {

	public final int kind;

	public ComposableWrapper(int kind, final int modifierFlags) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		Composer composer = (Composer) o;
		((Integer) o2).intValue();
		int updated = RecomposeScopeImplKt.updateChangedFlags(7);
		ComponentsKt.PageIndicator(this.kind, composer, updated);
		return Unit.INSTANCE;
	}
}
