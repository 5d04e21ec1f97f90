/*
 * Holds content for two call sites, chosen by kind: kind 0 hands enabled, flag, holder, a string
 * and a callback to ComponentsKt.LoadingRing, and kind 1 lays out up to two buttons for a
 * MainActivity. The Object fields holder, value and resources carry different types per kind, so
 * each branch casts them back to what its constructor stored.
 */
package app.ui6;

import B.D0_2;
import B.F0_2;

import android.content.res.Resources;

import c0.k0_2;

import app.setup.PermissionCallbackFunction;

import app.belvito.bridge.ActivityAction;

import ca.weltatec.belvito.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {

	public final Object holder;
	public final boolean flag;
	public final Object value;
	public final Object resources;
	public final int kind;
	public final boolean enabled;

	public ThemedContent(boolean enabled, MainActivity holder, Function1 value, boolean flag, Resources resources) {
		this.kind = 1;
		this.enabled = enabled;
		this.holder = holder;
		this.value = value;
		this.flag = flag;
		this.resources = resources;
	}

	public ThemedContent(boolean enabled, boolean flag, E0.f_2 holder,
						 String value, Function0<?> resources, int flags) {
		this.kind = 0;
		this.enabled = enabled;
		this.flag = flag;
		this.holder = holder;
		this.value = value;
		this.resources = resources;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0: {
				E0.f_2 holder = (E0.f_2) this.holder;
				String value = (String) this.value;
				Function0<?> resources = (Function0<?>) this.resources;
				c0.F_2 composer = (c0.F_2) obj;
				((Integer) obj2).intValue();
				// The flag word comes from c0.f_2.I(1), not from the incoming int, which is only
				// unboxed.
				int updated = c0.f_2.I(1);
				ComponentsKt.LoadingRing(enabled, flag, holder, value, resources, composer, updated);
				return E6.A_2.a;
			}
			default: {
				MainActivity holder2 = (MainActivity) this.holder;
				Function1 value2 = (Function1) this.value;
				Resources resources2 = (Resources) this.resources;
				c0.F_2 composer2 = (c0.F_2) obj;
				int changed = (Integer) obj2;
				// The condition on changed is the same as elsewhere: bit 0, and whether the low
				// two bits differ from 2; a false result leads to W.
				if (composer2.T(changed & 1, (changed & 3) != 2)) {
					F0_2 measurePolicy = D0_2.a(B.j.g(8), s0.b_2.n, composer2, 6);
					// Long.hashCode folds the long into an int by XORing its high and low 32 bits.
					int hashCode = Long.hashCode(composer2.T);
					k0_2 currentCompositionLocalMap = composer2.l();
					s0.q_2 modifier = s0.a_2.c(composer2, s0.n_2.a);
					R0.h_2.a.getClass();
					R0.f_2 constructor = R0.g_2.b;
					composer2.e0();
					if (composer2.S) {
						composer2.k(constructor);
					} else {
						composer2.o0();
					}
					c0.f_2.G(composer2, measurePolicy, R0.g_2.f);
					c0.f_2.G(composer2, currentCompositionLocalMap, R0.g_2.e);
					c0.f_2.G(composer2, hashCode, R0.g_2.g);
					c0.f_2.C(composer2, R0.g_2.h);
					c0.f_2.G(composer2, modifier, R0.g_2.d);
					boolean enabled = this.enabled;
					c0.c_2 empty = c0.k_2.a;
					// The first button exists only when enabled is false; each path calls b0 with
					// its own key, and both then reach p(false).
					if (!enabled) {
						composer2.b0(1343868400);
						boolean changed2 = composer2.h(holder2);
						Object rememberedValue = composer2.Q();
						// A new ActivityAction is built and passed to l0 only when h returns true
						// or Q returns c0.k_2.a; otherwise the value from Q is reused.
						if (changed2 || rememberedValue == empty) {
							rememberedValue = new ActivityAction(holder2, 3);
							composer2.l0(rememberedValue);
						}
						Z.t_2.g((Function0) rememberedValue, null, false, null, null, null, null,
								m0.t_2.d(679920859, new ApiError(resources2, 7), composer2), composer2, 805306368, 510);
					} else {
						composer2.b0(-1299143884);
					}
					composer2.p(false);
					// The second button's action is cached the same way, keyed on f(value2), and
					// wraps value2 in a PermissionCallbackFunction with code 0.
					boolean changed3 = composer2.f(value2);
					Object rememberedValue2 = composer2.Q();
					if (changed3 || rememberedValue2 == empty) {
						rememberedValue2 = new PermissionCallbackFunction(0, value2);
						composer2.l0(rememberedValue2);
					}
					Function0 function0 = (Function0) rememberedValue2;
					m0.o_2 create = m0.t_2.d(480323518, new ApiError(resources2, 8), composer2);
					// flag becomes the third argument of Z.t_2.b, and the content lambda is the
					// one built from resources2 with ApiError code 8.
					Z.t_2.b(function0, null, flag, null, null, null, null, null, create, composer2, 805306368, 506);
					composer2.p(true);
					return E6.A_2.a;
				}
				composer2.W();
				return E6.A_2.a;
			}
		}
	}
}
