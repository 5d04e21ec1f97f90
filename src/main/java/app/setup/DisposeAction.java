/*
 * Cleanup for a Compose DisposableEffect: kind 0 cancels the view model's stream collection job
 * when one is set, and any other kind stops the recorder.
 */
package app.setup;

import app.belvito.bridge.AppViewModel;

public final class DisposeAction implements androidx.compose.runtime.DisposableEffectResult {
   public final int kind;
   public final AppViewModel viewModel;

   public DisposeAction(AppViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void dispose() {
      switch(this.kind) {
      case 0:
         kotlinx.coroutines.Job job = this.viewModel.stream.collectJob;
         // collectJob is null when nothing is collecting, so the check avoids a
         // NullPointerException; cancel(null) gives no specific cause.
         if (job != null) job.cancel(null);
         break;
      default:
         this.viewModel.recorder.stop();
      }

   }
}
