/*
 * Navigates to the stored route. Kinds 0 and 1 push it onto the back stack; any other kind first
 * pops the current entry, so the route replaces it.
 */
package app.setup;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
   public final int kind;
   public final NavController navigator;
   public final String route;

   public NavigateAction(NavController navigator, String route, int kind) {
      this.kind = kind;
      this.navigator = navigator;
      this.route = route;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.navigator.navigate(this.route);
         break;
      case 1:
         this.navigator.navigate(this.route);
         break;
      default:
         // popBackStack returns false when nothing can be popped; its result is not checked, so
         // navigate still runs.
         this.navigator.popBackStack();
         this.navigator.navigate(this.route);
      }

      return Unit.INSTANCE;
   }
}
