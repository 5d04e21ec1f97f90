package app.setup;

import app.chat.CancelCaptureAction;
import app.chat.TakePhotoAction;
import app.belvito.bridge.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
   public final int kind;
   public final AppViewModel viewModel;
   public final c0.X errorState;

   public ResetStateAction(AppViewModel viewModel, c0.X errorState, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 1 clear the pending capture before dispatching their action. errorState holds
      // text for kinds 0–1, Boolean false for kind 2 and null otherwise.
      switch(this.kind) {
      case 0:
         this.viewModel.capture.pending.j(null);
         this.viewModel.actions.c(new TakePhotoAction(false));
         this.errorState.setValue("");
         break;
      case 1:
         this.viewModel.capture.pending.j(null);
         this.viewModel.actions.c(CancelCaptureAction.INSTANCE);
         this.errorState.setValue("");
         break;
      case 2:
         this.errorState.setValue(Boolean.FALSE);
         this.viewModel.notes.dismiss();
         break;
      default:
         this.errorState.setValue(null);
         this.viewModel.notes.selectedNote.j(null);
      }

      return Unit.INSTANCE;
   }
}
