/*
 * Runs one of two actions, and each writes two states and then starts a coroutine on the captured
 * scope. Variant 0, built by the nine-argument constructor, holds only MutableStates and launches
 * a NoteLoadLambda. Variant 1, built by the view-model constructor, first sends trimmed text
 * through the view model's contact, calls onDone, and then launches an ItemLoadCoroutine. The
 * Object fields hold different types depending on the constructor, and invoke casts them back by
 * variant, so a field's meaning depends on which constructor built the instance.
 */
package app.setup;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import ai.anthropic.AiProvider;
import app.belvito.bridge.AppViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class OfferLaunchAction
implements Function0 {
    public final int variant;
    /**
     * This field holds an AppViewModel in variant 1 and a MutableState in variant 0. The fields
     * feedback, onDone, resources and context change type with the constructor in the same way.
     */
    public final Object repo;
    /**
     * Variant 0 writes true into this state. Variant 1 reads it as a String and sends its trimmed
     * text.
     */
    public final MutableState nameState;
    public final Object feedback;
    public final CoroutineScope scope;
    public final Object resources;
    public final MutableState emailState;
    public final MutableState messageState;
    public final Object onDone;
    public final Object context;

    public OfferLaunchAction(AppViewModel appViewModel, AiProvider aiProvider, Function0 function0, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Resources resources, Context context) {
        this.variant = 1;
        this.repo = appViewModel;
        this.feedback = aiProvider;
        this.onDone = function0;
        this.scope = coroutineScope;
        this.nameState = mutableState;
        this.emailState = mutableState2;
        this.messageState = mutableState3;
        this.resources = resources;
        this.context = context;
    }

    public OfferLaunchAction(CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.variant = 0;
        this.scope = coroutineScope;
        this.nameState = mutableState2;
        this.emailState = mutableState3;
        this.messageState = mutableState4;
        this.repo = mutableState5;
        this.feedback = mutableState6;
        this.onDone = mutableState7;
        this.resources = mutableState8;
        this.context = mutableState9;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState repoState = (MutableState)this.repo;
                MutableState feedbackState = (MutableState)this.feedback;
                MutableState onDoneState = (MutableState)this.onDone;
                MutableState resourcesState = (MutableState)this.resources;
                MutableState contextState = (MutableState)this.context;
                Boolean bl = Boolean.TRUE;
                MutableState mutableState = this.nameState;
                // Both state writes happen before the launch call, so the coroutine starts with
                // these values already in place.
                mutableState.setValue(bl);
                MutableState mutableState2 = this.emailState;
                mutableState2.setValue(null);
                NoteLoadLambda noteLoadLambda = new NoteLoadLambda(this.messageState, repoState, feedbackState, onDoneState, resourcesState, mutableState, contextState, mutableState2, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, noteLoadLambda);
                break;
            }
            default: {
                AppViewModel appViewModel = (AppViewModel)this.repo;
                AiProvider aiProvider = (AiProvider)this.feedback;
                Function0 function0 = (Function0)this.onDone;
                Resources resources = (Resources)this.resources;
                Context context = (Context)this.context;
                MutableState mutableState = this.nameState;
                // Leading and trailing whitespace is trimmed before sending, so "  hi " goes out
                // as "hi". The state must hold a non-null String for the cast and the trim to
                // succeed.
                String string = StringsKt.trim((CharSequence)(String)mutableState.getValue()).toString();
                appViewModel.contact.send(aiProvider.key(), string);
                // onDone runs right after the send, before the two state writes and before the
                // coroutine starts.
                function0.invoke();
                Boolean bl = Boolean.TRUE;
                MutableState mutableState2 = this.emailState;
                mutableState2.setValue(bl);
                MutableState mutableState3 = this.messageState;
                mutableState3.setValue(null);
                // The coroutine gets the view model, provider, Resources, Context and the three
                // states, including the two just written.
                ItemLoadCoroutine itemLoadCoroutine = new ItemLoadCoroutine(function0, appViewModel, aiProvider, resources, mutableState3, mutableState, context, mutableState2, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, itemLoadCoroutine);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
