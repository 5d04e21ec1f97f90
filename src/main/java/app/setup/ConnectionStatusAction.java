package app.setup;

import ai.anthropic.AiProvider;
import app.settings.UserSettings;
import app.ui6.NavRoutes;
import com.meta.wearable.dat.core.types.RegistrationState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionStatusAction implements Function0 {
   public final int kind;
   public final d2.s_2 navigator;
   /**
    * For kind 0 this holds a RegistrationState. For other kinds it holds UserSettings.
    */
   public final c0.X registrationState;

   public ConnectionStatusAction(d2.s_2 navigator, c0.X registrationState, int kind) {
      this.kind = kind;
      this.navigator = navigator;
      this.registrationState = registrationState;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         String route;
         // Any state other than REGISTERED, including null, sends the user to "connect".
         if ((RegistrationState)this.registrationState.getValue() != RegistrationState.REGISTERED) {
            route = "connect";
         } else {
            List tabs = NavRoutes.tabs;
            route = NavRoutes.routeFor(DeviceType2.GLASSES);
         }

         d2.s_2.c(this.navigator, route);
         break;
      }
      default: {
         String route;
         // A CUSTOM provider goes to the AI route. Every other provider gets its own route.
         if (((UserSettings)this.registrationState.getValue()).aiProvider == AiProvider.CUSTOM) {
            List tabs = NavRoutes.tabs;
            route = NavRoutes.routeFor(DeviceType2.AI);
         } else {
            List tabs = NavRoutes.tabs;
            route = NavRoutes.routeForProvider(((UserSettings)this.registrationState.getValue()).aiProvider);
         }

         d2.s_2.c(this.navigator, route);
      }
      }

      return Unit.INSTANCE;
   }
}
