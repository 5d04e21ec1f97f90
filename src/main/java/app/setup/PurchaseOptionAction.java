/*
 * Click handler whose marker selects a purchase path. Marker 0 opens checkout for "monthly", and
 * markers 1 and 2 both open checkout for "lifetime". Any other value logs an event and opens a
 * lifetime checkout URL tagged "tools" through openUrl. All fields are fixed at construction.
 */
package app.setup;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

public final class PurchaseOptionAction implements Function0<Object> {
    public final app.belvito.bridge.AppViewModel viewModel;
    public final Resources resources;
    public final ca.weltatec.belvito.MainActivity activity;
    public final int marker;

    public PurchaseOptionAction(app.belvito.bridge.AppViewModel viewModel,
                                ca.weltatec.belvito.MainActivity activity,
                                Resources resources, int marker) {
        this.marker = marker;
        this.viewModel = viewModel;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public Object invoke() {
        switch (marker) {
        case 0:
            app.setup.ChatScreens.openCheckout(viewModel, resources, activity, "monthly");
            return kotlin.Unit.INSTANCE;
        case 1:
        case 2:
            app.setup.ChatScreens.openCheckout(viewModel, resources, activity, "lifetime");
            return kotlin.Unit.INSTANCE;
        default:
            // Only this path tracks checkout_opened in this class. It then builds the URL from
            // viewModel.membership and opens it with openUrl instead of openCheckout.
            viewModel.analytics.track("checkout_opened", "lifetime");
            app.setup.ChatScreens.openUrl(activity, resources, viewModel.membership.checkoutUrl("lifetime", "tools"));
            return kotlin.Unit.INSTANCE;
        }
    }
}
