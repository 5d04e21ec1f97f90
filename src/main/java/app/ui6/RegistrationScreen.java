/*
 * Holds registration screen content for two call sites, chosen by kind as set by the constructor
 * used: kind 0 from an id, a controller and a flow, kind 1 from a view model, an activity and a
 * state. The Object fields are shared across kinds, so each branch of invoke casts them back to
 * the types its constructor stored. Both branches call composer.T with bit 0 of changed and with
 * whether its low two bits differ from 2, and they call W when T returns false.
 */
package app.ui6;

import B.J0_2;

import Z.F1_2;

import android.content.res.Resources;

import c0.X;

import app.setup.ActionLabelContent;

import app.setup.ActivityActionLambda;

import app.belvito.bridge.AppViewModel;

import app.ui.screens.ScreenContentLambda;

import ca.weltatec.belvito.MainActivity;

import com.meta.wearable.dat.core.types.RegistrationState;

import g7.h0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class RegistrationScreen implements Function2 {

	public final Resources resources;
	public final Object activity;
	public final Object registrationState;
	public final int kind;
	public final Object stateHolder;
	public final boolean enabled;

	public RegistrationScreen(AppViewModel stateHolder, MainActivity activity, boolean enabled,
							  X state, Resources resources) {
		this.kind = 1;
		this.stateHolder = stateHolder;
		this.activity = activity;
		this.enabled = enabled;
		this.registrationState = state;
		this.resources = resources;
	}

	public RegistrationScreen(boolean enabled, String id, Resources resources,
							  d2.s_2 controller, h0_2 flow) {
		this.kind = 0;
		this.enabled = enabled;
		this.stateHolder = id;
		this.resources = resources;
		this.activity = controller;
		this.registrationState = flow;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0: {
				String id = (String) stateHolder;
				d2.s_2 controller = (d2.s_2) activity;
				h0_2 flow = (h0_2) registrationState;
				c0.F_2 composer = (c0.F_2) obj;
				int changed = (Integer) obj2;
				if (composer.T(changed & 1, (changed & 3) != 2)) {
					// Two m0.t_2.d wrappers with fixed keys carry the content: ComposeContent
					// built from enabled, id, resources and controller, and ScreenContentLambda
					// built from controller and flow.
					F1_2.a(J0_2.c, null,
							m0.t_2.d(1684112679, new ComposeContent(enabled, id, resources, controller), composer),
							null, null, 0, 0L, 0L, null,
							m0.t_2.d(-1000009999, new ScreenContentLambda(5, controller, flow), composer),
							composer, 805306758);
				} else {
					composer.W();
				}
				return E6.A_2.a;
			}
			default: {
				AppViewModel stateHolder = (AppViewModel) this.stateHolder;
				MainActivity activity = (MainActivity) this.activity;
				X state = (X) this.registrationState;
				c0.F_2 composer = (c0.F_2) obj;
				int changed = (Integer) obj2;
				if (composer.T(changed & 1, (changed & 3) != 2)) {
					// The non-short-circuit | makes both h calls run every time.
					boolean changed3 = composer.h(stateHolder) | composer.h(activity);
					Object rememberedValue = composer.Q();
					// A new ActivityActionLambda is built and passed to l0 only when either h call
					// returned true or Q returned c0.k_2.a; otherwise the value from Q is reused.
					if (changed3 || rememberedValue == c0.k_2.a) {
						rememberedValue = new ActivityActionLambda(stateHolder, activity, 2);
						composer.l0(rememberedValue);
					}
					// The third argument is true only when enabled is false and the state is not
					// REGISTERING: enabled false with REGISTERING gives false, and enabled true
					// gives false whatever the state.
					Z.t_2.b((Function0) rememberedValue, null,
							!enabled && (RegistrationState) state.getValue() != RegistrationState.REGISTERING,
							null, null, null, null, null,
							m0.t_2.d(-753349546, new ActionLabelContent(resources, state, 1), composer),
							composer, 805306368, 506);
				} else {
					composer.W();
				}
				return E6.A_2.a;
			}
		}
	}
}
