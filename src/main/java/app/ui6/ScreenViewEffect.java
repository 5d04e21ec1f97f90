package app.ui6;

import app.belvito.bridge.AppViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for one screen view; create copies tracker and screenName into a fresh instance
 * for each run.
 */
public final class ScreenViewEffect extends SuspendLambda implements Function2<Object, Object, Object> {

   public final AppViewModel tracker;
   public final String screenName;

   public ScreenViewEffect(Continuation continuation, AppViewModel stateHolder, String screenName) {
      super(2, continuation);
      this.screenName = screenName;
      this.tracker = stateHolder;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ScreenViewEffect(completion, tracker, screenName);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Runs the body once and returns Unit, discarding whatever invokeSuspend returns.
      ScreenViewEffect effect = (ScreenViewEffect)this.create((CoroutineScope)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      effect.invokeSuspend(unit);
      return unit;
   }

   // Reports a "screen_view" event for the current screen, if there is one.
   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(value);
      String screenName = this.screenName;
      if (screenName != null) {
         String route = StringsKt.substringAfterLast(screenName, '/', screenName);
         this.tracker.analytics.track("screen_view", route);
      }

      return Unit.INSTANCE;
   }
}
