/*
 * Resets chat, dictation or notes state, depending on kind. Kinds 0 and 1 clear the partial
 * dictation text, post a chat status and set errorState to "". Kind 2 sets errorState to false and
 * cancels notes. Any other kind sets errorState to null and clears the last saved note.
 */
package app.setup;

import app.chat.StartRecording;
import app.chat.TakePhotoAction;
import app.belvito.bridge.AppViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
   public final int kind;
   public final AppViewModel viewModel;
   /**
    * Gets a String for kinds 0 and 1, Boolean.FALSE for kind 2 and null otherwise, so each caller
    * must pass a state that fits its kind.
    */
   public final MutableState errorState;

   public ResetStateAction(AppViewModel viewModel, MutableState errorState, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.viewModel.dictation.getPartialText().setValue(null);
         // Kind 0 posts TakePhotoAction(false), while kind 1 posts the StartRecording singleton.
         this.viewModel.chat.showStatus(new TakePhotoAction(false));
         this.errorState.setValue("");
         break;
      case 1:
         this.viewModel.dictation.getPartialText().setValue(null);
         this.viewModel.chat.showStatus(StartRecording.INSTANCE);
         this.errorState.setValue("");
         break;
      case 2:
         this.errorState.setValue(Boolean.FALSE);
         this.viewModel.notes.cancel();
         break;
      default:
         this.errorState.setValue(null);
         this.viewModel.notes.getLastSavedNote().setValue(null);
      }

      return Unit.INSTANCE;
   }
}
