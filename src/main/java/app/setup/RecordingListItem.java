/*
 * Item content for a lazy list of recordings. invoke receives the item scope, the item index, the
 * Composer and the changed flags, looks up the recording at that index and draws
 * ChatScreens.RecordingDetails with four callbacks. Each callback is kept in the composer's
 * remembered slots and rebuilt only when its own keys change, so unchanged items reuse the same
 * instances. The callbacks share the recording, run LaunchCoroutineAction2, switch navState
 * between this recording's id and null, and launch a delete through the view model's recorder.
 */
package app.setup;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.belvito.bridge.AppViewModel;
import ca.weltatec.belvito.features.record.Recording;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RecordingListItem implements Function4 {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final List recordings;
    public final MutableState navState;
    public final Resources resources;
    public final AppViewModel viewModel;

    public RecordingListItem(List recordings, AppViewModel appViewModel, Context context, Resources resources, CoroutineScope coroutineScope, MutableState mutableState2) {
        this.recordings = recordings;
        this.viewModel = appViewModel;
        this.context = context;
        this.resources = resources;
        this.coroutineScope = coroutineScope;
        this.navState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj1).intValue();
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // Change flags for the item scope and the item index
        int i;
        // When the caller gave no information on the scope (bits 1 and 2 clear), the composer is
        // asked: 4 marks it changed and 2 marks it unchanged. The index is handled the same way in
        // the next two bits, with 32 and 16.
        if ((iIntValue & 6) == 0) {
            i = (composer.changed(lazyItemScope) ? 4 : 2) | iIntValue;
        } else {
            i = iIntValue;
        }
        if ((iIntValue & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // The body is skipped only when the composer allows skipping and (i & 147) equals 146,
        // meaning bit 0 is clear, the scope and index are unchanged (2 and 16) and the caller set
        // 128. For example, i = 146 can skip, while 147, or 162 with a changed index, runs the
        // body.
        if ((i & 147) != 146 || !composer.getSkipping()) {
            // List.get throws IndexOutOfBoundsException for an index outside the list, so the list
            // must hold at least as many entries as the lazy list was told to show.
            Recording recording = (Recording) this.recordings.get(intValue);
            // Remembered values are matched by their position within this group. Keep the four
            // reads below in this order and never make one of them conditional.
            composer.startReplaceGroup(-1581408231);
            AppViewModel appViewModel = this.viewModel;
            boolean zChanged = composer.changedInstance(appViewModel) | composer.changedInstance(recording);
            Context context = this.context;
            boolean zChanged2 = zChanged | composer.changedInstance(context);
            Resources resources = this.resources;
            boolean zChanged3 = zChanged2 | composer.changedInstance(resources);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt when the view model, recording, Context or Resources instance differs, or on
            // first composition, when the slot still holds the empty marker.
            if (zChanged3 || objRememberedValue == empty) {
                objRememberedValue = (Function0) () -> {
                    ShareRecordingKt.shareRecording(context, resources, appViewModel, recording);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            // This key set adds the coroutine scope to the sharing keys, covering every value
            // LaunchCoroutineAction2 is built from.
            boolean zChanged4 = composer.changedInstance(this.coroutineScope) | composer.changedInstance(appViewModel) | composer.changedInstance(recording);
            boolean zChanged5 = composer.changedInstance(context) | zChanged4 | composer.changedInstance(resources);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue2 == empty) {
                objRememberedValue2 = new LaunchCoroutineAction2(this.coroutineScope, appViewModel, recording, this.context, resources);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 function02 = (Function0) objRememberedValue2;
            boolean zChanged6 = composer.changedInstance(recording);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue3 == empty) {
                MutableState navState = this.navState;
                // Opens the recording's chapters, or closes them when they are open.
                objRememberedValue3 = (Function0) () -> {
                    // The ids are compared with equals. A null state value or a different id sets
                    // this recording's id; only an equal id clears the state to null.
                    navState.setValue(recording.getId().equals(navState.getValue()) ? null : recording.getId());
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function0 function03 = (Function0) objRememberedValue3;
            boolean zChanged7 = composer.changedInstance(appViewModel) | composer.changedInstance(recording);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged7 || objRememberedValue4 == empty) {
                CoroutineScope scope = this.coroutineScope;
                objRememberedValue4 = (Function0) () -> {
                    // The returned Job is not kept, so the deletion runs in the captured scope and
                    // may finish after this callback returns.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> appViewModel.recorder.delete(recording, continuation));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(objRememberedValue4);
            }
            // The trailing 0 gives RecordingDetails no changed information for its parameters, so
            // it checks each one itself.
            ChatScreens.INSTANCE.RecordingDetails(recording, function0, function02, function03, (Function0) objRememberedValue4, composer, 0);
            composer.endReplaceGroup();
        } else {
            // Reached only when the skip test passes, leaving the item as last drawn.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
