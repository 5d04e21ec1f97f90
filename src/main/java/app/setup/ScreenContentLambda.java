/*
 * Recomposition callback that calls ChatScreens.INSTANCE.showFieldNoteDetail again with its stored
 * NavHostController, PaddingValues and note id. The changed mask passed is updateChangedFlags(1).
 * All three branches make the same call.
 */
package app.setup;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   public final int kind;
   /**
    * Holds the NavHostController given to showFieldNoteDetail; navigator holds the PaddingValues.
    */
   public final NavHostController repository;
   public final PaddingValues navigator;
   public final String noteId;

   public ScreenContentLambda(NavHostController repository, PaddingValues navigator, String noteId, int mask, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.navigator = navigator;
      this.noteId = noteId;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         ChatScreens.INSTANCE.showFieldNoteDetail(this.repository, this.navigator, this.noteId, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      case 1:
         ChatScreens.INSTANCE.showFieldNoteDetail(this.repository, this.navigator, this.noteId, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      default:
         ChatScreens.INSTANCE.showFieldNoteDetail(this.repository, this.navigator, this.noteId, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
   }
}
