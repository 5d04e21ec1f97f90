/*
 * Recomposition callback that calls SetupPages.INSTANCE.finishPage again with its three stored
 * flags and updateChangedFlags(1) as the changed mask.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
   /**
    * The three flags go to finishPage in declaration order as its first three arguments.
    */
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final boolean thirdFlag;

   public ScreenLambda(int mask, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      SetupPages.INSTANCE.finishPage(this.firstFlag, this.secondFlag, this.thirdFlag, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
