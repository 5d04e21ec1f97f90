package app.setup;

public final class LoadVoicesContinuation extends K6.c_2 {
    public int label;
    public Object result;
    public boolean flagOne;
    public boolean flagTwo;
    public ai.anthropic.AiProvider dataSource;
    public app.belvito.bridge.AppViewModel viewModel;
    public app.settings.UserSettings repository;
    public android.content.Context context;
    public android.content.res.Resources resources;
    public c0.X pendingCodeState;
    public c0.X errorState;
    public c0.X messageState;
    public kotlin.jvm.functions.Function1 onSuccess;
    public c0.X loadingState;

    public LoadVoicesContinuation(I6.c_2 completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before loadVoices is called again with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null or false, so the state carried in this object is what
        // reaches the call.
        return SpeechSettingsScreenKt.loadVoices(null, null, null, false, null, null, null, null, null, null, false, this);
    }
}
