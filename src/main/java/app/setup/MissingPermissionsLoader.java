/*
 * Runs once per launch. create copies activity and purchasesState into a fresh instance, and
 * invoke runs it. invokeSuspend makes one synchronous call and stores the returned list, with no
 * suspension point. If missingPermissions throws, the exception propagates and purchasesState
 * keeps its previous value.
 */
package app.setup;

/**
 * Loads the list returned by {@link app.ui6.AppLauncher#missingPermissions} for the
 * activity and publishes it into {@code purchasesState}.
 */
public final class MissingPermissionsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ca.weltatec.belvito.MainActivity activity;
    public final androidx.compose.runtime.MutableState purchasesState;

    public MissingPermissionsLoader(ca.weltatec.belvito.MainActivity activity,
                             androidx.compose.runtime.MutableState purchasesState,
                             kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.purchasesState = purchasesState;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new MissingPermissionsLoader(activity, purchasesState, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MissingPermissionsLoader) create((kotlinx.coroutines.CoroutineScope) scope,
                (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // result goes to throwOnFailure before any work.
        kotlin.ResultKt.throwOnFailure(result);

        // This body does not switch context, so the call runs on whatever dispatcher the launching
        // scope uses.
        java.util.List missing = app.ui6.AppLauncher.INSTANCE.missingPermissions(activity);

        // Replaces the previous value with the new list as a whole; an empty list is stored as is.
        purchasesState.setValue(missing);
        return kotlin.Unit.INSTANCE;
    }
}
