/*
 * A continuation frame for a suspending database call: it keeps the value it is resumed with in
 * result, then passes itself back into DBUtil.performSuspending as the continuation.
 */
package app.coroutines;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public RoomDatabase target;
   public Function1 callback;
   public boolean firstFlag;
   public boolean secondFlag;
   public Object result;
   public int state;

   public ContinuationState(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // ORing in Integer.MIN_VALUE sets only the sign bit of state and leaves its lower bits as
      // they were.
      state |= Integer.MIN_VALUE;
      return DBUtil.performSuspending(null, false, false, null, this);
   }
}
