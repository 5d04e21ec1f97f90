/*
 * Four-argument combine function that turns two booleans and a UserSettings value into the logical
 * OR of the two booleans. invoke builds a fresh instance bound to the caller's continuation,
 * copies the two flags into it and runs invokeSuspend at once, which never suspends.
 */
package app.billing2;

import app.settings.UserSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class OrFlagsFunction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean leftFlag;
    public boolean rightFlag;

    public OrFlagsFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object obj) {
        boolean wifi = ((Boolean) p1).booleanValue();
        boolean data = ((Boolean) p2).booleanValue();
        UserSettings userSettings = (UserSettings) p3;
        // A new instance per call keeps each invocation's flags apart, since leftFlag and
        // rightFlag are instance fields.
        OrFlagsFunction orFlagsFunction = new OrFlagsFunction(4, (Continuation) obj);
        orFlagsFunction.leftFlag = wifi;
        orFlagsFunction.rightFlag = data;
        return orFlagsFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean wifi = this.leftFlag;
        boolean data = this.rightFlag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; otherwise, for example, false and true give true.
        ResultKt.throwOnFailure($result);
        return Boolean.valueOf(data || wifi);
    }
}
