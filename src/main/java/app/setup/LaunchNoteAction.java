/*
 * Click handler that starts a coroutine on scope to share one FieldNote. Kind 0 calls
 * ShareNoteMarkdownKt.shareNoteMarkdown and any other kind calls ShareNotePdfKt.shareNotePdf. Both
 * receive the same context, view model, note, resources and error state, and invoke returns Unit
 * without waiting for the share to finish.
 */
package app.setup;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;
import app.belvito.bridge.AppViewModel;
import ca.weltatec.belvito.data.FieldNote;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchNoteAction implements Function0 {
   public final int kind;
   public final CoroutineScope scope;
   public final Context context;
   public final AppViewModel viewModel;
   public final FieldNote note;
   public final Resources resources;
   /**
    * Passed into the share call, so the launched coroutine can set it after invoke has returned.
    */
   public final MutableState errorState;

   public LaunchNoteAction(CoroutineScope scope, Context context, AppViewModel viewModel, FieldNote note, Resources resources, MutableState errorState, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.context = context;
      this.viewModel = viewModel;
      this.note = note;
      this.resources = resources;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // The lambda parameter named scope is the coroutine's own scope, not the field; launch
         // runs on this.scope, and completion becomes the suspend call's continuation.
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ShareNoteMarkdownKt.shareNoteMarkdown(this.context, this.viewModel, this.note, this.resources, this.errorState, completion));
         break;
      default:
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ShareNotePdfKt.shareNotePdf(this.context, this.viewModel, this.note, this.resources, this.errorState, completion));
      }

      return Unit.INSTANCE;
   }
}
