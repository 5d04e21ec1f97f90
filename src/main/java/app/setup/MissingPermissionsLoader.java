package app.setup;

/**
 * Loads the list returned by {@link app.ui6.AppLauncher#missingPermissions} for the
 * activity and publishes it into {@code purchasesState}.
 */
public final class MissingPermissionsLoader extends K6.i_2
        implements kotlin.jvm.functions.Function2 {
    /**
     * The list comes from AppLauncher.missingPermissions for this activity.
     */
    public final ca.weltatec.belvito.MainActivity activity;
    public final c0.X purchasesState;

    public MissingPermissionsLoader(ca.weltatec.belvito.MainActivity activity,
                             c0.X purchasesState,
                             I6.c_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.purchasesState = purchasesState;
    }

    @Override
    public I6.c_2 create(Object value, I6.c_2 completion) {
        return new MissingPermissionsLoader(activity, purchasesState, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MissingPermissionsLoader) create((d7.B_2) scope,
                (I6.c_2) completion)).invokeSuspend(E6.A_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // result goes to r4.a_2.Q before any work.
        r4.a_2.Q(result);

        java.util.List vrPackages = app.ui6.AppLauncher.vrPackages;
        java.util.ArrayList missing = app.ui6.AppLauncher.missingPermissions(activity);
        java.util.List supportedTags = app.setup.SpeechSettingsScreenKt.SUPPORTED_LANGUAGE_TAGS;

        // Despite the field name, the value stored is the list of missing permissions. An empty
        // list is stored too.
        purchasesState.setValue(missing);
        return E6.A_2.a;
    }
}
