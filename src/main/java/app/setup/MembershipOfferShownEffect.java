/*
 * Suspend lambda that records one membership_offer_shown analytics event with the value "tools".
 * It never suspends, so a single resume runs it to completion and returns Unit.
 */
package app.setup;

import app.belvito.bridge.AppViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MembershipOfferShownEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AppViewModel viewModel;

   public MembershipOfferShownEffect(AppViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A fresh instance is made for each run, so every coroutine gets its own continuation while
      // sharing the same view model.
      return new MembershipOfferShownEffect(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MembershipOfferShownEffect)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, this throws it before any event is logged.
      ResultKt.throwOnFailure(result);
      this.viewModel.analytics.track("membership_offer_shown", "tools");
      return Unit.INSTANCE;
   }
}
