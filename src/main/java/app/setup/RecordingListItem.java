package app.setup;

import android.content.Context;
import android.content.res.Resources;

import app.scan.ScanBuffer;
import app.belvito.bridge.AppViewModel;
import ca.weltatec.belvito.features.record.Recording;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Builds one row of the recordings list for a given index, caching each row callback until one of
 * its inputs changes.
 */
public final class RecordingListItem implements Function4 {
    public final d7.B_2 coroutineScope;
    public final Context context;
    public final List recordings;
    public final c0.X navState;
    public final Resources resources;
    public final AppViewModel viewModel;

    public RecordingListItem(List recordings, AppViewModel appViewModel, Context context, Resources resources, d7.B_2 coroutineScope, c0.X mutableState2) {
        this.recordings = recordings;
        this.viewModel = appViewModel;
        this.context = context;
        this.resources = resources;
        this.coroutineScope = coroutineScope;
        this.navState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        D.c_2 lazyItemScope = (D.c_2) obj;
        int intValue = ((Number) obj1).intValue();
        c0.F_2 composer = (c0.F_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // Change flags for the item scope and the item index
        int i;
        // Bits 2 and 4 (mask 6) describe the item scope. When the caller leaves both clear, this
        // method works out the bits itself: 4 if the scope changed, else 2.
        if ((iIntValue & 6) == 0) {
            i = (composer.f(lazyItemScope) ? 4 : 2) | iIntValue;
        } else {
            i = iIntValue;
        }
        // Bits 16 and 32 (mask 48) describe the index in the same way: 32 if it changed, else 16.
        if ((iIntValue & 48) == 0) {
            i |= composer.d(intValue) ? 32 : 16;
        }
        // If the masked flags equal 146 (bits 2, 16 and 128 set, bit 1 clear), the second argument
        // is false and the else branch runs instead of the row.
        if (composer.T(i & 1, (i & 147) != 146)) {
            // The index must be inside recordings, or get throws IndexOutOfBoundsException.
            Recording recording = (Recording) this.recordings.get(intValue);
            // The group opened with this fixed key is closed by p(false) at the end of this
            // branch, so keep the two paired.
            composer.b0(-1581408231);
            AppViewModel appViewModel = this.viewModel;
            boolean zChanged = composer.h(appViewModel) | composer.h(recording);
            Context context = this.context;
            boolean zChanged2 = zChanged | composer.h(context);
            Resources resources = this.resources;
            boolean zChanged3 = zChanged2 | composer.h(resources);
            Object objRememberedValue = composer.Q();
            c0.c_2 empty = c0.k_2.a;
            // The share callback is rebuilt when any of its four inputs changed, or when the slot
            // still holds the empty marker.
            if (zChanged3 || objRememberedValue == empty) {
                objRememberedValue = new ShareRecording(context, resources, appViewModel, recording);
                composer.l0(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            boolean zChanged4 = composer.h(this.coroutineScope) | composer.h(appViewModel) | composer.h(recording);
            boolean zChanged5 = composer.h(context) | zChanged4 | composer.h(resources);
            Object objRememberedValue2 = composer.Q();
            if (zChanged5 || objRememberedValue2 == empty) {
                objRememberedValue2 = new LaunchCoroutineAction2(this.coroutineScope, appViewModel, recording, this.context, resources);
                composer.l0(objRememberedValue2);
            }
            Function0 function02 = (Function0) objRememberedValue2;
            boolean zChanged6 = composer.h(recording);
            Object objRememberedValue3 = composer.Q();
            // This callback is keyed on recording only. navState is captured but never checked
            // here.
            if (zChanged6 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ScanBuffer(3, recording, this.navState);
                composer.l0(objRememberedValue3);
            }
            Function0 function03 = (Function0) objRememberedValue3;
            boolean zChanged7 = composer.h(appViewModel) | composer.h(recording);
            Object objRememberedValue4 = composer.Q();
            if (zChanged7 || objRememberedValue4 == empty) {
                objRememberedValue4 = new ScanBuffer(4, appViewModel, recording);
                composer.l0(objRememberedValue4);
            }
            ChatScreens.RecordingDetails(recording, function0, function02, function03, (Function0) objRememberedValue4, composer, 0);
            composer.p(false);
        } else {
            composer.W();
        }
        return E6.A_2.a;
    }
}
