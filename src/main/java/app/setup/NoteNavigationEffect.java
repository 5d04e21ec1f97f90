/*
 * Coroutine body that opens a saved note. When noteIdState holds a non-null id, it first clears
 * the notes' last-saved-note state and then navigates to "note/" plus that id. A null id does
 * nothing. The body never suspends, so both steps happen in one resume with nothing in between.
 */
package app.setup;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import app.belvito.bridge.AppViewModel;
import app.ui6.NavRoutes;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NoteNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State noteIdState;
   public final AppViewModel viewModel;
   public final NavController navigator;

   public NoteNavigationEffect(State noteIdState, AppViewModel viewModel, NavController navigator, Continuation completion) {
      super(2, completion);
      this.noteIdState = noteIdState;
      this.viewModel = viewModel;
      this.navigator = navigator;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NoteNavigationEffect(this.noteIdState, this.viewModel, this.navigator, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a new instance bound to the given completion and starts it with Unit, as coroutine
      // builders expect.
      return ((NoteNavigationEffect)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The state must hold a String or null; any other type throws ClassCastException.
      String noteId = (String)this.noteIdState.getValue();
      if (noteId != null) {
         this.viewModel.notes.getLastSavedNote().setValue(null);
         List tabs = NavRoutes.tabs;
         // For example, the id "42" yields the route "note/42".
         this.navigator.navigate("note/" + noteId);
      }

      return Unit.INSTANCE;
   }
}
