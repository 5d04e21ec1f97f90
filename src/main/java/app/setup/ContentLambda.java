/*
 * Composable content callback that forwards its stored title, offsets, enabled flag, plans, click
 * handler and dismiss handler to ChatScreens.MembershipContent, together with the composer it
 * receives. Both switch branches make the same call, so kind does not change what is shown.
 */
package app.setup;

import app.billing2.MembershipPlans;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   public final int kind;
   public final String title;
   /**
    * Passed to MembershipContent as its second argument, with endOffset as its third.
    */
   public final long startOffset;
   public final long endOffset;
   public final boolean enabled;
   /**
    * The plans object handed to MembershipContent.
    */
   public final MembershipPlans item;
   public final Function0 onClick;
   public final Function0 onDismiss;

   public ContentLambda(String title, long startOffset, long endOffset, boolean enabled, MembershipPlans item, Function0 onClick, Function0 onDismiss, int mask, int kind) {
      this.kind = kind;
      this.title = title;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.enabled = enabled;
      this.item = item;
      this.onClick = onClick;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         ChatScreens.MembershipContent(this.title, this.startOffset, this.endOffset, this.enabled, this.item, this.onClick, this.onDismiss, (c0.F_2)composer, c0.f_2.I(1));
         break;
      default:
         ChatScreens.MembershipContent(this.title, this.startOffset, this.endOffset, this.enabled, this.item, this.onClick, this.onDismiss, (c0.F_2)composer, c0.f_2.I(1));
      }

      return Unit.INSTANCE;
   }
}
