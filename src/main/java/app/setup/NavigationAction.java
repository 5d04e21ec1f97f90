/*
 * Fixed navigation for the given kind: 0 opens "translate", 1 opens "notes", and any other kind
 * pops the back stack.
 */
package app.setup;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
   public final int kind;
   public final NavController navigator;

   public NavigationAction(NavController navigator, int kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.navigator.navigate("translate");
         break;
      case 1:
         this.navigator.navigate("notes");
         break;
      default:
         this.navigator.popBackStack();
      }

      return Unit.INSTANCE;
   }
}
