package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every kind makes the identical ScreenContent call. kind only tells instances apart, and mask is
 * not kept.
 */
public final class ScreenContentLambda implements Function2 {
   public final int kind;
   public final d2.s_2 repository;
   public final B.u0_2 navigator;
   public final String noteId;

   public ScreenContentLambda(d2.s_2 repository, B.u0_2 navigator, String noteId, int mask, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.navigator = navigator;
      this.noteId = noteId;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         // The change flags passed on are always I(1), not the incoming changed value.
         ChatScreens.ScreenContent(this.repository, this.navigator, this.noteId, (c0.F_2)composer, c0.f_2.I(1));
         return Unit.INSTANCE;
      case 1:
         ChatScreens.ScreenContent(this.repository, this.navigator, this.noteId, (c0.F_2)composer, c0.f_2.I(1));
         return Unit.INSTANCE;
      default:
         ChatScreens.ScreenContent(this.repository, this.navigator, this.noteId, (c0.F_2)composer, c0.f_2.I(1));
         return Unit.INSTANCE;
      }
   }
}
