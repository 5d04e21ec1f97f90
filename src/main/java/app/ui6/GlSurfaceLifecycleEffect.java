package app.ui6;

import android.opengl.GLSurfaceView;

import c0.X;

import kotlin.jvm.functions.Function2;

// Resumes or pauses the GL surface to follow the observed state.
public final class GlSurfaceLifecycleEffect extends K6.i_2 implements Function2 {

	public final GLSurfaceView glView;
	public final X resumed;

	public GlSurfaceLifecycleEffect(GLSurfaceView glView, X resumed, I6.c_2 completion) {
		super(2, completion);
		this.glView = glView;
		this.resumed = resumed;
	}

	@Override
	public final I6.c_2 create(Object value, I6.c_2 completion) {
		return new GlSurfaceLifecycleEffect(glView, resumed, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Runs the body once per invoke, so resumed is read when the body runs, not when the
		// effect is created.
		GlSurfaceLifecycleEffect effect = (GlSurfaceLifecycleEffect)this.create((d7.B_2)p1, (I6.c_2)p2);
		E6.A_2 unit = E6.A_2.a;
		effect.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		J6.a_2 suspended = J6.a_2.COROUTINE_SUSPENDED;
		r4.a_2.Q(value);
		// A true value calls onResume and false calls onPause; a null value fails the unboxing.
		if (((Boolean)this.resumed.getValue()).booleanValue()) {
			this.glView.onResume();
		} else {
			this.glView.onPause();
		}

		return E6.A_2.a;
	}
}
