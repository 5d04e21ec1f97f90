/*
 * Compose content lambda that builds one layout node holding two Z.t_2.e elements. The first gets
 * a cached ShowLocalizedMessage callback with showTopBar as its third argument. The second gets a
 * cached SaveTextAction, with its third argument computed from the text in pendingText. Both
 * callbacks live in the composer's remembered slots and are rebuilt only when one of their keys
 * changes. By type, viewModel holds a d2.s_2 and uiState holds the AppViewModel.
 */
package app.setup;

import android.content.Context;
import android.content.res.Resources;

import app.belvito.bridge.AppViewModel;
import app.ui2.ContentLambda;
import app.ui6.ResourcesLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2 {
    public final boolean isLoggedIn;
    public final d2.s_2 viewModel;
    public final c0.X pendingText;
    public final boolean showTopBar;
    public final Resources resources;
    public final Context context;
    public final AppViewModel uiState;
    public final String title;

    /**
     * The String becomes title, the second boolean becomes showTopBar and the trailing c0.X
     * becomes pendingText.
     */
    public MainScreenContent(boolean z, d2.s_2 navController, String str, AppViewModel appViewModel, Context context, Resources resources, boolean z2, c0.X mutableState2) {
        this.isLoggedIn = z;
        this.viewModel = navController;
        this.title = str;
        this.uiState = appViewModel;
        this.context = context;
        this.resources = resources;
        this.showTopBar = z2;
        this.pendingText = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.F_2 composer = (c0.F_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The test combines bit 0 of the incoming flags with whether bits 0 and 1 together equal
        // 2. For example, flags 2 give false as the second argument, while flags 3 or 0 give true.
        // When the call returns false, the else branch runs instead of building content.
        if (composer.T(iIntValue & 1, (iIntValue & 3) != 2)) {
            // Row layout node holding the two dialog buttons
            B.F0_2 measurePolicyA = B.D0_2.a(B.j.a, s0.b_2.n, composer, 0);
            int iHashCode = Long.hashCode(composer.T);
            c0.k0_2 compositionLocalMapCurrentCompositionLocalMap = composer.l();
            s0.q_2 modifierMaterialize = s0.a_2.c(composer, s0.n_2.a);
            R0.h_2.a.getClass();
            R0.f_2 constructor = R0.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            c0.f_2.G(composer, measurePolicyA, R0.g_2.f);
            c0.f_2.G(composer, compositionLocalMapCurrentCompositionLocalMap, R0.g_2.e);
            c0.f_2.G(composer, iHashCode, R0.g_2.g);
            c0.f_2.C(composer, R0.g_2.h);
            c0.f_2.G(composer, modifierMaterialize, R0.g_2.d);
            boolean z = this.isLoggedIn;
            // Keys for the first callback are isLoggedIn, the d2.s_2, title, the AppViewModel,
            // Context and Resources. They are combined with a non-short-circuit OR, so every check
            // runs and the composer sees the same sequence of checks on each pass.
            boolean zChanged = composer.g(z);
            d2.s_2 navController = this.viewModel;
            boolean zChanged2 = zChanged | composer.h(navController);
            String str = this.title;
            boolean zChanged3 = zChanged2 | composer.f(str);
            AppViewModel appViewModel = this.uiState;
            boolean zChanged4 = zChanged3 | composer.h(appViewModel);
            Context context = this.context;
            boolean zChanged5 = zChanged4 | composer.h(context);
            Resources resources = this.resources;
            boolean zChanged6 = zChanged5 | composer.h(resources);
            Object objRememberedValue = composer.Q();
            c0.X mutableState2 = this.pendingText;
            c0.c_2 empty = c0.k_2.a;
            // The callback is rebuilt when any key changed or when the stored value is identical
            // to c0.k_2.a.
            if (zChanged6 || objRememberedValue == empty) {
                objRememberedValue = new ShowLocalizedMessage(mutableState2, context, resources, z, navController, str, appViewModel);
                composer.l0(objRememberedValue);
            }
            Function0 function03 = (Function0) objRememberedValue;
            boolean showTopBar = this.showTopBar;
            m0.o_2 composableLambdaRememberComposableLambda = m0.t_2.d(1798697632, new ContentLambda(showTopBar, resources), composer);
            Z.t_2.e(function03, null, showTopBar, null, null, composableLambdaRememberComposableLambda, composer, 1572864, 58);
            // Keys for the second callback leave out Context and Resources because SaveTextAction
            // does not capture them. When a constructor argument is added to either callback, add
            // its check to the matching key set.
            boolean zChanged7 = composer.g(z) | composer.h(navController) | composer.f(str) | composer.h(appViewModel);
            Object objRememberedValue2 = composer.Q();
            if (zChanged7 || objRememberedValue2 == empty) {
                objRememberedValue2 = new SaveTextAction(mutableState2, z, navController, str, appViewModel);
                composer.l0(objRememberedValue2);
            }
            // The third argument is the negation of a7.m_2.W0 applied to pendingText's current
            // string, read at composition time. For example, if W0 returns true for the current
            // text, the element gets false.
            Z.t_2.e((Function0) objRememberedValue2, null, !a7.m_2.W0((String) mutableState2.getValue()), null, null, m0.t_2.d(2070817673, new ResourcesLambda(resources, 15), composer), composer, 1572864, 58);
            composer.p(true);
        } else {
            composer.W();
        }
        return E6.A_2.a;
    }
}
