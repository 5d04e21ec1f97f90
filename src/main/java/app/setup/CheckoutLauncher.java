/*
 * Handles a checkout tap. If the user is not subscribed and the current plans offer a no-card
 * trial, it launches a FreeTrialRequestContinuation on scope and returns. Otherwise it logs a
 * checkout_opened event and opens the monthly checkout URL with a VIEW intent. If starting that
 * activity throws, the error is caught and a long Toast shows a string resource.
 */
package app.setup;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.State;
import app.billing2.MembershipPlans;
import app.belvito.bridge.AppViewModel;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CheckoutLauncher implements Function0 {
   public final AppViewModel viewModel;
   public final CoroutineScope scope;
   public final State isSubscribed;
   public final State hasOffer;
   public final Context context;
   public final String url;
   public final Resources resources;
   /**
    * Only passed on to the trial request; the direct checkout path never calls it.
    */
   public final Function0 onFallback;

   public CheckoutLauncher(AppViewModel viewModel, CoroutineScope scope, State isSubscribed, State hasOffer, Context context, String url, Resources resources, Function0 onFallback) {
      this.viewModel = viewModel;
      this.scope = scope;
      this.isSubscribed = isSubscribed;
      this.hasOffer = hasOffer;
      this.context = context;
      this.url = url;
      this.resources = resources;
      this.onFallback = onFallback;
   }

   @Override
   public final Object invoke() {
      boolean subscribed = (Boolean)this.isSubscribed.getValue();
      AppViewModel viewModel = this.viewModel;
      Context context = this.context;
      String url = this.url;
      Resources resources = this.resources;
      Unit unit = Unit.INSTANCE;
      // Both conditions are needed for the trial path, so a subscribed user always goes to
      // checkout. The hasOffer state must hold a MembershipPlans, or the cast throws.
      if (!subscribed && ((MembershipPlans)this.hasOffer.getValue()).getNoCardTrial()) {
         FreeTrialRequestContinuation trialRequest = new FreeTrialRequestContinuation(viewModel, url, context, resources, this.onFallback);
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, trialRequest);
         return unit;
      }

      // Logged before the intent is started, so the event is recorded even when no activity can
      // open the URL.
      viewModel.analytics.track("checkout_opened", "monthly");
      Object result;
      // Works like Kotlin runCatching: any Throwable, such as ActivityNotFoundException when no
      // app handles the URL, becomes a Result.Failure instead of propagating.
      try {
         context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(viewModel.membership.checkoutUrl("monthly", url))));
         result = unit;
      } catch (Throwable error) {
         result = ResultKt.createFailure(error);
      }

      if (result instanceof Result.Failure) {
         // Toast length 1 is LENGTH_LONG; the method still returns Unit after the toast.
         Toast.makeText(context, resources.getString(2131755230), 1).show();
      }

      return unit;
   }
}
