package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
   public final int kind;
   public final d2.s_2 navigator;

   public NavigationAction(d2.s_2 navigator, int kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      // Kind 0 opens "translate" and kind 1 opens "notes". Any other kind calls d() on the
      // navigator instead of navigating.
      switch(this.kind) {
      case 0:
         d2.s_2.c(this.navigator, "translate");
         break;
      case 1:
         d2.s_2.c(this.navigator, "notes");
         break;
      default:
         this.navigator.d();
      }

      return Unit.INSTANCE;
   }
}
