/*
 * Runs one fixed view-model action chosen at construction. Variant 0 restarts the session, 1
 * clears the stream error, and 2 shuts the stream down with IDLE. Variants 3 and 6 start the live
 * translator with false and true, 4 clears the translator error, and 5 clears its lines and source
 * text. Any other value stops the translator.
 */
package app.setup;

import app.preview.SessionStatus;
import app.preview.StreamController;
import app.belvito.bridge.AppViewModel;
import app.translate.LiveTranslator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ViewModelActions
implements Function0 {
    public final int variant;
    public final AppViewModel repo;

    public ViewModelActions(AppViewModel appViewModel, int n) {
        this.variant = n;
        this.repo = appViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 6: {
                this.repo.translator.start(true);
                return Unit.INSTANCE;
            }
            case 5: {
                LiveTranslator liveTranslator = this.repo.translator;
                // Lines are cleared before the source text, and both are reset to empty values
                // rather than null.
                liveTranslator.getLinesState$belvito().setValue(CollectionsKt.emptyList());
                liveTranslator.getSourceTextState$belvito().setValue("");
                return Unit.INSTANCE;
            }
            case 4: {
                this.repo.translator.getErrorState$belvito().setValue(null);
                return Unit.INSTANCE;
            }
            case 3: {
                this.repo.translator.start(false);
                return Unit.INSTANCE;
            }
            case 2: {
                StreamController streamController = this.repo.stream;
                SessionStatus sessionStatus = SessionStatus.IDLE;
                streamController.shutdown(sessionStatus);
                return Unit.INSTANCE;
            }
            case 1: {
                this.repo.stream.errorMessage.setValue(null);
                return Unit.INSTANCE;
            }
            case 0: {
                this.repo.sessionController.restartSession();
                return Unit.INSTANCE;
            }
        }
        // This line is reached for any variant outside 0 to 6, such as 7 or -1.
        this.repo.translator.stop();
        return Unit.INSTANCE;
    }
}
