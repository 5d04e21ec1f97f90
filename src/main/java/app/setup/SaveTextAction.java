/*
 * Zero-argument callback that submits the current text from the held state through
 * ChatScreens.submitQuestion. It also passes the boolean flag, the NavHostController, the key
 * string and the view model.
 */
package app.setup;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.belvito.bridge.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveTextAction implements Function0 {
    public final NavHostController session;
    public final MutableState sessionRecordings;
    public final AppViewModel viewModel;
    public final boolean isEnabled;
    public final String key;

    public SaveTextAction(MutableState mutableState2, boolean z, NavHostController navController, String str, AppViewModel appViewModel) {
        this.sessionRecordings = mutableState2;
        this.isEnabled = z;
        this.session = navController;
        this.key = str;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState2 = this.sessionRecordings;
        // The text is read at invoke time, so it is whatever the state holds when the callback is
        // called. The same string goes in both the sixth and eighth positions with false between
        // them, and the state object itself is passed as well.
        String str = (String) mutableState2.getValue();
        ChatScreens.submitQuestion(this.isEnabled, this.session, this.key, this.viewModel, mutableState2, str, false, str);
        return Unit.INSTANCE;
    }
}
