package app.coroutines;

import invalidation.v_2;

import kotlin.jvm.functions.Function1;

/**
 * Suspended-call state; fields hold values across resumptions.
 */
public final class ContinuationState extends K6.c_2 {

   public v_2 target;
   public Function1 callback;
   public boolean firstFlag;
   public boolean secondFlag;
   public Object result;
   public int state;

   public ContinuationState(I6.c_2 continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Stores the resumed value first, then sets the sign bit of state and keeps its lower bits.
      state |= Integer.MIN_VALUE;
      return r4.a_2.I(null, false, false, null, this);
   }
}
