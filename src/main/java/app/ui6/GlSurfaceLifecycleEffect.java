/*
 * A one-shot coroutine body that reads a Boolean MutableState and resumes or pauses a
 * GLSurfaceView to match it. invoke builds a new instance through create with the same view and
 * state, runs its body at once and returns Unit. The body has no suspension point, so it finishes
 * within that call.
 */
package app.ui6;

import android.opengl.GLSurfaceView;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Resumes or pauses the GL surface to follow the observed state.
public final class GlSurfaceLifecycleEffect extends SuspendLambda implements Function2<Object, Object, Object> {

	public final GLSurfaceView glView;
	public final MutableState resumed;

	public GlSurfaceLifecycleEffect(GLSurfaceView glView, MutableState resumed, Continuation completion) {
		super(2, completion);
		this.glView = glView;
		this.resumed = resumed;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// The value argument, the coroutine scope, is not kept; only completion is passed into the
		// new instance.
		return new GlSurfaceLifecycleEffect(glView, resumed, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		GlSurfaceLifecycleEffect effect = (GlSurfaceLifecycleEffect)this.create((CoroutineScope)p1, (Continuation)p2);
		Unit unit = Unit.INSTANCE;
		effect.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// throwOnFailure rethrows if value is a failed Result, before the view is touched.
		ResultKt.throwOnFailure(value);
		// The state is read once per run; a null value would throw at the unboxing.
		if (((Boolean)this.resumed.getValue()).booleanValue()) {
			this.glView.onResume();
		} else {
			this.glView.onPause();
		}

		return Unit.INSTANCE;
	}
}
