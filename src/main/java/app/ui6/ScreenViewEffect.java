package app.ui6;

import app.belvito.bridge.AppViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for one screen view; create copies tracker and screenName into a fresh instance
 * for each run.
 */
public final class ScreenViewEffect extends K6.i_2 implements Function2 {

   public final AppViewModel tracker;
   public final String screenName;

   public ScreenViewEffect(I6.c_2 continuation, AppViewModel stateHolder, String screenName) {
      super(2, continuation);
      this.screenName = screenName;
      this.tracker = stateHolder;
   }

   @Override
   public final I6.c_2 create(Object value, I6.c_2 completion) {
      return new ScreenViewEffect(completion, tracker, screenName);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Runs the body once and returns Unit, discarding whatever invokeSuspend returns.
      ScreenViewEffect effect = (ScreenViewEffect)this.create((d7.B_2)p1, (I6.c_2)p2);
      E6.A_2 unit = E6.A_2.a;
      effect.invokeSuspend(unit);
      return unit;
   }

   // Reports a "screen_view" event for the current screen, if there is one.
   @Override
   public final Object invokeSuspend(Object value) {
      J6.a_2 suspended = J6.a_2.COROUTINE_SUSPENDED;
      r4.a_2.Q(value);
      String screenName = this.screenName;
      if (screenName != null) {
         String route = a7.m_2.k1('/', screenName, screenName);
         this.tracker.analytics.track("screen_view", route);
      }

      return E6.A_2.a;
   }
}
