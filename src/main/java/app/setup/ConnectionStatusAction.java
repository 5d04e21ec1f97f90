/*
 * Chooses a navigation route from a Compose State and navigates to it. Kind 0 reads a
 * RegistrationState: anything other than REGISTERED goes to "connect", and REGISTERED goes to the
 * glasses settings route. Every other kind reads UserSettings: a CUSTOM aiProvider goes to the AI
 * settings route, and any other provider goes to that provider's API guide route.
 */
package app.setup;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import ai.anthropic.AiProvider;
import app.settings.UserSettings;
import app.ui6.NavRoutes;
import com.meta.wearable.dat.core.types.RegistrationState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionStatusAction implements Function0 {
   public final int kind;
   public final NavController navigator;
   /**
    * Despite its name, this holds a RegistrationState for kind 0 and a UserSettings for every
    * other kind, so the caller must pair kind with the matching state.
    */
   public final State registrationState;

   public ConnectionStatusAction(NavController navigator, State registrationState, int kind) {
      this.kind = kind;
      this.navigator = navigator;
      this.registrationState = registrationState;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         String route;
         if ((RegistrationState)this.registrationState.getValue() != RegistrationState.REGISTERED) {
            route = "connect";
         } else {
            List tabs = NavRoutes.tabs;
            route = NavRoutes.settingsRoute(DeviceType2.GLASSES);
         }

         this.navigator.navigate(route);
         break;
      }
      default: {
         String route;
         // The state is read a second time in the else branch, so a change between the two reads
         // picks the guide for the newer provider.
         if (((UserSettings)this.registrationState.getValue()).aiProvider == AiProvider.CUSTOM) {
            List tabs = NavRoutes.tabs;
            route = NavRoutes.settingsRoute(DeviceType2.AI);
         } else {
            List tabs = NavRoutes.tabs;
            route = NavRoutes.apiGuideRoute(((UserSettings)this.registrationState.getValue()).aiProvider);
         }

         this.navigator.navigate(route);
      }
      }

      return Unit.INSTANCE;
   }
}
