package app.setup;

import app.belvito.bridge.AppViewModel;

public final class DisposeAction implements c0.x_2 {
   public final int kind;
   public final AppViewModel viewModel;

   public DisposeAction(AppViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void dispose() {
      // Kind 0 calls c(null) on the stream job. Every other kind stops the recorder.
      switch(this.kind) {
      case 0:
         this.viewModel.stream.job.c(null);
         break;
      default:
         this.viewModel.recorder.stop();
      }

   }
}
