/*
 * Zero-argument callback that either acts on the view model's ChatViewModel or navigates, choosing
 * by two booleans fixed at construction.
 */
package app.setup;

import app.chat.ChatViewModel;
import app.belvito.bridge.AppViewModel;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleRecordingAction implements Function0 {
    public final boolean isPaused;
    public final boolean isRecording;
    public final NavController session;
    public final String text;
    public final AppViewModel viewModel;

    public ToggleRecordingAction(boolean z, AppViewModel appViewModel, boolean z2, NavController navController, String str) {
        this.isRecording = z;
        this.viewModel = appViewModel;
        this.isPaused = z2;
        this.session = navController;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        ChatViewModel chatViewModel = this.viewModel.chat;
        // The checks run in order, so isRecording wins over isPaused. Recording true resets;
        // recording false with paused false navigates to the text route; recording false with
        // paused true calls startListening. Both flags are captured values, so the choice reflects
        // the state when the callback was built.
        if (this.isRecording) {
            chatViewModel.reset();
        } else if (!this.isPaused) {
            this.session.navigate(this.text);
        } else {
            chatViewModel.startListening();
        }
        return Unit.INSTANCE;
    }
}
