/*
 * Runs one of two click actions, and each one ends by launching a coroutine on the captured scope.
 * Variant 0 copies a chat turn's text to the clipboard, then launches resourceStringCoroutine with
 * the snackbar host and Resources. Variant 1 launches showRecordingToast with the view model,
 * recording, Context and Resources. The constructor used fixes the variant and decides what the
 * shared Object fields hold, and invoke casts them back in each branch.
 */
package app.setup;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import app.chat.Turn;
import app.belvito.bridge.AppViewModel;
import ca.weltatec.belvito.features.record.Recording;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction2
implements Function0 {
    public final int variant;
    /**
     * This field holds the ClipboardManager for variant 0 and the AppViewModel for variant 1. The
     * source field is shared the same way (Turn or Recording), and so is context
     * (SnackbarHostState or Context).
     */
    public final Object store;
    public final Resources resources;
    public final Object source;
    public final CoroutineScope scope;
    public final Object context;

    public LaunchCoroutineAction2(ClipboardManager configSource, Turn turn, CoroutineScope lifecycleCoroutineScope, SnackbarHostState toastManager, Resources resources) {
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
                ClipboardManager clipboard = (ClipboardManager)this.store;
                // The plain text is wrapped in an AnnotatedString with empty span and
                // paragraph-style lists, because the Compose clipboard setText takes an
                // AnnotatedString.
                AnnotatedString clipText = new AnnotatedString(((Turn)this.source).getText(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
                clipboard.setText(clipText);
                SnackbarHostState hostState = (SnackbarHostState)this.context;
                // The clipboard write happens synchronously before the launch, so the text is
                // copied even if the coroutine never runs. The launch returns at once, and invoke
                // does not wait for it.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResourceStringCoroutineKt.resourceStringCoroutine(hostState, this.resources, continuation));
                return Unit.INSTANCE;
            }
            default: {
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowRecordingToastKt.showRecordingToast((AppViewModel)this.store, (Recording)this.source, (Context)this.context, this.resources, continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
