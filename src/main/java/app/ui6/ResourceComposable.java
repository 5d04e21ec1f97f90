/*
 * Two text buttons tied to the app view model, chosen by kind. Each builds a Material3 TextButton
 * whose click action is a UiStateAction cached in the composition and whose content is an ApiError
 * lambda held by rememberComposableLambda. The branches differ only in the action code (9 or 10),
 * the ApiError code (1 or 2) and the lambda key; any kind other than 0 takes the second branch.
 */
package app.ui6;

import android.content.res.Resources;

import app.belvito.bridge.AppViewModel;

import app.belvito.bridge.UiStateAction;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ResourceComposable implements Function2 {

	public final Resources resources;
	public final AppViewModel state;
	public final int kind;

	public ResourceComposable(AppViewModel state, Resources resources, int kind) {
		this.kind = kind;
		this.state = state;
		this.resources = resources;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0: {
				Composer composer = (Composer) obj;
				int changed = (Integer) obj2;
				// A value of 2 in the low two bits of changed, while the composer skips, skips the
				// body, and skipToGroupEnd runs.
				if ((changed & 3) != 2 || !composer.getSkipping()) {
					AppViewModel viewModel = this.state;
					// changed compares the view model with the one stored in this slot by the
					// previous composition, so passing an equal view model again keeps the cached
					// action.
					boolean changed2 = composer.changed(viewModel);
					Object rememberedValue = composer.rememberedValue();
					// A new action is made only when changed reports the view model as changed or
					// rememberedValue yields the Empty marker; otherwise the stored one is reused.
					if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new UiStateAction(viewModel, 9);
						composer.updateRememberedValue(rememberedValue);
					}
					// Because the content lambda is held under a fixed key, recomposition reuses
					// the same holder rather than building a new one on each call.
					ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null,
							(Function3) ComposableLambdaKt.rememberComposableLambda(-2057938984, true, new ApiError(resources, 1), composer, 54), composer, 805306368, 510);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				Composer composer2 = (Composer) obj;
				int changed3 = (Integer) obj2;
				// The skipping rule is the same as for kind 0: the body runs unless the low two
				// bits of changed3 equal 2 and the composer is skipping.
				if ((changed3 & 3) != 2 || !composer2.getSkipping()) {
					AppViewModel viewModel = this.state;
					boolean changed2 = composer2.changed(viewModel);
					Object rememberedValue2 = composer2.rememberedValue();
					// The caching rule is the same as for kind 0, here with action code 10.
					if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
						rememberedValue2 = new UiStateAction(viewModel, 10);
						composer2.updateRememberedValue(rememberedValue2);
					}
					ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null,
							(Function3) ComposableLambdaKt.rememberComposableLambda(-1719651434, true, new ApiError(resources, 2), composer2, 54), composer2, 805306368, 510);
				} else {
					composer2.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
