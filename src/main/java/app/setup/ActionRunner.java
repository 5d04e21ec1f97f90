/*
 * Bundles four UI callbacks into one Function0, choosing between them by the kind that each
 * constructor sets. Each constructor stores its arguments in the shared fields scope, resources
 * and dataState, whose types differ by kind, and invoke casts them back to match. Kinds 0 to 2
 * launch a coroutine on the stored CoroutineScope, which calls CapturePhotoKt.capturePhoto, runs a
 * DismissNudgeCoroutine or runs a StartSessionTask. Kind 3 runs synchronously against the view
 * model instead. invoke does not wait for launched work and returns Unit.
 */
package app.setup;

import android.content.res.Resources;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import app.preview.ApiClient;
import app.belvito.bridge.AppViewModel;
import ca.weltatec.belvito.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

/**
 * The three Object-typed fields change meaning with kind: with kind 3, scope holds the ApiClient,
 * and with kind 2, resources holds it.
 */
public final class ActionRunner implements Function0 {
   public final int kind;
   /**
    * A CoroutineScope for kinds 0, 1 and 2; the ApiClient for kind 3.
    */
   public final Object scope;
   public final AppViewModel viewModel;
   /**
    * Resources for kinds 0, 1 and 3; the ApiClient for kind 2.
    */
   public final Object resources;
   public final MutableState errorState;
   /**
    * Holds a MainActivity for kind 0, a SnackbarHostState for kind 1 and a MutableState for kinds
    * 2 and 3.
    */
   public final Object dataState;

   /**
    * Kind 3: client goes into scope and messageState into dataState, and no coroutine scope is
    * kept.
    */
   public ActionRunner(AppViewModel viewModel, ApiClient client, Resources resources, MutableState errorState, MutableState messageState) {
      this.kind = 3;
      this.viewModel = viewModel;
      this.scope = client;
      this.resources = resources;
      this.errorState = errorState;
      this.dataState = messageState;
   }

   /**
    * Kind 1: the snackbar host goes into dataState.
    */
   public ActionRunner(CoroutineScope scope, AppViewModel viewModel, SnackbarHostState snackbar, Resources resources, MutableState errorState) {
      this.kind = 1;
      this.scope = scope;
      this.viewModel = viewModel;
      this.dataState = snackbar;
      this.resources = resources;
      this.errorState = errorState;
   }

   /**
    * Kind 2: the client goes into resources, so no Resources are kept for this kind.
    */
   public ActionRunner(CoroutineScope scope, AppViewModel viewModel, ApiClient client, MutableState errorState, MutableState messageState) {
      this.kind = 2;
      this.scope = scope;
      this.viewModel = viewModel;
      this.resources = client;
      this.errorState = errorState;
      this.dataState = messageState;
   }

   /**
    * Kind 0: the activity goes into dataState.
    */
   public ActionRunner(CoroutineScope scope, Resources resources, AppViewModel viewModel, MainActivity activity, MutableState errorState) {
      this.kind = 0;
      this.scope = scope;
      this.resources = resources;
      this.viewModel = viewModel;
      this.dataState = activity;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke() {
      // Each case must cast the fields to exactly the types its constructor stored; a mismatch
      // throws ClassCastException here, before anything is launched.
      switch(this.kind) {
      case 0: {
         CoroutineScope scope = (CoroutineScope)this.scope;
         Resources resources = (Resources)this.resources;
         MainActivity activity = (MainActivity)this.dataState;
         // With CoroutineStart.DEFAULT the block is scheduled at once; the coroutine's
         // continuation c is handed to capturePhoto as its last argument.
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> CapturePhotoKt.capturePhoto(resources, this.viewModel, activity, this.errorState, c));
         break;
      }
      case 1: {
         CoroutineScope scope = (CoroutineScope)this.scope;
         SnackbarHostState snackbar = (SnackbarHostState)this.dataState;
         Resources resources = (Resources)this.resources;
         // A new DismissNudgeCoroutine is built inside each launched coroutine and driven with
         // that coroutine's continuation.
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> new DismissNudgeCoroutine(this.viewModel, snackbar, resources, this.errorState).invoke(c));
         break;
      }
      case 2: {
         CoroutineScope scope = (CoroutineScope)this.scope;
         ApiClient client = (ApiClient)this.resources;
         MutableState messageState = (MutableState)this.dataState;
         // The StartSessionTask instance itself is the coroutine block, so it is built before
         // launch is called.
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartSessionTask(this.viewModel, client, this.errorState, messageState));
         break;
      }
      // Kind 3 launches no task of its own. It clears the error text first, has the client
      // defaults applied to settings, then shows the confirmation string.
      default: {
         ApiClient client = (ApiClient)this.scope;
         Resources resources = (Resources)this.resources;
         MutableState messageState = (MutableState)this.dataState;
         this.errorState.setValue("");
         // update receives the view model's own scope, because this.scope holds the client for
         // this kind.
         SettingsUpdateReferenceKt.update(this.viewModel.scope, this.viewModel, client.defaults());
         messageState.setValue(resources.getString(2131756549));
         break;
      }
      }

      return Unit.INSTANCE;
   }
}
