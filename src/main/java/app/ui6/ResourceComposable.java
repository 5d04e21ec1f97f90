package app.ui6;

import android.content.res.Resources;

import app.belvito.bridge.AppViewModel;

import app.belvito.bridge.UiStateAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * One of two content lambdas, picked by kind: 0 builds UiStateAction 9 with ApiError variant 1,
 * and any other kind builds action 10 with variant 2.
 */
public final class ResourceComposable implements Function2 {

	public final Resources resources;
	public final AppViewModel state;
	public final int kind;

	public ResourceComposable(AppViewModel state, Resources resources, int kind) {
		this.kind = kind;
		this.state = state;
		this.resources = resources;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0: {
				c0.F_2 composer = (c0.F_2) obj;
				int changed = (Integer) obj2;
				// The low two bits of changed go to T; a value of 2 in those bits passes false.
				// When T returns false the body is skipped and W runs.
				if (composer.T(changed & 1, (changed & 3) != 2)) {
					AppViewModel viewModel = this.state;
					boolean changed2 = composer.h(viewModel);
					Object rememberedValue = composer.Q();
					// A new action is made only when h reports the view model as changed or Q
					// yields the c0.k_2.a marker; otherwise the stored one is reused.
					if (changed2 || rememberedValue == c0.k_2.a) {
						rememberedValue = new UiStateAction(viewModel, 9);
						composer.l0(rememberedValue);
					}
					Z.t_2.i((Function0) rememberedValue, null, false, null, null, null,
							m0.t_2.d(-2057938984, new ApiError(resources, 1), composer), composer, 805306368, 510);
				} else {
					composer.W();
				}
				return E6.A_2.a;
			}
			// Every kind other than 0 lands here, not only 1.
			default: {
				c0.F_2 composer2 = (c0.F_2) obj;
				int changed3 = (Integer) obj2;
				if (composer2.T(changed3 & 1, (changed3 & 3) != 2)) {
					AppViewModel viewModel = this.state;
					boolean changed2 = composer2.h(viewModel);
					Object rememberedValue2 = composer2.Q();
					if (changed2 || rememberedValue2 == c0.k_2.a) {
						rememberedValue2 = new UiStateAction(viewModel, 10);
						composer2.l0(rememberedValue2);
					}
					Z.t_2.i((Function0) rememberedValue2, null, false, null, null, null,
							m0.t_2.d(-1719651434, new ApiError(resources, 2), composer2), composer2, 805306368, 510);
				} else {
					composer2.W();
				}
				return E6.A_2.a;
			}
		}
	}
}
