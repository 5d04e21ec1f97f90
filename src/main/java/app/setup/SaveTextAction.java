package app.setup;

import app.belvito.bridge.AppViewModel;

import kotlin.jvm.functions.Function0;

public final class SaveTextAction implements Function0 {
    public final d2.s_2 session;
    public final c0.X sessionRecordings;
    public final AppViewModel viewModel;
    public final boolean isEnabled;
    public final String key;

    public SaveTextAction(c0.X mutableState2, boolean z, d2.s_2 navController, String str, AppViewModel appViewModel) {
        this.sessionRecordings = mutableState2;
        this.isEnabled = z;
        this.session = navController;
        this.key = str;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke() {
        // The current text is read once and passed in both string positions, with false fixed in
        // between.
        c0.X mutableState2 = this.sessionRecordings;
        String str = (String) mutableState2.getValue();
        ChatScreens.submitQuestion(this.isEnabled, this.session, this.key, this.viewModel, mutableState2, str, false, str);
        return E6.A_2.a;
    }
}
