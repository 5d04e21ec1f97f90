package app.setup;

import android.content.Context;
import android.content.res.Resources;

import app.chat.Turn;
import app.belvito.bridge.AppViewModel;
import ca.weltatec.belvito.features.record.Recording;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Two click handlers share this class, and the constructor used sets variant. The Object fields
 * are cast back to the types that constructor stored, so store, source and context hold different
 * things per variant.
 */
public final class LaunchCoroutineAction2
implements Function0 {
    public final int variant;
    public final Object store;
    public final Resources resources;
    public final Object source;
    public final CoroutineScope scope;
    public final Object context;

    public LaunchCoroutineAction2(S0.e0_2 configSource, Turn turn, CoroutineScope lifecycleCoroutineScope, Z.v2_2 toastManager, Resources resources) {
        this.variant = 0;
        this.store = configSource;
        this.source = turn;
        this.scope = lifecycleCoroutineScope;
        this.context = toastManager;
        this.resources = resources;
    }

    public LaunchCoroutineAction2(CoroutineScope lifecycleCoroutineScope, AppViewModel appViewModel, Recording recording, Context context, Resources resources) {
        this.variant = 1;
        this.scope = lifecycleCoroutineScope;
        this.store = appViewModel;
        this.source = recording;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                S0.e0_2 clipboard = (S0.e0_2)this.store;
                c1.g_2 clipText = new c1.g_2(((Turn)this.source).text);
                ((S0.i_2)clipboard).c(clipText);
                ResourceStringCoroutine resourceStringCoroutine = new ResourceStringCoroutine((Z.v2_2)this.context, this.resources, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, resourceStringCoroutine);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 launches ShowRecordingToast. launch returns at once, and
            // the coroutine then runs under the captured scope.
            default: {
                ShowRecordingToast showRecordingToast = new ShowRecordingToast((AppViewModel)this.store, (Recording)this.source, (Context)this.context, this.resources, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, showRecordingToast);
                return Unit.INSTANCE;
            }
        }
    }
}
