package app.setup;

import android.content.res.Resources;

import app.preview.ApiClient;
import app.belvito.bridge.AppViewModel;
import ca.weltatec.belvito.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * What scope, resources and dataState hold depends on kind, and each constructor fixes both. Kind
 * 0 holds scope, Resources and MainActivity. Kind 1 holds scope, Resources and snackbar. Kind 2
 * holds scope, ApiClient and message state. Kind 3 holds ApiClient, Resources and message state.
 */
public final class ActionRunner implements Function0 {
   public final int kind;
   public final Object scope;
   public final AppViewModel viewModel;
   public final Object resources;
   public final c0.X errorState;
   public final Object dataState;

   public ActionRunner(AppViewModel viewModel, ApiClient client, Resources resources, c0.X errorState, c0.X messageState) {
      this.kind = 3;
      this.viewModel = viewModel;
      this.scope = client;
      this.resources = resources;
      this.errorState = errorState;
      this.dataState = messageState;
   }

   public ActionRunner(CoroutineScope scope, AppViewModel viewModel, Z.v2_2 snackbar, Resources resources, c0.X errorState) {
      this.kind = 1;
      this.scope = scope;
      this.viewModel = viewModel;
      this.dataState = snackbar;
      this.resources = resources;
      this.errorState = errorState;
   }

   public ActionRunner(CoroutineScope scope, AppViewModel viewModel, ApiClient client, c0.X errorState, c0.X messageState) {
      this.kind = 2;
      this.scope = scope;
      this.viewModel = viewModel;
      this.resources = client;
      this.errorState = errorState;
      this.dataState = messageState;
   }

   public ActionRunner(CoroutineScope scope, Resources resources, AppViewModel viewModel, MainActivity activity, c0.X errorState) {
      this.kind = 0;
      this.scope = scope;
      this.resources = resources;
      this.viewModel = viewModel;
      this.dataState = activity;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke() {
      // Each cast must match the constructor that set kind. Reading a field under another kind's
      // type throws ClassCastException.
      switch(this.kind) {
      case 0: {
         CoroutineScope scope = (CoroutineScope)this.scope;
         Resources resources = (Resources)this.resources;
         MainActivity activity = (MainActivity)this.dataState;
         d7.D_2.B(scope, null, null, new CapturePhoto(resources, this.viewModel, activity, this.errorState, null), 3);
         break;
      }
      case 1: {
         CoroutineScope scope = (CoroutineScope)this.scope;
         Z.v2_2 snackbar = (Z.v2_2)this.dataState;
         Resources resources = (Resources)this.resources;
         d7.D_2.B(scope, null, null, new DismissNudgeCoroutine(this.viewModel, snackbar, resources, this.errorState, null), 3);
         break;
      }
      case 2: {
         CoroutineScope scope = (CoroutineScope)this.scope;
         ApiClient client = (ApiClient)this.resources;
         c0.X messageState = (c0.X)this.dataState;
         d7.D_2.B(scope, null, null, new StartSessionTask(this.viewModel, client, this.errorState, messageState, null), 3);
         break;
      }
      // Kind 3 runs synchronously instead of launching. It clears the error text first, applies
      // the client defaults to settings, then shows the confirmation string.
      default: {
         ApiClient client = (ApiClient)this.scope;
         Resources resources = (Resources)this.resources;
         c0.X messageState = (c0.X)this.dataState;
         this.errorState.setValue("");
         this.viewModel.settings.update(client.defaults());
         messageState.setValue(resources.getString(2131756549));
         break;
      }
      }

      return Unit.INSTANCE;
   }
}
