package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
   public final int kind;
   public final d2.s_2 navigator;
   public final String route;

   public NavigateAction(d2.s_2 navigator, String route, int kind) {
      this.kind = kind;
      this.navigator = navigator;
      this.route = route;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 1 behave the same. Other kinds call d() before navigating to the same route.
      switch(this.kind) {
      case 0:
         d2.s_2.c(this.navigator, this.route);
         break;
      case 1:
         d2.s_2.c(this.navigator, this.route);
         break;
      default:
         this.navigator.d();
         d2.s_2.c(this.navigator, this.route);
      }

      return Unit.INSTANCE;
   }
}
