/*
 * Click handler that forwards its stored scope, error state, view model, navigator, snackbar host
 * and resources to ChatScreens.toggle. Kind 0 passes true as the last argument and any other kind
 * passes false. It returns Unit once toggle returns.
 */
package app.setup;

import android.content.res.Resources;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.belvito.bridge.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleAction implements Function0 {
   public final int kind;
   public final CoroutineScope scope;
   public final MutableState errorState;
   public final AppViewModel viewModel;
   public final NavHostController navigator;
   /**
    * Despite its name, this is the SnackbarHostState handed to toggle.
    */
   public final SnackbarHostState session;
   public final Resources resources;

   public ToggleAction(CoroutineScope scope, MutableState errorState, AppViewModel viewModel, NavHostController navigator, SnackbarHostState session, Resources resources, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.errorState = errorState;
      this.viewModel = viewModel;
      this.navigator = navigator;
      this.session = session;
      this.resources = resources;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ChatScreens.toggle(this.scope, this.errorState, this.viewModel, this.navigator, this.session, this.resources, true);
         break;
      default:
         ChatScreens.toggle(this.scope, this.errorState, this.viewModel, this.navigator, this.session, this.resources, false);
      }

      return Unit.INSTANCE;
   }
}
